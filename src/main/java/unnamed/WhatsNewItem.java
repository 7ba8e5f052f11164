package unnamed;

/**
 * One entry of the what's-new list: its icon, its title and its body text. WhatsNewActivity builds
 * them and CompositeAdapter (kind 1) shows each in a row below the header.
 */
public final class WhatsNewItem {
    public final int icon;
    public final String label;
    public final ClipIdentity identity;

    public WhatsNewItem(int icon, String label, ClipIdentity identity) {
        this.icon = icon;
        this.label = label;
        this.identity = identity;
    }
}
