package unnamed;

/** An item under a section header of the subscription guide. */
public final class ItemEntry extends ListEntry {
    public ItemEntry(String title) {
        super(title);
    }
}
