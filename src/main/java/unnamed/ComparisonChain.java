package unnamed;

import java.util.Comparator;

/**
 * A comparison chain (Guava's ComparisonChain): compare(int, int), compare(objects with a
 * comparator), compareFalseFirst(booleans) and compareTrueFirst(booleans) compare one pair each and
 * hand on the chain; result() gives the result. While every pair so far was equal the chain is
 * ACTIVE (ActiveComparisonChain, which compares); after the first unequal pair it is LESS (first
 * less) or GREATER (first greater), which skip every further pair.
 */
public abstract class ComparisonChain {
    public static final ComparisonChain ACTIVE = new ActiveComparisonChain();
    public static final ComparisonChain LESS = new Decided(-1);
    public static final ComparisonChain GREATER = new Decided(1);

    public abstract ComparisonChain compare(int left, int right);

    public abstract ComparisonChain compare(Object left, Object right, Comparator comparator);

    public abstract ComparisonChain compareFalseFirst(boolean left, boolean right);

    public abstract ComparisonChain compareTrueFirst(boolean left, boolean right);

    public abstract int result();

    /**
     * The chain once an unequal pair has decided it.
     */
    private static final class Decided extends ComparisonChain {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public final ComparisonChain compare(int left, int right) {
            return this;
        }

        @Override
        public final ComparisonChain compare(Object left, Object right, Comparator comparator) {
            return this;
        }

        @Override
        public final ComparisonChain compareFalseFirst(boolean left, boolean right) {
            return this;
        }

        @Override
        public final ComparisonChain compareTrueFirst(boolean left, boolean right) {
            return this;
        }

        @Override
        public final int result() {
            return result;
        }
    }
}
