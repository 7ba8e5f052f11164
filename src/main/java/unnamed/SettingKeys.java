/*
 * Holds one shared LayoutBinder built once from three short strings.
 */
package unnamed;

public abstract class SettingKeys {
    public static final LayoutBinder KEYS = LayoutBinder.encodeStrings("nm", "hd", "it");
}
