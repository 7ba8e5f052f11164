package unnamed;

/**
 * Abstract, so it cannot be instantiated; it only holds the shared name list.
 */
public abstract class ServiceLogFields {
    /** Option names, in index order. */
    public static final LayoutBinder FIELD_NAMES = LayoutBinder.encodeStrings("s", "e", "o", "nm", "m", "hd");
}
