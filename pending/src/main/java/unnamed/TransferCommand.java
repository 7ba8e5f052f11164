package unnamed;

public final class TransferCommand extends BaseCommand {
    public static final CommandDefinition[] PARAMETERS = {new ParameterDefinition(TransferField.STATUS, true, null, 0, 200), new ParameterDefinition(TransferField.MODEL_NAME, true, null, 0, 200), new ParameterDefinition(TransferField.MODEL_SERIAL_NUMBER, true, null, 0, 200)};

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public TransferCommand() {
        super(PARAMETERS);
    }

    @Override
    public final int getEventId() {
        return 38015;
    }

    @Override
    public final String getEventName() {
        return "Transfer";
    }

    /**
     * Sends only when logging is allowed and a device with a clip list is connected; otherwise it
     * logs why and returns.
     */
    public final void send() {
        if (!LogPolicy.isSendAllowed()) {
            // Index 2 of the stack trace is the caller of send(), so the log names who asked.
            MediaUtils2.logDebugCall("not allowed to send log. methodName: " + Thread.currentThread().getStackTrace()[2].getMethodName());
            return;
        }
        // Status is set before the checks, so an early return leaves it set but unsent.
        setObject("status", "Start");
        ConnectionManager connectionManager = ConnectionManager.instance;
        CameraDevice cameraDevice = connectionManager.getConnectedDevice();
        if (cameraDevice == null) {
            MediaUtils2.logDebugCall("no connected device. methodName: " + Thread.currentThread().getStackTrace()[2].getMethodName());
            return;
        }
        ClipListBuilder clipListBuilder = connectionManager.getDeviceSession(cameraDevice).data.clips;
        if (clipListBuilder == null) {
            MediaUtils2.logDebugCall("no connected device. methodName: " + Thread.currentThread().getStackTrace()[2].getMethodName());
            return;
        }
        String str = clipListBuilder.modelName;
        // A missing model name is sent as an empty string, never null.
        if (str == null) {
            str = "";
        }
        setObject("modelName", str);
        setObject("modelSerialNumber", connectionManager.getSerialNumber(cameraDevice));
        LogPolicy.send(this);
    }
}
