package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.LinkedHashMap;

/**
 * Follows the external cameras that the system lists (LENS_FACING_EXTERNAL): a camera on the USB
 * port or the device's HDMI input. MainActivity registers availabilityCallback while it is
 * started; the monitor player and the stream recorder ask whether such a camera is there.
 */
public final class CameraAvailabilityMonitor {
    public static final CameraAvailabilityMonitor instance = new CameraAvailabilityMonitor();
    public static boolean isRegistered;
    public static final CameraManager cameraManager;
    /** The external cameras now available, by camera id, in the order they came. */
    public static final LinkedHashMap<String, ExternalCameraInfo> externalCameras = new LinkedHashMap<>();
    /** Set once the camera list has been read; the callback keeps it current after that. */
    public static boolean listRead;

    public static final CameraManager.AvailabilityCallback availabilityCallback = new CameraManager.AvailabilityCallback() {
        @Override
        public void onCameraAvailable(String cameraId) {
            add(cameraId);
        }

        @Override
        public void onCameraUnavailable(String cameraId) {
            synchronized (externalCameras) {
                externalCameras.remove(cameraId);
            }
        }
    };

    static {
        Context context = AppInitializer.appContext;
        cameraManager = context == null ? null : (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    private CameraAvailabilityMonitor() {
    }

    public static boolean shouldUpdate() {
        return !listRead && cameraManager != null;
    }

    /** Reads the camera list again and keeps the external ones. */
    public static void update() {
        try {
            String[] ids = cameraManager.getCameraIdList();
            synchronized (externalCameras) {
                externalCameras.clear();
            }
            for (String id : ids) {
                add(id);
            }
            listRead = true;
        } catch (CameraAccessException | IllegalArgumentException exception) {
            MediaUtils.getLogger(instance).error(exception.getMessage(), exception);
        }
    }

    static void add(String cameraId) {
        if (cameraManager == null) {
            return;
        }
        try {
            Integer facing = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
            if (facing == null || facing != CameraCharacteristics.LENS_FACING_EXTERNAL) {
                return;
            }
        } catch (CameraAccessException | IllegalArgumentException exception) {
            MediaUtils.getLogger(instance).error(exception.getMessage(), exception);
            return;
        }
        ExternalCameraInfo info = new ExternalCameraInfo();
        info.cameraId = cameraId;
        info.connectionType = hasUsbVideoDevice() ? ConnectionType.USB : ConnectionType.HDMI;
        synchronized (externalCameras) {
            externalCameras.put(cameraId, info);
        }
    }

    /** True while a USB device with a video interface is attached. */
    static boolean hasUsbVideoDevice() {
        Context context = AppInitializer.appContext;
        UsbManager usbManager = context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return false;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                    return true;
                }
            }
        }
        return false;
    }

    static ExternalCameraInfo first() {
        synchronized (externalCameras) {
            return externalCameras.isEmpty() ? null : externalCameras.values().iterator().next();
        }
    }

    /** True while an external camera is available to open. */
    public static boolean isAvailable() {
        return first() != null;
    }

    /** Sound is captured with the external camera's picture, so only while one is there. */
    public static boolean isAudioCaptureAvailable() {
        return isAvailable();
    }

    /** True when the external camera comes through the HDMI input, whose sound is the HDMI input's. */
    public static boolean isHdmiInputPreferred() {
        ExternalCameraInfo info = first();
        return info != null && info.connectionType == ConnectionType.HDMI;
    }
}
