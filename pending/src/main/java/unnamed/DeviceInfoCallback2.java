/*
 * Handles the result of a device information request for one USB device and publishes it through
 * UsbCameraManager's static deviceInfo, status and listeners. Each callback closes the presenter
 * and removes itself from connection on every path. A failure clears deviceInfo and reports
 * failure to each listener. A success builds a UsbCameraInfo from the dataset and stores it; it
 * then either withdraws it for the MTP failure case, or marks SUCCEED and reports the connection.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class DeviceInfoCallback2 implements DeviceInfoChangeListener {
    public UsbDevice usbDevice;
    public UsbConnection presenter;
    public Config connection;

    @Override
    public final void onItemSelected(PtpResponseCode responseCode) {
        responseCode.getClass();
        MediaUtils2.logWarning("onDeviceInfoAcquisitionFailed. ResponseCode = [" + responseCode + "].");
        this.presenter.onClose();
        UsbCameraManager.deviceInfo = null;
        // Only UsbSetupError maps to a status here; any other code leaves status null.
        UsbCameraManager.status = responseCode == PtpResponseCode.UsbSetupError ? UsbSetupStatus.USB_SETUP_ERROR : null;
        Iterator it = UsbCameraManager.listeners.iterator();
        it.getClass();
        while (it.hasNext()) {
            ((UsbCameraListener) it.next()).getClass();
            UsbCameraListener.notifyFailed();
        }
        this.connection.removeListener(this);
    }

    @Override
    public final void onStateChanged(DeviceInfoDataset deviceInfoDataset) {
        String shortSerial;
        deviceInfoDataset.getClass();
        String model = deviceInfoDataset.model;
        this.presenter.onClose();
        // If GetDeviceInfo is not in the dataset's values, the callback unregisters and returns
        // without changing deviceInfo, status or any listener.
        if (!deviceInfoDataset.values.contains(PtpOperationCode.GetDeviceInfo)) {
            MediaUtils2.logWarning("GetDeviceInfo failed");
            this.connection.removeListener(this);
            return;
        }
        UsbCameraManager manager = UsbCameraManager.INSTANCE;
        UsbDevice usbDevice2 = this.usbDevice;
        String str = deviceInfoDataset.name;
        String str2 = deviceInfoDataset.serial;
        int i = SerialUtils.STATE;
        // Keep only the last 8 characters of a longer serial.
        if (str2.isEmpty() || 8 >= str2.length()) {
            shortSerial = str2;
        } else {
            // Example: a 12-character serial keeps its characters 4 to 11, while a serial of 8 or
            // fewer characters, or an empty one, is kept whole.
            shortSerial = str2.substring(str2.length() - 8);
        }
        usbDevice2.getClass();
        UsbCameraInfo cameraInfo = new UsbCameraInfo();
        cameraInfo.device = usbDevice2;
        cameraInfo.model = model;
        cameraInfo.name = str;
        cameraInfo.serial = shortSerial;
        // The fence orders the four field stores before the object is published through
        // deviceInfo.
        VarHandle.storeStoreFence();
        UsbCameraManager.deviceInfo = cameraInfo;
        // A sequence of 4294967295 marks the MTP failure; the info published just above is
        // withdrawn before listeners hear of it.
        if (deviceInfoDataset.sequence == 4294967295L) {
            MediaUtils2.logVerbose("MTP mode failed");
            UsbCameraManager.deviceInfo = null;
            UsbCameraManager.status = UsbSetupStatus.CAMERA_MTP_MODE_FAIL;
            Iterator it = UsbCameraManager.listeners.iterator();
            it.getClass();
            while (it.hasNext()) {
                ((UsbCameraListener) it.next()).getClass();
                UsbCameraListener.notifyFailed();
            }
        } else {
            MediaUtils2.logVerbose("getting Device info success. model = " + model + ".");
            UsbCameraManager.status = UsbSetupStatus.SUCCEED;
            // Listeners get the info read back from the static field, and are skipped if that read
            // yields null.
            UsbCameraInfo currentInfo = UsbCameraManager.deviceInfo;
            if (currentInfo != null) {
                Iterator it2 = UsbCameraManager.listeners.iterator();
                it2.getClass();
                while (it2.hasNext()) {
                    ((UsbCameraListener) it2.next()).getClass();
                    UsbCameraListener.notifyConnected(currentInfo);
                }
            }
        }
        this.connection.removeListener(this);
    }
}
