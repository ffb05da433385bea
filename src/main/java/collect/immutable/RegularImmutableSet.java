/*
 * Immutable hash set that keeps its elements twice. An insertion-ordered array serves iteration
 * and copying, and a sparse open-addressing table serves lookup. contains probes the table
 * linearly from the element's smeared hash until it finds a match or an empty slot. The set's hash
 * code is precomputed and passed in, and iteration goes through a list view built once and cached.
 */
package collect.immutable;

import hashing.Hashing;
import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Both arrays are empty here, so contains returns false at once without probing.
     */
    public static final RegularImmutableSet EMPTY_SET = new RegularImmutableSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    public final transient Object[] elements;
    public final transient int hash;
    /**
     * Null slots mark empty buckets, so the table must keep at least one null for a failed probe
     * to stop.
     */
    public final transient Object[] table;
    /**
     * Table length minus one; masking the probe counter wraps it around the table.
     */
    public final transient int mask;
    /**
     * Only the first elementCount slots of elements are used, and every size-related method
     * reports this count.
     */
    public final transient int elementCount;

    public RegularImmutableSet(Object[] objArr, int i, Object[] objArr2, int i2, int i3) {
        this.elements = objArr;
        this.hash = i;
        this.table = objArr2;
        this.mask = i2;
        this.elementCount = i3;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // The caller's array must have room for elementCount slots from index 0; the method
        // returns how many it wrote.
        System.arraycopy(this.elements, 0, objArr, 0, this.elementCount);
        return this.elementCount;
    }

    public final boolean contains(Object obj) {
        if (obj == null || this.table.length == 0) {
            return false;
        }
        for (int smearedHash = Hashing.smearedHash(obj); true; smearedHash++) {
            int i = smearedHash & this.mask;
            Object obj2 = this.table[i];
            // An empty slot ends the probe chain, so an element that is not there is found absent
            // without scanning the whole table.
            if (obj2 == null) {
                return false;
            }
            if (obj2.equals(obj)) {
                return true;
            }
        }
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalLength() {
        return this.elementCount;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    public final int hashCode() {
        // Returns the stored value without recomputing it; the constructor's caller has to supply
        // the sum that ImmutableSet hashing expects.
        return this.hash;
    }

    public final Iterator iterator() {
        // The list view is built once and reused, so repeated iteration does not create a new
        // list.
        ImmutableList immutableList = this.asListCache;
        if (immutableList != null) {
            return immutableList.listIterator(0);
        }
        ImmutableList createAsList = createAsList();
        this.asListCache = createAsList;
        return createAsList.listIterator(0);
    }

    public final ImmutableList createAsList() {
        Object[] objArr = this.elements;
        return ImmutableList.fromArray(this.elementCount, objArr);
    }

    public final int size() {
        return this.elementCount;
    }
}
