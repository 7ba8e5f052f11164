/*
 * Log event named "View(Screen)" that stores an ActionSource's name in its NAME column and sends
 * itself through LogPolicy.
 */
package unnamed;

public final class ViewScreenLogEvent extends PreScreenOptions {
    public static final ColumnSpec[] restrictions = {new ColumnImpl(LogKey.NAME, false, null, 0, 200)};

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ViewScreenLogEvent() {
        super(PreScreenOptions.settings);
        // Applies the NAME column spec to this instance before any value is set.
        addRestrictions(restrictions);
    }

    @Override
    public final String getName() {
        return "View(Screen)";
    }

    public final void sendLogEvent(ActionSource actionSource) {
        LogPolicy obj = LogPolicy.INSTANCE;

        // In the China region nothing is sent; only the caller's method name, stack entry 2, is
        // logged for debugging.
        if (RegionUtils.isChina()) {
            Thread currentThread = Thread.currentThread();
            String methodName = currentThread.getStackTrace()[2].getMethodName();
            Assertions.logDebugCall("not allowed to send log. methodName: " + methodName);
            return;
        }

        String logAction;
        // Ordinals 0 to 13 store the enum's toString(). Ordinal 14 stores null. Any other ordinal
        // reaches unreachable() and sends nothing.
        switch (actionSource.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                logAction = actionSource.toString();
                break;
            case 14:
                logAction = null;
                break;
            default:
                ErrorHandler.unreachable();
                return;
        }

        setObject(LogKey.NAME, logAction);
        LogPolicy.send(this);
    }
}
