package unnamed;

/**
 * Tells a camera's bond-info listeners, on the main thread, whether the camera's Wi-Fi is on
 * (GattCommand, from the camera's Wi-Fi status record).
 */
public final class WifiStateUpdate implements Runnable {
    public BondInfo holder;
    public boolean enabled;

    @Override
    public void run() {
        for (CameraStatusListener listener : holder.listenersSnapshot()) {
            listener.onBooleanResult(enabled);
        }
    }
}
