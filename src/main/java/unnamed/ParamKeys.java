package unnamed;

/**
 * Holds one shared LayoutBinder built from five fixed key strings.
 */
public abstract class ParamKeys {
    public static final LayoutBinder keys = LayoutBinder.encodeStrings("nm", "p", "s", "r", "hd");
}
