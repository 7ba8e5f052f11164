/*
 * Presents an int array as a list of boxed Integers. get boxes values[index], and size and
 * emptiness come from the array length. The three search methods scan the array directly, without
 * boxing each element. Only Integer arguments can match; any other object, null included, yields
 * false or -1.
 */
package unnamed;

import java.util.RandomAccess;

/**
 * A read-only list view backed by a primitive integer array, saved in {@link #values}.
 */
public final class IntArrayList extends BaseList implements RandomAccess {

    /**
     * Every method reads this array directly, so it has to be assigned before any call.
     */
    public int[] values;

    @Override
    public final boolean contains(final Object obj) {
        if (obj instanceof Integer) {
            final Number number = (Number) obj;
            final int integerValue = number.intValue();
            
            final int[] values = this.values;
            final int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    // i is reset to -1 when the scan runs off the end, so the final i >= 0 test
                    // tells found from not found.
                    i = -1;
                    break;
                }
                final int element = values[i];
                if (integerValue == element) {
                    break;
                }
                ++i;
            }
            
            return i >= 0;
        }
        
        return false;
    }

    @Override
    public final int lastIndexOf(final Object obj) {
        if (obj instanceof Integer) {
            final Number number = (Number) obj;
            final int integerValue = number.intValue();
            
            final int[] values = this.values;
            // Scans from the last index down, so values {4,7,4} searched for 4 give 2. An empty
            // array gives i = -1, and the loop is skipped.
            int i = values.length - 1;
            if (i >= 0) {
                while (true) {
                    final int j = i - 1;
                    final int element = values[i];
                    if (integerValue == element) {
                        return i;
                    }
                    
                    if (j < 0) {
                        return -1;
                    }
                    i = j;
                }
            }
        }
        
        return -1;
    }

    @Override
    public final Object get(final int index) {
        // An out-of-range index throws from the array access itself.
        return this.values[index];
    }

    public IntArrayList() {
        super(0);
    }

    @Override
    public final boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public final int indexOf(final Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        final int objInt = ((Number) obj).intValue();
        final int[] values = this.values;
        final int length = values.length;
        for (int i = 0; i < length; ++i) {
            if (objInt == values[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }
}
