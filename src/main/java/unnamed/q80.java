package unnamed;

import java.util.Comparator;

/**
 * A comparison chain: a(int, int), b(objects with a comparator), c(booleans, false first) and
 * d(booleans, true first) compare one pair each and hand on the chain; e() gives the result.
 * While every pair so far was equal the chain is a (OrderingResults, which compares); after the
 * first unequal pair it is b (first less) or c (first greater), which skip every further pair.
 */
public abstract class q80 {
    public static final q80 a = new OrderingResults();
    public static final q80 b = new Decided(-1);
    public static final q80 c = new Decided(1);

    public abstract q80 a(int left, int right);

    public abstract q80 b(Object left, Object right, Comparator comparator);

    public abstract q80 c(boolean left, boolean right);

    public abstract q80 d(boolean left, boolean right);

    public abstract int e();

    /**
     * The chain once an unequal pair has decided it.
     */
    private static final class Decided extends q80 {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public final q80 a(int left, int right) {
            return this;
        }

        @Override
        public final q80 b(Object left, Object right, Comparator comparator) {
            return this;
        }

        @Override
        public final q80 c(boolean left, boolean right) {
            return this;
        }

        @Override
        public final q80 d(boolean left, boolean right) {
            return this;
        }

        @Override
        public final int e() {
            return result;
        }
    }
}
