package unnamed;

/**
 * The delivery callback of a monitoring delivery (VericMonitorReceiver.startDelivering): the
 * camera manager keeps it for the delivery it started (CameraFocusStateReader.cachedSession) with
 * the receiver the delivery goes to; closeMonitor drops it with the delivery.
 */
public final class VericReceiverCallback {
    public final int kind;
    public VericMonitorReceiver receiver;

    public VericReceiverCallback(int kind) {
        this.kind = kind;
    }
}
