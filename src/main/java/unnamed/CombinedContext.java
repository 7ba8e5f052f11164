/*
 * Represents a coroutine context as a left-leaning chain: each node adds one element to the
 * context on its left, and the innermost left is a single element. Lookups walk from the newest
 * element back to the oldest, while fold visits them oldest first. equals compares two chains by
 * element count and then by key lookup, so contexts holding the same elements in a different order
 * are equal.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final Element element;

    public CombinedContext(CoroutineContext left, Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext)) {
            return false;
        }
        CombinedContext that = (CombinedContext) other;

        // A chain of n CombinedContext nodes holds n + 1 elements. Example: (A + B) + C has two
        // nodes, so the count starts at 2 and the loop adds 1 to reach 3.
        int thatSize = 2;
        for (CombinedContext cur = that; cur.left instanceof CombinedContext; cur = (CombinedContext) cur.left) {
            ++thatSize;
        }

        int thisSize = 2;
        for (CombinedContext cur = this; cur.left instanceof CombinedContext; cur = (CombinedContext) cur.left) {
            ++thisSize;
        }

        if (thatSize != thisSize) {
            return false;
        }

        // Every element of this context must be found in the other one.
        CombinedContext cur = this;
        while (true) {
            Element current = cur.element;
            // Equal sizes, plus every element of this being found in that by its key, means the
            // two hold the same elements.
            if (!Intrinsics.areEqual(that.get(current.getKey()), current)) {
                return false;
            }

            CoroutineContext next = cur.left;
            if (!(next instanceof CombinedContext)) {
                // The innermost left is a single element rather than another node, so the walk
                // ends by checking it.
                Element last = (Element) next;
                return Intrinsics.areEqual(that.get(last.getKey()), last);
            }

            cur = (CombinedContext) next;
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Folding left first means the oldest element is passed to operation first and this node's
        // element last.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public final int hashCode() {
        // A sum does not depend on order, matching equals, which ignores element order.
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return this;
        } else {
            // Each element of context is folded onto this, one at a time, by ContextFoldOperation;
            // adding the empty context returns this unchanged.
            return (CoroutineContext) context.fold(this, new ContextFoldOperation(1));
        }
    }

    @Override
    public final Element get(Key key) {
        CombinedContext cur = this;

        while (true) {
            // Asking the element itself for the key returns it when the keys match, so the newest
            // match wins.
            Element found = cur.element.get(key);
            if (found != null) {
                return found;
            }

            CoroutineContext next = cur.left;
            if (next instanceof CombinedContext) {
                cur = (CombinedContext) next;
            } else {
                // The last left is not a node, so it answers the lookup directly.
                return next.get(key);
            }
        }
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        Element found = this.element.get(key);
        CoroutineContext left = this.left;
        if (found != null) {
            // Removing this node's element leaves just the left context.
            return left;
        } else {
            CoroutineContext newLeft = left.minusKey(key);
            // Returning the same object when nothing was removed lets callers spot an unchanged
            // context by identity; if only this element remains, it is returned alone instead of
            // as a one-element chain.
            if (newLeft == left) {
                return this;
            } else if (newLeft == EmptyCoroutineContext.INSTANCE) {
                return this.element;
            } else {
                return new CombinedContext(newLeft, this.element);
            }
        }
    }

    @Override
    public final String toString() {
        // Elements are joined oldest first by ContextFoldOperation(0) and wrapped in square
        // brackets.
        return StringUtils2.appendAndBuild(new StringBuilder("["), (String) this.fold("", new ContextFoldOperation(0)), ']');
    }
}
