/*
 * Stepped integer range whose equality and hash treat every empty range (first greater than last)
 * as one value. EMPTY, built as 1..0, therefore equals any other empty range and hashes to -1.
 */
package unnamed;

public final class IntRange extends SteppedIntRange {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            IntRange that = (IntRange) other;
            // The step is not compared, so 1..5 with step 1 equals 1..5 with step 2.
            return this.first == that.first && last == that.last;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (first * 31) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
