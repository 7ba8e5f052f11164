/*
 * Holds one shared LayoutBinder, built once at class load from three short keys.
 */
package unnamed;

public abstract class ParameterKeys {
    public static final LayoutBinder keys = LayoutBinder.encodeStrings("nm", "r", "hd");
}
