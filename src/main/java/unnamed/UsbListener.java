package unnamed;

import android.hardware.usb.UsbDevice;

/** Told by UsbAttachReceiver when a USB device is attached to this device. */
public interface UsbListener {
    void onUsbDeviceAttached(UsbDevice device);
}
