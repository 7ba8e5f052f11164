/*
 * Action element named "Launch" with type code 43. Its shared built-in variables are the
 * first-install and last-update times, while each instance passes its own column array to the
 * superclass.
 */
package unnamed;

public final class LaunchFunction extends ActionElement
{
    public static final ColumnSpec[] BUILTIN_VARIABLES;
    
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    @Override
    public final int getType() {
        return 43;
    }
    
    @Override
    public final String getName() {
        return "Launch";
    }
    
    static {
        // Built once when the class loads and shared by every instance.
        BUILTIN_VARIABLES = new ColumnSpec[] { new ColumnImpl(StandardVariables.std_firstInstallTime, false, 6), new ColumnImpl(StandardVariables.std_lastUpdateTime, false, 6) };
    }
    
    public LaunchFunction(final ColumnSpec[] array) {
        super(array);
    }
}
