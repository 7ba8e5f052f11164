package unnamed;

/**
 * A row of the first-run subscription guide's lists (CompositeAdapter kind 0): a section header
 * (HeaderEntry) or one of its items (ItemEntry).
 */
public abstract class ListEntry {
    public final String title;

    public ListEntry(String title) {
        this.title = title;
    }
}
