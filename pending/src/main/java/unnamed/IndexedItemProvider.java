package unnamed;

/**
 * Supplier for items in ItemHolder.
 */
public final class IndexedItemProvider implements Supplier {

    // Member variables
    /**
     * Member variable to store the ItemHolder that contains the items.
     */
    public ItemHolder source;

    /**
     * Member variable to store the index of the item in the ItemHolder.
     */
    public int index;

    /**
     * Get the item from the ItemHolder.
     * @return the item at the stored index.
     */
    @Override
    public final Object get() {
        // Looks the item up on every call, so it reflects the holder's items at call time.
        Object first = this.source.getItems().get(this.index);
        // Throws ClassCastException if the stored item is not a TypedMarker.
        return (TypedMarker)first;
    }
}
