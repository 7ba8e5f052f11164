/*
 * BaseState holding a boolean, with shared FALSE and TRUE instances created once at class load.
 */
package unnamed;

public final class BooleanState extends BaseState {

    // Constants
    public static final BooleanState FALSE = new BooleanState(false);
    public static final BooleanState TRUE = new BooleanState(true);

    // Constructor
    public BooleanState(boolean value) {
        super(value);
    }

}
