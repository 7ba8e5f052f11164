/*
 * Presents a window of a parent list: get checks each index against length and then shifts it by
 * offset into the parent, size reports length, and isPartial always answers true.
 */
package unnamed;

/**
 * Read-only view of length elements of a parent list, from offset on.
 */
public final class ImmutableSubList extends ImmutableList {
    public final transient ImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        FileSizeChecker.checkIndex(i, length);
        // With offset 2, index 1 reads parent element 3.
        return parent.get(i + offset);
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final int size() {
        return length;
    }
}
