package unnamed;

import java.util.Comparator;

/**
 * A comparison chain: a(int, int), b(objects with a comparator), c(booleans, false first) and
 * d(booleans, true first) compare one pair each and hand on the chain; e() gives the result.
 * While every pair so far was equal the chain is a (ActiveComparisonChain, which compares); after the
 * first unequal pair it is b (first less) or c (first greater), which skip every further pair.
 */
public abstract class ComparisonChain {
    public static final ComparisonChain a = new ActiveComparisonChain();
    public static final ComparisonChain b = new Decided(-1);
    public static final ComparisonChain c = new Decided(1);

    public abstract ComparisonChain a(int left, int right);

    public abstract ComparisonChain b(Object left, Object right, Comparator comparator);

    public abstract ComparisonChain c(boolean left, boolean right);

    public abstract ComparisonChain d(boolean left, boolean right);

    public abstract int e();

    /**
     * The chain once an unequal pair has decided it.
     */
    private static final class Decided extends ComparisonChain {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public final ComparisonChain a(int left, int right) {
            return this;
        }

        @Override
        public final ComparisonChain b(Object left, Object right, Comparator comparator) {
            return this;
        }

        @Override
        public final ComparisonChain c(boolean left, boolean right) {
            return this;
        }

        @Override
        public final ComparisonChain d(boolean left, boolean right) {
            return this;
        }

        @Override
        public final int e() {
            return result;
        }
    }
}
