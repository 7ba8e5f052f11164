/*
 * Log action that reports the remote-control function state. reportStatus fills the status,
 * function mode and high-res status, and optionally the connected camera's model, serial and a
 * custom value. It then sends itself through LogPolicy. When sending is not allowed, it logs a
 * debug line and sets nothing.
 */
package unnamed;

public final class RemoteControlFunctionCommand extends ActionElement {
    public static final ColumnSpec[] FUNCTIONS = {new ColumnImpl(LogKey.STATUS, true, null, 0, 200), new ColumnImpl(LogKey.MODEL_NAME, false, null, 0, 200), new ColumnImpl(LogKey.MODEL_SERIAL_NUMBER, false, null, 0, 200), new ColumnImpl(LogKey.FUNCTION_MODE, true, null, 0, 200), new ColumnImpl(LogKey.HIGH_RES_STATUS, false, null, 0, 200), new ColumnImpl(LogKey.CUSTOM_VALUE, false, null, 0, 200)};

    public RemoteControlFunctionCommand() {
        super(FUNCTIONS);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final int getType() {
        return 38012;
    }

    @Override
    public final String getName() {
        return "RemoteControlFunction";
    }

    public final void reportStatus(EnableStateAlt status, AssistFeature mode, HighResStatus highResStatus, boolean skipModel, String customValue) {
        if (!LogPolicy.isSendAllowed()) {
            // Stack index 2 is normally the caller of reportStatus, since index 0 is getStackTrace
            // and index 1 is this method.
            Assertions.logDebugCall(CodeTables.joinStrings("not allowed to send log. methodName: ",
                    Thread.currentThread().getStackTrace()[2].getMethodName().toString()));
            return;
        }
        // status, highResStatus and mode are converted with toString, so a null for any of them
        // throws NullPointerException.
        setObject("status", status.toString());
        if (!skipModel) {
            // As MainActivity's monitor event: the module's projectName is the model, getModelName
            // its serial (projectPath).
            ConnectionManager2 instance = ConnectionManager2.instance;
            CameraDevice2 requestWithReport = instance.findConnectedSettings();
            String modelName = "";
            CameraFocusStateReader deviceInfo;
            String modelSerialNumber;
            // With no connected camera, or no info for it, both model fields are still written, as
            // empty strings.
            if (requestWithReport != null && (deviceInfo = instance.getWirelessPtpManager(requestWithReport)) != null) {
                modelName = deviceInfo.projectName;
                modelSerialNumber = instance.getModelName(requestWithReport);
            } else {
                modelSerialNumber = "";
            }
            setObject("modelName", modelName);
            setObject("modelSerialNumber", modelSerialNumber);
        }
        setObject("highResStatus", highResStatus.toString());
        setObject("functionMode", mode.toString());
        // A null or empty customValue leaves the field out entirely.
        if (!(customValue == null || customValue.length() == 0)) {
            setObject("customValue", customValue);
        }
        LogPolicy.send(this);
    }
}
