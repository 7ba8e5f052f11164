/*
 * Adapts a ComparatorDelegate to AbstractComparator by forwarding compare, hashCode and toString
 * to the held delegate. Two wrappers are equal only when they hold the very same delegate object.
 */
package unnamed;

import java.io.Serializable;

public final class ComparatorWrapper extends AbstractComparator implements Serializable {
    /**
     * Must be set before any method is called, because every method dereferences it and a null
     * delegate throws NullPointerException.
     */
    public ComparatorDelegate comparator;

    @Override
    public final int compare(Object first, Object second) {
        return this.comparator.compare(first, second);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComparatorWrapper) {
            return this.comparator == ((ComparatorWrapper) obj).comparator;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }

    public ComparatorWrapper() {
        super(0);
    }
}
