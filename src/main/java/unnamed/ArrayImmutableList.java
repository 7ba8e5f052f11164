/*
 * Serves a list straight from its backing array without copying it: get reads a slot after a
 * bounds check against size, and copyIntoArray copies the first size slots out.
 */
package unnamed;

/**
 * Read-only list over the first size slots of an array; EMPTY is the shared empty list.
 */
public final class ArrayImmutableList extends ImmutableList {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, ImmutableCollectionBase.EMPTY_ARRAY);

    public final transient Object[] contents;
    public final transient int size;

    public ArrayImmutableList(int size, Object[] contents) {
        this.contents = contents;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Example: i = 2 and size = 3 fill objArr[2..4] and return 5, the next free slot.
        System.arraycopy(contents, 0, objArr, i, size);
        return i + size;
    }

    @Override
    public final Object get(int i) {
        FileSizeChecker.checkIndex(i, size);
        return contents[i];
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int size() {
        return size;
    }
}
