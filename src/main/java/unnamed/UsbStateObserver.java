package unnamed;

/**
 * Told when the access to the USB camera changes; it reads UsbDeviceManager.accessState.
 */
public interface UsbStateObserver {
    void onStateChanged();
}
