/*
 * Immutable set holding exactly one element. Membership, hashing and printing all delegate to that
 * element, and iteration uses a one-element iterator.
 */
package collect.immutable;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        this.element = obj;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // Writes to slot 0 only, so the caller's array needs at least one slot.
        objArr[0] = this.element;
        return 1;
    }

    public final boolean contains(Object obj) {
        // Calls equals on the stored element, so its own equality rules decide membership.
        return this.element.equals(obj);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    public final int hashCode() {
        // A one-element set hashes to its element's hash, which is also the sum of its elements'
        // hashes.
        return this.element.hashCode();
    }

    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    public final int size() {
        return 1;
    }

    public final String toString() {
        String obj = this.element.toString();
        // Two extra characters leave room for the brackets, so "x" becomes "[x]" without the
        // buffer growing.
        StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + 2);
        sb.append('[');
        sb.append(obj);
        sb.append(']');
        return sb.toString();
    }
}
