/*
 * Orders objects by a derived key. compare applies keyFunction to both arguments and lets the
 * wrapped ordering compare the two results, so objects with equal keys compare as equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class ResultOrdering extends ComparatorBase implements Serializable {

    public Transformer keyFunction;
    public ComparatorBase ordering;

    @Override
    public final int compare(Object left, Object right) {
        Comparator comparator = ordering;
        return comparator.compare(keyFunction.apply(left), keyFunction.apply(right));
    }

    /**
     * Two instances are equal when both their key functions and their orderings are equal, and
     * hashCode hashes that same pair.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ResultOrdering)) {
            return false;
        }
        ResultOrdering that = (ResultOrdering) object;
        return keyFunction.equals(that.keyFunction) && ordering.equals(that.ordering);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{keyFunction, ordering});
    }

    @Override
    public final String toString() {
        return ordering + ".onResultOf(" + keyFunction + ")";
    }

    public ResultOrdering() {
        super(0);
    }
}
