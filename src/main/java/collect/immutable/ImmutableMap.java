/*
 * Read-only Map backed by one array that interleaves keys and values, plus an optional
 * open-addressing table of key indices. get finds a key with linear probing from its smeared hash,
 * and the value sits at the key's index with the low bit flipped. The table uses bytes, shorts or
 * ints depending on how large the indices must be. Every mutator throws
 * UnsupportedOperationException, and the entry, key and value views are built on first use and
 * cached in transient fields.
 */
package collect.immutable;

import checks.Preconditions;
import hashing.Hashing;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableMap implements Map, Serializable {
    /**
     * The shared empty map has no hash table and size 0, so get always returns null for it.
     */
    public static final ImmutableMap EMPTY = new ImmutableMap((Object) null, new Object[0], 0);
    public final transient Object hashTable;
    /**
     * Keys sit at even indices and each value follows its key: size entries use 2 × size slots.
     */
    public final transient Object[] keysAndValues;
    public final transient int size;
    public transient ImmutableMapEntrySet entrySetCache;
    public transient ImmutableMapKeySet keySetCache;
    public transient ImmutableMapSlice valuesCache;

    public ImmutableMap(Object obj, Object[] objArr, int i) {
        this.hashTable = obj;
        this.keysAndValues = objArr;
        this.size = i;
    }

    /**
     * Each mutator throws, so the contents fixed at construction never change.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public boolean containsKey(Object obj) {
        // Relies on get returning null only for absent keys, so this map cannot hold null values.
        return get(obj) != null;
    }

    public boolean containsValue(Object obj) {
        ImmutableMapSlice immutableMapSlice = this.valuesCache;
        if (immutableMapSlice == null) {
            // A view over the odd slots, offset 1, of keysAndValues; it is shared with values().
            immutableMapSlice = new ImmutableMapSlice(this.keysAndValues, 1, this.size);
            this.valuesCache = immutableMapSlice;
        }
        return immutableMapSlice.contains(obj);
    }

    public Set entrySet() {
        ImmutableMapEntrySet immutableMapEntrySet = this.entrySetCache;
        if (immutableMapEntrySet != null) {
            return immutableMapEntrySet;
        }
        ImmutableMapEntrySet immutableMapEntrySet2 = new ImmutableMapEntrySet(this, this.keysAndValues, this.size);
        this.entrySetCache = immutableMapEntrySet2;
        return immutableMapEntrySet2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            // Compares entry sets, so any Map with the same mappings is equal whatever its class
            // or order.
            return entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    public Object get(Object obj) {
        Object obj2 = null;
        Object obj3 = this.hashTable;
        // A null key finds nothing and returns null without probing.
        if (obj != null) {
            Object[] objArr = this.keysAndValues;
            // A one-entry map needs no table: it compares against slot 0 and returns slot 1.
            if (this.size == 1) {
                if (Objects.requireNonNull(objArr[0]).equals(obj)) {
                    obj2 = Objects.requireNonNull(objArr[1]);
                }
            } else if (obj3 != null) {
                // The hash table stores key indices into keysAndValues; an all-ones slot marks an empty bucket
                if (obj3 instanceof byte[]) {
                    byte[] bArr = (byte[]) obj3;
                    // The table length is a power of two, so masking with length − 1 wraps the
                    // probe index; for example, length 8 gives mask 7, and probe 9 lands in bucket
                    // 1.
                    int length = bArr.length - 1;
                    for (int smear = Hashing.smear(obj.hashCode()); true; smear++) {
                        int i2 = smear & length;
                        // Masking with 255 turns the signed byte into its unsigned index, so byte
                        // tables can address indices up to 254.
                        int i3 = bArr[i2] & 255;
                        if (i3 == 255) {
                            break;
                        }
                        if (obj.equals(this.keysAndValues[i3])) {
                            // XOR with 1 moves from a key's even index to its value: a key at
                            // index 4 maps to a value at index 5.
                            obj2 = this.keysAndValues[i3 ^ 1];
                            break;
                        }
                    }
                } else if (obj3 instanceof short[]) {
                    short[] sArr = (short[]) obj3;
                    int length2 = sArr.length - 1;
                    for (int smear2 = Hashing.smear(obj.hashCode()); true; smear2++) {
                        int i4 = smear2 & length2;
                        // The unsigned short form is used when the indices are too large for a
                        // byte table; 65535 marks an empty slot.
                        int i5 = sArr[i4] & 65535;
                        if (i5 == 65535) {
                            break;
                        }
                        if (obj.equals(this.keysAndValues[i5])) {
                            obj2 = this.keysAndValues[i5 ^ 1];
                            break;
                        }
                    }
                } else {
                    // The int form covers the largest maps; an empty slot is −1.
                    int[] iArr = (int[]) obj3;
                    int length3 = iArr.length - 1;
                    for (int smear3 = Hashing.smear(obj.hashCode()); true; smear3++) {
                        int i6 = smear3 & length3;
                        int i7 = iArr[i6];
                        if (i7 == -1) {
                            break;
                        }
                        if (obj.equals(this.keysAndValues[i7])) {
                            obj2 = this.keysAndValues[i7 ^ 1];
                            break;
                        }
                    }
                }
            }
        }
        return obj2 == null ? null : obj2;
    }

    public Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    public int hashCode() {
        ImmutableMapEntrySet immutableMapEntrySet = this.entrySetCache;
        if (immutableMapEntrySet == null) {
            immutableMapEntrySet = new ImmutableMapEntrySet(this, this.keysAndValues, this.size);
            this.entrySetCache = immutableMapEntrySet;
        }
        // Sums the entry hashes, as the Map contract requires, so equal maps hash equally whatever
        // their iteration order.
        ImmutableIterator iterator = (ImmutableIterator) immutableMapEntrySet.iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            hash = hash + (entry != null ? entry.hashCode() : 0);
        }
        return hash;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public Set keySet() {
        ImmutableMapKeySet immutableMapKeySet = this.keySetCache;
        if (immutableMapKeySet != null) {
            return immutableMapKeySet;
        }
        // The key view reads the even slots of keysAndValues, starting at offset 0.
        ImmutableMapSlice immutableMapSlice = new ImmutableMapSlice(this.keysAndValues, 0, this.size);
        ImmutableMapKeySet immutableMapKeySet2 = new ImmutableMapKeySet(this, immutableMapSlice);
        this.keySetCache = immutableMapKeySet2;
        return immutableMapKeySet2;
    }

    public Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    public void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    public Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    public int size() {
        return this.size;
    }

    public String toString() {
        int i = this.size;
        Preconditions.checkNonnegative(i, "size");
        // Reserves 8 characters per entry, capped at 2^30; size 3 reserves 24, and the long
        // product keeps large sizes from overflowing.
        StringBuilder sb = new StringBuilder((int) Math.min(i * 8L, 1073741824L));
        sb.append('{');
        boolean z = true;
        for (Entry entry : (Iterable<Entry>) (ImmutableMapEntrySet) entrySet()) {
            // A separator goes before every entry except the first, giving {a=1, b=2}.
            if (!z) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            z = false;
        }
        sb.append('}');
        return sb.toString();
    }

    public Collection values() {
        ImmutableMapSlice immutableMapSlice = this.valuesCache;
        if (immutableMapSlice != null) {
            return immutableMapSlice;
        }
        ImmutableMapSlice immutableMapSlice2 = new ImmutableMapSlice(this.keysAndValues, 1, this.size);
        this.valuesCache = immutableMapSlice2;
        return immutableMapSlice2;
    }
}
