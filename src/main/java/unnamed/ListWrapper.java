/*
 * Wraps a list as an ImmutableList built by ImmutableList.copyOf; the static block also runs a few
 * expressions when the class loads.
 */
package unnamed;

import java.util.List;

public final class ListWrapper {
    public static final int defaultIndex = 0;
    public final ImmutableList items;

    static {
        final ImmutableListIterator iterator = ImmutableList.EMPTY_ITERATOR;
        new ListWrapper(ArrayImmutableList.EMPTY);
        Integer.toString(0, Character.MAX_RADIX);
        Integer.toString(1, Character.MAX_RADIX);
    }

    public ListWrapper(final List list) {
        this.items = ImmutableList.copyOf(list);
    }
}
