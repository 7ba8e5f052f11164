/*
 * Passes a FontProvider to its superclass and shares one static Converter2 as defaultProvider.
 */
package unnamed;

public final class ToolbarController extends FontProviderResult {
    public static final Converter2 defaultProvider = new Converter2();

    public ToolbarController(FontProvider fontProvider) {
        super(fontProvider);
    }
}
