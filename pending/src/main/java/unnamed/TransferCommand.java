/*
 * Builds and sends a Transfer log record of type 38015 with status, model name and serial number
 * columns, filled from the connected camera's session. send returns early without sending when
 * LogPolicy forbids sending or when no device or clip data is found.
 */
package unnamed;

public final class TransferCommand extends ActionElement {
    public static final ColumnSpec[] PARAMETERS = {new ColumnImpl(LogKey.STATUS, true, null, 0, 200), new ColumnImpl(LogKey.MODEL_NAME, true, null, 0, 200), new ColumnImpl(LogKey.MODEL_SERIAL_NUMBER, true, null, 0, 200)};

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public TransferCommand() {
        super(PARAMETERS);
    }

    @Override
    public final int getType() {
        return 38015;
    }

    @Override
    public final String getName() {
        return "Transfer";
    }

    public final void send() {
        if (!LogPolicy.isSendAllowed()) {
            // Stack trace index 2 is normally the frame that called send, so the debug line names
            // the caller.
            Assertions.logDebugCall("not allowed to send log. methodName: " + Thread.currentThread().getStackTrace()[2].getMethodName());
            return;
        }
        // Status is set before the device checks, so an early return leaves it set on this object
        // but unsent.
        setObject("status", "Start");
        ConnectionManager connectionManager = ConnectionManager.instance;
        CameraDevice cameraDevice = connectionManager.getConnectedDevice();
        if (cameraDevice == null) {
            Assertions.logDebugCall("no connected device. methodName: " + Thread.currentThread().getStackTrace()[2].getMethodName());
            return;
        }
        ClipListBuilder clipListBuilder = connectionManager.getDeviceSession(cameraDevice).data.clips;
        if (clipListBuilder == null) {
            Assertions.logDebugCall("no connected device. methodName: " + Thread.currentThread().getStackTrace()[2].getMethodName());
            return;
        }
        String str = clipListBuilder.modelName;
        // A missing model name is sent as an empty string, while the serial number is passed on
        // exactly as returned.
        if (str == null) {
            str = "";
        }
        setObject("modelName", str);
        setObject("modelSerialNumber", connectionManager.getSerialNumber(cameraDevice));
        LogPolicy.send(this);
    }
}
