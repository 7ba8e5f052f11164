/*
 * Defines a sortable item whose natural order comes from a comparison chain over its fields, whose
 * score is its priority field, and which never replaces another item.
 */
package unnamed;

public final class PriorityItem extends BaseSortable implements Comparable<PriorityItem> {
    public int priority;
    public boolean pinned;
    public boolean locked;
    public boolean flagged;
    public boolean visible;
    public int order;
    public int weight;
    public int depth;
    public int rank;

    @Override
    public final boolean canReplace(BaseSortable other) {
        return false;
    }

    @Override
    public final int compareTo(PriorityItem other) {
        return compareFields(other);
    }

    /**
     * Adds keys to the chain in this order: pinned, rank reversed, order, depth, visible, locked,
     * weight, and finally flagged reversed when this item's depth is zero.
     */
    public final int compareFields(PriorityItem other) {
        ComparisonChain ComparisonChainINSTANCE = ComparisonChain.START.compareBoolean(this.pinned, other.pinned);
        Integer valueof = this.rank;
        Integer valueof2 = other.rank;
        ComparatorKey keynatural = ComparatorKey.NATURAL;
        ComparatorKey keyreverse = ComparatorKey.REVERSE;
        ComparisonChainINSTANCE = ComparisonChainINSTANCE.compareWith(valueof, valueof2, keyreverse);
        int number = this.order;
        ComparisonChainINSTANCE = ComparisonChainINSTANCE.compareInt(number, other.order);
        int i = this.depth;
        // The direction for locked depends only on this item's order. For example, this.order 3
        // uses REVERSE and this.order 0 uses NATURAL, whatever the other item's order is.
        ComparisonChainINSTANCE = ComparisonChainINSTANCE.compareInt(i, other.depth)
                .compareBoolean(this.visible, other.visible)
                .compareWith(this.locked, other.locked, number != 0 ? keyreverse : keynatural)
                .compareInt(this.weight, other.weight);
        // The flag only breaks ties when depth is zero.
        if (i == 0) {
            ComparisonChainINSTANCE = ComparisonChainINSTANCE.compareBooleanReversed(this.flagged, other.flagged);
        }
        return ComparisonChainINSTANCE.result();
    }

    @Override
    public final int getScore() {
        // priority feeds only the score and plays no part in compareFields.
        return this.priority;
    }

    public PriorityItem(int num, ExtraConfig extraConfig, int num2) {
        super(num, extraConfig, num2);
    }
}
