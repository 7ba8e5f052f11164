package unnamed;

/**
 * What a USB SessionController posts on its "EventReceiver" thread: the read of the camera's next
 * event block from the interrupt endpoint, whose packet comes back to the controller's
 * onPacketReceived (which posts the following read). Kind 1 starts the loop (onCancel), kind 0
 * carries it on after each packet. Nothing is read once the controller is released.
 */
public final class PostedRunnable implements Runnable {
    public final int kind;
    public SessionController target;

    public PostedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        SessionController controller = this.target;
        if (controller.released) {
            return;
        }
        MediaUtils2.logDebugCall(kind);
        ((UsbConnection) controller.device).readEventBlock(controller);
    }
}
