/*
 * ToolbarHolder subclass whose shared INHERITED instance passes false and "inherited" to the
 * superclass.
 */
package unnamed;

public final class InheritedMode extends ToolbarHolder {

    public InheritedMode(boolean navigationMode, String text) {
        super(navigationMode, text);
    }

    public static final InheritedMode INHERITED = new InheritedMode(
            false, "inherited"
    );
}
