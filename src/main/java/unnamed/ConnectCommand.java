/*
 * Log action for a connect event: the constructor hands the four-column PARAMS to the base class.
 * sendLog fills in the status, model name, serial number and high-res status, then passes itself
 * to LogPolicy.send when LogPolicy allows sending.
 */
package unnamed;

public final class ConnectCommand extends ActionElement {
    public static final ColumnSpec[] PARAMS = {
        new ColumnImpl(LogKey.STATUS, true, null, 0, 200),
        new ColumnImpl(LogKey.MODEL_NAME, true, null, 0, 200),
        new ColumnImpl(LogKey.MODEL_SERIAL_NUMBER, true, null, 0, 200),
        new ColumnImpl(LogKey.HIGH_RES_STATUS, false, null, 0, 200)
    };

    public ConnectCommand() {
        super(PARAMS);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final int getType() {
        return 38010;
    }

    @Override
    public final String getName() {
        return "Connect";
    }

    public final void sendLog(ActionLogStatus statusValue, String modelName, String modelSerialNumber, HighResStatus highResStatus) {
        // Throws NullPointerException at once if modelName is null; a null statusValue or
        // highResStatus fails the same way later, at toString.
        modelName.getClass();

        LogPolicy policy = LogPolicy.INSTANCE;
        if (!LogPolicy.isSendAllowed()) {
            // Index 2 of the stack trace is normally the method that called sendLog, which is
            // named in the debug message.
            Assertions.logDebugCall(
                CodeTables.joinStrings(
                    "not allowed to send log. methodName: ",
                    Thread.currentThread().getStackTrace()[2].getMethodName().toString()
                )
            );
            return;
        }

        String statusText = statusValue.toString();
        LogKey paramKey = LogKey.STATUS;

        setObject("status", statusText);
        setObject("modelName", modelName);
        setObject("modelSerialNumber", modelSerialNumber);
        setObject("highResStatus", highResStatus.toString());

        LogPolicy.send(this);
    }
}
