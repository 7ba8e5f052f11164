package unnamed;

import java.util.List;

public final class ListWrapper {
    public static final int defaultIndex = 0;
    public final yo1 items;

    static {
        final wo1 iterator = yo1.l;
        // Class loading builds an empty-list instance and calls MathUtil.keyOf for 0 and 1; all
        // results are discarded.
        new ListWrapper(ArrayImmutableList.EMPTY);
        MathUtil.keyOf(0);
        MathUtil.keyOf(1);
    }

    public ListWrapper(final List list) {
        this.items = yo1.o(list);
    }
}
