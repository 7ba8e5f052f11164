package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Map backed by an array of sorted key hashes and an array of keys and values.
 */
public class CompactMap {
    /**
     * The hashes of the keys in the collection, kept sorted.  The lengths of {@link #hashes} and
     * {@link #arr} must always match ({@code arr.length == hashes.length * 2}).
     */
    public int[] hashes;

    /**
     * The references held by the map.  This array actually holds two items per hash:
     * {@code arr[i*2]} is the key at index {@code i}, and {@code arr[i*2 + 1]} is the value at
     * index {@code i}.
     */
    public Object[] arr;

    /**
     * The number of items held in the collection.
     */
    public int size;

    /**
     * Caches used for managing hash arrays (size 4 and 8).
     */
    public static Object[] largeCache;
    /**
     * Each pool is a linked list threaded through the pooled arrays: slot 0 links to the next
     * pooled array and slot 1 holds its hashes array. largeCache serves capacity 8 (arr length 16)
     * and smallCache capacity 4 (arr length 8). Each pool's counter is capped at 10, and all four
     * fields are touched only under the CompactMap class lock.
     */
    public static int largeCacheSize;
    public static Object[] smallCache;
    public static int smallCacheSize;

    /**
     * Create a new empty CompactMap instance.
     */
    public CompactMap() {
        this.hashes = Checks.EMPTY_INTS;
        this.arr = Checks.EMPTY_OBJECTS;
        this.size = 0;
    }

    /**
     * Attempt to store the unused arrays for future reuse.
     *
     * @param hashes The currently unused hashes array.
     * @param array  The currently unused mapping array.
     * @param size   The current number of elements in the arrays.
     */
    public static void recycle(int[] hashes, Object[] array, int size) {
        // Only capacity 8 or 4 arrays are pooled; other sizes, and arrays arriving at a full pool,
        // are left to the garbage collector. Only the first size pairs are cleared, so every slot
        // past 2*size must already be null. Slots 0 and 1 are overwritten by the links.
        if (hashes.length == (2 * 4)) {
            synchronized (CompactMap.class) {
                if (largeCacheSize < (2 * 5)) {
                    array[0] = largeCache;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    largeCache = array;
                    largeCacheSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (CompactMap.class) {
                if (smallCacheSize < (2 * 5)) {
                    array[0] = smallCache;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    smallCache = array;
                    smallCacheSize++;
                }
            }
        }
    }

    /**
     * Grow or shrink the arrays as needed for the provided size.
     *
     * @param size The new size to accommodate.
     */
    public final void allocate(int size) {
        // Replaces both arrays without copying anything; callers must keep the old arrays and copy
        // from them. A pooled array has its link slots nulled, so it comes back empty.
        if (size == (4 * 2)) {
            synchronized (CompactMap.class) {
                if (largeCache != null) {
                    final Object[] array = largeCache;
                    this.arr = array;
                    largeCache = (Object[]) array[0];
                    this.hashes = (int[]) array[1];
                    array[1] = array[0] = null;
                    largeCacheSize--;
                    return;
                }
            }
        } else if (size == (2 * 2)) {
            synchronized (CompactMap.class) {
                if (smallCache != null) {
                    final Object[] array = smallCache;
                    this.arr = array;
                    smallCache = (Object[]) array[0];
                    this.hashes = (int[]) array[1];
                    array[1] = array[0] = null;
                    smallCacheSize--;
                    return;
                }
            }
        }

        this.hashes = new int[size];
        this.arr = new Object[size << 1];
    }

    /**
     * Make sure the arrays can hold at least the given number of items.
     *
     * @param minimumCapacity minimum number of elements that the collection can contain after
     *                        this call without internal reallocation
     * @throws ConcurrentModificationException if the map changed size during allocation
     */
    public final void ensureCapacity(int minimumCapacity) {
        final int osize = this.size;
        // Only grows; a smaller minimumCapacity leaves the arrays as they are.
        if (this.hashes.length < minimumCapacity) {
            final int[] ohashes = this.hashes;
            final Object[] oarray = this.arr;
            allocate(minimumCapacity);
            if (this.size > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, osize);
                System.arraycopy(oarray, 0, this.arr, 0, osize << 1);
            }
            // The old arrays are recycled only after their entries were copied, because recycling
            // overwrites slots 0 and 1.
            recycle(ohashes, oarray, osize);
        }
        // A size change across the allocation means another thread modified the map.
        if (this.size != osize) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Remove all items from the collection.
     */
    public final void clear() {
        if (this.size > 0) {
            final int[] ohashes = this.hashes;
            final Object[] oarray = this.arr;
            final int osize = this.size;
            // The map switches to the shared empty arrays before the old ones go into the pool, so
            // it never references a pooled array.
            this.hashes = Checks.EMPTY_INTS;
            this.arr = Checks.EMPTY_OBJECTS;
            this.size = 0;
            recycle(ohashes, oarray, osize);
        }
        if (this.size > 0) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Check whether a key exists in the collection.
     *
     * @param key The key to search for.
     * @return Returns true if the map contains the specified key and false otherwise.
     */
    public final boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    /**
     * Check whether a value exists in the collection.
     *
     * @param value The value to search for.
     * @return Returns true if the map contains the specified value and false otherwise.
     */
    public final boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Returns the index of a key in the set.
     *
     * @param key The key to search for.
     * @return Returns the index of the key if it exists, else a negative integer.
     */
    public final int indexOfKey(Object key) {
        return key == null ? indexOfNull() : indexOf(key.hashCode(), key);
    }

    /**
     * Returns the index of a null key in the set.
     *
     * @return Returns the index of the null key if it exists, else a negative integer.
     */
    public final int indexOfNull() {
        final int osize = this.size;
        if (osize == 0) {
            return -1;
        }

        final int index;
        try {
            // A null key is stored with hash 0, so the search finds the run of hash-0 entries and
            // looks within it for the null key.
            index = Checks.binarySearch(osize, 0, this.hashes);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An out-of-range index here means size and hashes disagree, which only a concurrent
            // change produces.
            throw new ConcurrentModificationException();
        }

        if (index < 0 || (this.arr[index << 1] == null)) {
            return index;
        }

        int end;
        for (end = index + 1; end < osize && (this.hashes[end] == 0); end++) {
            if (this.arr[end << 1] == null) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && (this.hashes[i] == 0); i--) {
            if (this.arr[i << 1] == null) {
                return i;
            }
        }
        // Not found: ~end encodes an insertion point one past the run of equal hashes, which keeps
        // hashes sorted.
        return ~end;
    }

    /**
     * Returns the index of a key in the set.
     *
     * @param hash      The hash of the key to search for.
     * @param key       The key to search for.
     * @return Returns the index of the key if it exists, else a negative integer.
     */
    public final int indexOf(int hash, Object key) {
        final int osize = this.size;
        if (osize == 0) {
            return -1;
        }

        final int index;
        try {
            index = Checks.binarySearch(osize, hash, this.hashes);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }

        // key must be non-null; indexOfKey sends null keys to indexOfNull. A negative index is
        // binarySearch's encoded insertion point and is returned unchanged.
        if (index < 0 || key.equals(this.arr[index << 1])) {
            return index;
        }

        int end;
        for (end = index + 1; end < osize && (this.hashes[end] == hash); end++) {
            if (key.equals(this.arr[end << 1])) {
                return end;
            }
        }

        for (int i = index - 1; i >= 0 && (this.hashes[i] == hash); i--) {
            if (key.equals(this.arr[i << 1])) {
                return i;
            }
        }

        // Example: hashes [3, 5, 5, 9] and an absent key with hash 5 give end 3 and return ~3 =
        // -4; put then inserts at index 3.
        return ~end;
    }

    /**
     * Returns the index of a value in the collection.
     *
     * @param value The value to search for.
     * @return Returns the index of the value if it exists, else -1.
     */
    public final int indexOfValue(Object value) {
        // Linear scan over the value slots (odd indexes); returns the lowest matching index.
        final int osize = this.size * 2;
        final Object[] odata = this.arr;
        if (value == null) {
            for (int i = 1; i < osize; i += 2) {
                if (odata[i] == null) {
                    return i >> 1;
                }
            }
        } else {
            for (int i = 1; i < osize; i += 2) {
                if (value.equals(odata[i])) {
                    return i >> 1;
                }
            }
        }
        return -1;
    }

    /**
     * Return the value corresponding to a particular key.
     *
     * @param key The key to look for.
     * @return Returns the corresponding value if it exists, else null.
     */
    public final Object get(Object key) {
        return getOrDefault(key, null);
    }

    /**
     * Retrieve a value from the collection for a given key.
     *
     * @param key          The key to look for.
     * @param defaultValue Value to return if the key does not exist in the collection.
     * @return Returns the value associated with the given key, or `defaultValue` if the key was
     * not found in the collection.
     */
    public final Object getOrDefault(Object key, Object defaultValue) {
        final int index = indexOfKey(key);
        // A key mapped to null yields null, not defaultValue.
        return index >= 0 ? this.arr[(index << 1) + 1] : defaultValue;
    }

    /**
     * Return the key at the given index in the collection.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @return Returns the key stored at the given index.
     */
    public final Object keyAt(int index) {
        return this.arr[index << 1];
    }

    @Override
    public final int hashCode() {
        int result = 0;
        final int[] ohashes = this.hashes;
        final Object[] oarray = this.arr;
        for (int i = 0, v = 1, s = this.size; i < s; i++, v += 2) {
            final Object value = oarray[v];
            // Each entry adds hash(value) ^ hash(key), so the result does not depend on order, as
            // java.util.Map requires. A null key's stored hash of 0 fits that rule.
            result += ((value == null) ? 0 : value.hashCode()) ^ ohashes[i];
        }
        return result;
    }

    /**
     * Remove a given key and return its corresponding value.
     *
     * @return Returns the value that was stored at the given key, or null if the key was not found.
     */
    public final Object remove(Object key) {
        final int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    /**
     * Remove an element at a given index and return the value it contained.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @return Returns the value formerly stored at {@code index}.
     */
    public final Object removeAt(int index) {
        // index must lie in [0, size); it is not checked against size.
        final Object old = this.arr[(index << 1) + 1];
        final int osize = this.size;
        final int nsize;
        if (osize <= 1) {
            // Removing the only entry returns the map to the empty arrays and offers the old ones
            // to the pool.
            clear();
        } else {
            nsize = osize - 1;
            // Shrinks when capacity exceeds 8 and less than a third is used, to 1.5 times the old
            // size or at least 8. Example: capacity 30 holding 9 entries shrinks to 9 + 4 = 13.
            if (this.hashes.length > (8) && osize < this.hashes.length / 3) {
                final int n = osize > (8) ? osize + (osize >> 1) : (8);
                final int[] ohashes = this.hashes;
                final Object[] oarray = this.arr;
                allocate(n);
                if (osize != this.size) {
                    throw new ConcurrentModificationException();
                }
                if (index > 0) {
                    System.arraycopy(ohashes, 0, this.hashes, 0, index);
                    System.arraycopy(oarray, 0, this.arr, 0, index << 1);
                }
                if (index < nsize) {
                    System.arraycopy(ohashes, index + 1, this.hashes, index, nsize - index);
                    System.arraycopy(oarray, (index + 1) << 1, this.arr, index << 1, (nsize - index) << 1);
                }
            } else {
                if (index < nsize) {
                    System.arraycopy(this.hashes, index + 1, this.hashes, index, nsize - index);
                    System.arraycopy(this.arr, (index + 1) << 1, this.arr, index << 1, (nsize - index) << 1);
                }
                // The vacated last pair is nulled so that slots past 2*size stay null, as recycle
                // requires.
                this.arr[nsize << 1] = null;
                this.arr[(nsize << 1) + 1] = null;
            }
            if (osize != this.size) {
                throw new ConcurrentModificationException();
            }
            this.size = nsize;
        }
        return old;
    }

    /**
     * Return whether the collection has no items.
     */
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    /**
     * Return the value at the given index in the collection.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @return Returns the value stored at the given index.
     */
    public final Object valueAt(int index) {
        return this.arr[(index << 1) + 1];
    }

    /**
     * Add a new value to the array.
     *
     * @param key   The key to insert into the array.
     * @param value The value to insert into the array.
     * @return Returns the previous value associated with the key, or null if there was none.
     */
    public final Object put(Object key, Object value) {
        final int osize = this.size;
        final int hash;
        int index;
        if (key == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = key.hashCode();
            index = indexOf(hash, key);
        }
        if (index >= 0) {
            index = (index << 1) + 1;
            final Object old = this.arr[index];
            this.arr[index] = value;
            return old;
        }

        index = ~index;
        final int[] ohashes = this.hashes;
        if (osize >= ohashes.length) {
            // Growth: sizes 0-3 get capacity 4, sizes 4-7 get 8, and from 8 on the capacity is 1.5
            // times the size. Example: 8 grows to 12, 12 to 18.
            final int n = osize >= (8) ? (osize + (osize >> 1)) : osize >= (4) ? (8) : (4);
            final Object[] oarray = this.arr;
            allocate(n);
            if (osize != this.size) {
                throw new ConcurrentModificationException();
            }
            if (this.hashes.length > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, ohashes.length);
                System.arraycopy(oarray, 0, this.arr, 0, oarray.length);
            }
            // Recycled only after copying, since recycle overwrites slots 0 and 1 and clears the
            // old pairs.
            recycle(ohashes, oarray, osize);
        }

        if (index < osize) {
            // Shifts later entries right by one pair to open the slot at index.
            System.arraycopy(this.hashes, index, this.hashes, index + 1, osize - index);
            System.arraycopy(this.arr, index << 1, this.arr, (index + 1) << 1, (this.size - index) << 1);
        }

        // Rechecks size and bounds before writing, so a concurrent change throws instead of
        // overwriting entries.
        if (osize == this.size && index < this.hashes.length) {
            this.hashes[index] = hash;
            this.arr[index << 1] = key;
            this.arr[(index << 1) + 1] = value;
            this.size++;
        } else {
            throw new ConcurrentModificationException();
        }

        return null;
    }

    /**
     * Add a new value to the array if the key has no non-null value yet.
     *
     * @param key   The key to insert into the array.
     * @param value The value to insert into the array.
     * @return Returns the value that was previously mapped to the specified key, or null if none was.
     */
    public final Object putIfAbsent(final Object key, final Object value) {
        // A key mapped to null counts as absent and is overwritten.
        final Object mapValue = getOrDefault(key, null);
        return mapValue == null ? put(key, value) : mapValue;
    }

    /**
     * Remove an existing key if the provided `value` matches.
     *
     * @param key   The key to remove.
     * @param value The value expected to be mapped to the key.
     * @return Returns true if the key was removed, else false.
     */
    public final boolean remove(Object key, final Object value) {
        final int index = indexOfKey(key);
        if (index >= 0) {
            final Object current = valueAt(index);
            if (value == current || (value != null && value.equals(current))) {
                removeAt(index);
                return true;
            }
        }
        return false;
    }

    /**
     * Change the value associated with a particular key in the map.
     *
     * @param key   The key whose value should be changed.
     * @param value The desired new value.
     * @return Returns the value this key was previously mapped to, or null if it was not in the array.
     */
    public final Object replace(Object key, Object value) {
        final int index = indexOfKey(key);
        if (index >= 0) {
            final int index2 = (index << 1) + 1;
            // The key parameter is reused to carry the previous value out.
            key = this.arr[index2];
            this.arr[index2] = value;
            return key;
        }
        return null;
    }

    /**
     * Change the value associated with a particular key in the map if it currently matches.
     *
     * @param key      The key whose value should be changed.
     * @param oldValue The expected mapping for the key.
     * @param newValue The desired new value.
     * @return Returns true if the value was replaced, else false.
     */
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        final int index = indexOfKey(key);
        if (index >= 0) {
            final Object current = valueAt(index);
            if (current == oldValue || (oldValue != null && oldValue.equals(current))) {
                this.arr[(index << 1) + 1] = newValue;
                return true;
            }
        }
        return false;
    }

    /**
     * Return the number of items in this collection.
     */
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        final StringBuilder buf = new StringBuilder(this.size * 28);
        buf.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buf.append(", ");
            }
            final Object key = keyAt(i);
            // A map holding itself prints "(this Map)" instead of recursing without end.
            if (key != this) {
                buf.append(key);
            } else {
                buf.append("(this Map)");
            }
            buf.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buf.append(value);
            } else {
                buf.append("(this Map)");
            }
        }
        buf.append('}');
        return buf.toString();
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // A NullPointerException or ClassCastException from either map's lookups means "not
        // equal".
        try {
            if (object instanceof CompactMap) {
                final CompactMap map = (CompactMap) object;
                if (this.size != map.size) {
                    return false;
                }
                for (int i = 0; i < this.size; i++) {
                    final Object key = keyAt(i);
                    final Object mine = valueAt(i);
                    final Object theirs = map.getOrDefault(key, null);
                    if (mine == null) {
                        // A null value matches only if the other map actually holds the key, not
                        // merely returns null for it.
                        if (theirs != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
                return true;
            } else {
                if (object instanceof Map) {
                    final Map map = (Map) object;
                    if (this.size != map.size()) {
                        return false;
                    }
                    for (int i = 0; i < this.size; i++) {
                        final Object key = keyAt(i);
                        final Object mine = valueAt(i);
                        final Object theirs = map.get(key);
                        if (mine == null) {
                            if (theirs != null || !map.containsKey(key)) {
                                return false;
                            }
                        } else if (!mine.equals(theirs)) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
        } catch (final NullPointerException ignored) {
            return false;
        } catch (final ClassCastException ignored) {
            return false;
        }
    }

    /**
     * Leaves the arrays unset.
     */
    public CompactMap(int capacity) {}
}
