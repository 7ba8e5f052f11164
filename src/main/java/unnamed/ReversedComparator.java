package unnamed;

import java.io.Serializable;

/** The ordering of original, turned round: what original puts first comes last. */
public final class ReversedComparator extends ComparatorBase implements Serializable {

    public ComparatorBase original;

    @Override
    public int compare(Object left, Object right) {
        return original.compare(right, left);
    }

    @Override
    public ComparatorBase reverse2() {
        return original;
    }

    @Override
    public String toString() {
        return original + ".reverse()";
    }
}
