package unnamed;

public interface MenuItemBinder {
    /**
     * Returns the data currently bound, as set through bind.
     */
    dh2 getItemData();

    void bind(final dh2 itemData);
}
