/*
 * Presents a range of a parent ReadOnlyList without copying it. Each index is shifted by the start
 * offset and read from the parent, and nested sublists are rebuilt against that same parent.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList parent;
    public final int offset;
    public final int count;

    public SubListView(ReadOnlyList parent, int fromIndex, int toIndex) {
        super(0);
        this.parent = parent;
        this.offset = fromIndex;
        ClassFinder.checkRange(fromIndex, toIndex, parent.getSize());
        // The range is checked against the parent's size before count is derived; fromIndex 2 and
        // toIndex 5 give a count of 3.
        this.count = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.count;
    }

    @Override
    public final Object get(int index) {
        int size = this.count;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(LogUtils.concatWithNumbers(index, size, "index: ", ", size: "));
        }
        return this.parent.get(index + this.offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ClassFinder.checkRange(fromIndex, toIndex, this.count);
        ReadOnlyList list = this.parent;
        int start = this.offset;
        // Offsets are added rather than wrapping this view. For example, offset 2 with range 1..3
        // becomes parent range 3..5, so every view reads the parent directly.
        return new SubListView(list, start + fromIndex, start + toIndex);
    }
}
