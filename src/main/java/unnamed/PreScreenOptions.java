/*
 * Abstract action element reporting type 1005, with a shared two-entry column table for pre-screen
 * and pre-viewing-time settings.
 */
package unnamed;

public abstract class PreScreenOptions extends ActionElement {
    public static final ColumnSpec[] settings = new ColumnSpec[]{new ColumnImpl(StandardVariables.std_preScreen, false, null, 1, 500), new ColumnImpl(StandardVariables.std_preViewingTime, false, 6)};

    @Override
    public final int getType() {
        return 1005;
    }

    public PreScreenOptions(ColumnSpec[] list) {
        super(list);
    }
}
