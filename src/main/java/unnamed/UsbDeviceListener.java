package unnamed;

import android.hardware.usb.UsbDevice;

/**
 * The connector screen's side of the USB camera search (UsbConnectionManager.listener): told when
 * the user allowed the app to use the attached camera, or refused it.
 */
public interface UsbDeviceListener {
    void onUsbDevicePermitted(UsbDevice device);

    void onUsbPermissionDenied();
}
