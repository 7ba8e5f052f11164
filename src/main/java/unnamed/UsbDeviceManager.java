package unnamed;

import android.hardware.usb.UsbDevice;

import java.util.ArrayList;

/**
 * Keeps the state of the access to the USB camera and the observers of it. The permission
 * receiver reports the user's answer here; observers then read the state and the device, and a
 * granted device is also handed to the callbacks in UsbPermissionEvents.
 */
public final class UsbDeviceManager {
    public static final UsbDeviceManager INSTANCE = new UsbDeviceManager();
    public static final ArrayList<UsbStateObserver> observers = new ArrayList<>();
    public static UsbAccessState accessState;
    /** The device that the user allowed the app to use, or null. */
    public static UsbDevice permittedDevice;

    private UsbDeviceManager() {}

    public void onPermissionGranted(UsbDevice device) {
        permittedDevice = device;
        accessState = UsbAccessState.ACCESS_PERMISSION_GRANTED;
        for (UsbStateObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged();
        }
        synchronized (UsbPermissionEvents.lock) {
            for (java.util.function.Consumer<UsbDevice> callback : new ArrayList<>(UsbPermissionEvents.callbacks)) {
                callback.accept(device);
            }
        }
    }
}
