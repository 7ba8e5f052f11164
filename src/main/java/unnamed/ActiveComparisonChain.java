/*
 * The state of a comparison chain before any difference is found. Each compare maps the sign of
 * its result to LESS, GREATER or back to ACTIVE, so later comparisons matter only while earlier
 * ones tie. result is 0 while the chain is in this state.
 */
package unnamed;

import java.util.Comparator;

public final class ActiveComparisonChain extends ComparisonChain {
    public static ComparisonChain ofSign(int n) {
        return n < 0 ? ComparisonChain.LESS : n > 0 ? ComparisonChain.GREATER : ComparisonChain.ACTIVE;
    }

    @Override
    public final int result() {
        return 0;
    }

    @Override
    public final ComparisonChain compare(int a, int b) {
        return ofSign(a < b ? -1 : a > b ? 1 : 0);
    }

    @Override
    public final ComparisonChain compare(Object a, Object b, Comparator cmp) {
        return ofSign(cmp.compare(a, b));
    }

    @Override
    public final ComparisonChain compareFalseFirst(boolean a, boolean b) {
        // False orders before true. Example: a = true, b = false gives 1, which maps to GREATER.
        return ofSign(a == b ? 0 : a ? 1 : -1);
    }

    @Override
    public final ComparisonChain compareTrueFirst(boolean a, boolean b) {
        // Mirror of compareFalseFirst: here true orders before false.
        return ofSign(b == a ? 0 : b ? 1 : -1);
    }
}
