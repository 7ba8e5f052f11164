/*
 * Holds one static LayoutBinder built once from four attribute key strings.
 */
package unnamed;

public abstract class FontAttributes {
   public static final LayoutBinder FONT_ATTRIBUTES_MAPPING_KEYS;

   static {
      FONT_ATTRIBUTES_MAPPING_KEYS = LayoutBinder.of("fFamily", "fName", "fStyle", "ascent");
   }
}
