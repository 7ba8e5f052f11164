/*
 * Holds a fixed set of objects in two arrays: elements keeps them in order for copying, list views
 * and iteration, and hashTable is a linear-probing table used only by contains. Every value,
 * including the precomputed hash code, comes from the constructor and is final; EMPTY uses one
 * zero-length array for both. contains needs hashMask to keep indexes within hashTable and at
 * least one slot to be null, or its probe loop would not end.
 */
package unnamed;

public final class ImmutableHashSet extends ImmutableSetBase {
    public static final ImmutableHashSet EMPTY;
    public static final Object[] EMPTY_ARRAY;
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] hashTable;
    /**
     * Mask applied to each probe index to wrap it into hashTable's range.
     */
    public final transient int hashMask;
    /**
     * Only the first size entries of elements are read by copyInto, the list view and the internal
     * array accessors.
     */
    public final transient int size;

    static {
        Object[] empty = new Object[0];
        EMPTY_ARRAY = empty;
        EMPTY = new ImmutableHashSet(0, 0, 0, empty, empty);
    }

    public ImmutableHashSet(int hashCodeValue, int hashMask, int size, Object[] elements, Object[] hashTable) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
        this.size = size;
    }

    @Override
    public final boolean contains(Object obj) {
        // Null is never reported as a member, and an empty table returns false without hashing.
        if (obj != null && this.hashTable.length != 0) {
            int hashOf = MediaUtils2.hashOf(obj);
            while (true) {
                // Masking each step wraps the probe around: with mask 7, a probe past slot 7
                // continues at slot 0. Reaching a null slot ends the search with false.
                hashOf &= this.hashMask;
                Object candidate = this.hashTable[hashOf];
                if (candidate == null) {
                    return false;
                }
                if (candidate.equals(obj)) {
                    return true;
                }
                hashOf++;
            }
        }
        return false;
    }

    @Override
    public final int copyInto(int offset, Object[] target) {
        // Returns the index just past the copied run so callers can chain copies; target needs
        // room for size entries from offset.
        System.arraycopy(this.elements, 0, target, offset, this.size);
        return offset + this.size;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayLength() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final yo1 createAsList() {
        return yo1.m(this.size, this.elements);
    }

    @Override
    public final ReadOnlyIterator iterator() {
        // Iteration goes through the list view built by createAsList, so items come in elements
        // order.
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
