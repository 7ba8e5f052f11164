/*
 * Element kinds, each carrying a fixed label; CONTENT_INFO and DICTIONARY both carry the label
 * "Dictionary".
 */
package unnamed;

public enum ElementKind {
   CONTAINER("Container"),
   SERVICE_INFO("ServiceInfo"),
   ACTION("Action"),
   DICTIONARY("Dictionary"),
   CONTENT("Contents"),
   CONTENT_INFO("Dictionary"),
   ATTRIBUTE("Attribute");

   public final String label;

   ElementKind(String label) {
      this.label = label;
   }
}
