package unnamed;

import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Who hears of the device that the user allowed the app to use: UsbDeviceManager.onPermissionGranted
 * hands it to each callback (the connector screen registers UsbConnectionManager.permissionCallback
 * here while it searches over USB). Registration and the telling hold lock.
 */
public final class UsbPermissionEvents {
    public static final Object lock = new Object();
    public static final ArrayList<Consumer<UsbDevice>> callbacks = new ArrayList<>();

    private UsbPermissionEvents() {
    }
}
