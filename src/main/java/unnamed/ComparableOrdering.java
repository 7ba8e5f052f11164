/*
 * Comparator over Comparable values in two shared forms, natural order (kind 0) and its reverse
 * (any other kind). reverse2 switches between the two singletons, and toString names the order.
 */
package unnamed;

import java.io.Serializable;

public final class ComparableOrdering extends ComparatorBase implements Serializable {

    public static final ComparableOrdering NATURAL = new ComparableOrdering(0);
    public static final ComparableOrdering REVERSE = new ComparableOrdering(1);
    public final int kind;

    public ComparableOrdering(int i) {
        super(0);
        kind = i;
    }

    @Override
    public final ComparatorBase reverse2() {
        switch (kind) {
            case 0:
                // Any kind other than 0 reverses back to NATURAL.
                return REVERSE;
            default:
                return NATURAL;
        }
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                Comparable comparable = (Comparable) a;
                Comparable comparable2 = (Comparable) b;
                // Both arguments are null-checked, so a null throws NullPointerException instead
                // of being ordered.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) a;
                Comparable comparable4 = (Comparable) b;
                // Only the first argument is checked here. Identical references return 0 without
                // calling compareTo, and otherwise the arguments are swapped; e.g. a = 1, b = 2
                // calls 2.compareTo(1), a positive result.
                comparable3.getClass();
                if (comparable3 == comparable4) {
                    return 0;
                }
                return comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
