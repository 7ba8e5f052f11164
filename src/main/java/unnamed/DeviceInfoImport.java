/*
 * Builds and sends a log record about the connected device. sendDeviceInfo checks the send policy,
 * finds the connected device through ConnectionManager2, fills the status, model name and serial
 * number columns, and hands itself to LogPolicy.send. Each failed check writes a debug message
 * carrying a method name from the stack trace and returns without sending.
 */
package unnamed;

public final class DeviceInfoImport extends ActionElement {

    public static final ColumnSpec[] ITEMS = new ColumnSpec[] {
        new ColumnImpl(LogKey.STATUS, true, null, 0, 200),
        new ColumnImpl(LogKey.MODEL_NAME, true, null, 0, 200),
        new ColumnImpl(LogKey.MODEL_SERIAL_NUMBER, true, null, 0, 200)
    };

    public DeviceInfoImport() {
        super(ITEMS);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final int getType() {
        return 38014;
    }

    @Override
    public final String getName() {
        return "Import";
    }

    public final void sendDeviceInfo() {
        if (!LogPolicy.isSendAllowed()) {
            String methodName = Thread.currentThread().getStackTrace()[2].getMethodName().toString();
            String message = CodeTables.joinStrings("not allowed to send log. methodName: ", methodName);
            Assertions.logDebugCall(message);
            return;
        }

        // Status is set before the device checks, so a later early return leaves it as "Start" on
        // this unsent object.
        this.setObject("status", "Start");

        ConnectionManager2 manager = ConnectionManager2.instance;

        CameraDevice2 request = manager.findConnectedSettings();
        if (request == null) {
            String methodName = Thread.currentThread().getStackTrace()[2].getMethodName().toString();
            String message = CodeTables.joinStrings("no connected device. methodName: ", methodName);
            Assertions.logDebugCall(message);
            return;
        }

        // The looked-up data and its pipeline must be non-null; only the module is checked.
        CameraFocusStateReader modelInfo = manager.findCommunicationData(request).pipeline.mCommunicationModule;
        if (modelInfo == null) {
            String methodName = Thread.currentThread().getStackTrace()[2].getMethodName().toString();
            String message = CodeTables.joinStrings("no connected device. methodName: ", methodName);
            Assertions.logDebugCall(message);
            return;
        }

        String modelName = modelInfo.projectName;
        if (modelName == null) {
            // A missing project name is stored as an empty string rather than null.
            modelName = "";
        }
        this.setObject("modelName", modelName);

        // The value getModelName returns is what fills the modelSerialNumber column.
        String serialNumber = manager.getModelName(request);
        this.setObject("modelSerialNumber", serialNumber);

        // Sent only after all three columns are set.
        LogPolicy.send(this);
    }
}
