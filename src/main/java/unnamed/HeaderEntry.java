package unnamed;

/** A section header of the subscription guide: title, subtitle and an optional icon. */
public final class HeaderEntry extends ListEntry {
    public final String subtitle;
    /** The icon's drawable, or null for a header without one. */
    public final Integer iconRes;

    public HeaderEntry(String title, String subtitle, Integer iconRes) {
        super(title);
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }
}
