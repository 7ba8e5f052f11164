/*
 * Log action recording that the app entered the background or foreground, chosen by mode: 0 gives
 * the background type and name, any other value the foreground ones.
 */
package unnamed;

public final class EnterStateCommand extends ActionElement {
    public static final ColumnSpec[] EMPTY_ITEMS = new ColumnSpec[0];
    public static final ColumnSpec[] EMPTY_VALUES = new ColumnSpec[0];
    /**
     * Fixed at construction; for example, mode 1 yields type 38021 and the name "EnterForeground".
     */
    public final int mode;

    public EnterStateCommand(ColumnSpec[] items, int mode) {
        super(items);
        this.mode = mode;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.mode) {
            case 0:
                return super.clone();
            default:
                return super.clone();
        }
    }

    @Override
    public final int getType() {
        switch (this.mode) {
            case 0:
                return 38022;
            default:
                return 38021;
        }
    }

    @Override
    public final String getName() {
        switch (this.mode) {
            case 0:
                return "EnterBackground";
            default:
                return "EnterForeground";
        }
    }
}
