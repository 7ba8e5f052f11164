/*
 * A comparator base that builds derived orderings: comparingBy pairs this comparator with a key
 * function in a ResultOrdering, and reverse2 wraps it in a ReversedComparator.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {

    public ComparatorBase() {
    }

    public final ResultOrdering comparingBy(Transformer keyFunction) {
        ResultOrdering ordering = new ResultOrdering();
        ordering.keyFunction = keyFunction;
        ordering.ordering = this;
        // The store-store fence makes the field writes complete before the new object is handed to
        // another thread.
        VarHandle.storeStoreFence();
        return ordering;
    }

    public ComparatorBase reverse2() {
        ReversedComparator reversed = new ReversedComparator();
        reversed.original = this;
        VarHandle.storeStoreFence();
        return reversed;
    }

    // The argument is not used.
    public ComparatorBase(int i) {
    }

}
