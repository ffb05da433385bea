/*
 * Value key that pairs a label with an integer index; equality and hashing both use the two
 * fields, so keys built from equal values match in hash collections.
 */
package app.cache.key;

import app.util.EnumHashes;

public final class CacheKey {
    public String label;
    public int index;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // A null label throws NullPointerException here and in hashCode.
        return this.index == cacheKey.index && this.label.equals(cacheKey.label);
    }

    @Override
    public final int hashCode() {
        return EnumHashes.hashOf(this.index) + (this.label.hashCode() * 31);
    }
}
