/*
 * Views the array slots offset, offset + 2, offset + 4 and so on as an immutable list of length
 * elements; isPartial reports true.
 */
package unnamed;

import java.util.Objects;

/**
 * List view over every second element of an array, starting at an offset.
 */
public final class ImmutableSubArray extends ImmutableList {

    public transient final Object[] elements;

    public transient final int offset;
    
    public transient final int length;
    
    public ImmutableSubArray(final Object[] elements, final int offset, final int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final int size() {
        return length;
    }
    
    @Override
    public final Object get(final int i) {
        FileSizeChecker.checkIndex(i, this.length);
        // Index i maps to slot offset + 2i, so offset 1 and i 3 read elements[7]; a null in that
        // slot throws.
        final Object element = this.elements[this.offset + i * 2];
        
        Objects.requireNonNull(element);
        
        return element;
    }
}
