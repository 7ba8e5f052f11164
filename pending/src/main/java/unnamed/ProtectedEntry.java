/*
 * Defines one shared instance, enabled and named "protected", built through the ToolbarHolder
 * constructor.
 */
package unnamed;

public final class ProtectedEntry extends ToolbarHolder {
    public static final ProtectedEntry PROTECTED_ENTRY = new ProtectedEntry(true, "protected");

    public ProtectedEntry(final boolean enabled, final String name) {
        super(enabled, name);
    }
}
