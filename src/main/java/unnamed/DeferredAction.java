package unnamed;

/**
 * Tells a camera's bond-info listeners, on the main thread, the camera's new Wi-Fi status
 * (GattCommand posts it as kind 3 once the status is stored in the bond info).
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public BondInfo holder;
    public ProcessState value;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        for (CameraStatusListener listener : holder.listenersSnapshot()) {
            listener.onResponse(value);
        }
    }
}
