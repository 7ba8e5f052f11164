/*
 * Pairs a Payload with an int order so that items compare, and thus sort, ascending by order
 * alone; equal orders compare as 0.
 */
package unnamed;

public final class OrderedItem implements Comparable {
    public int order;
    public Payload payload;

    @Override
    public final int compareTo(final Object other) {
        final OrderedItem orderedItem = (OrderedItem) other;
        return Integer.compare(this.order, orderedItem.order);
    }
}
