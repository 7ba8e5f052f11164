package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.Iterator;

import jp.co.draratro.playmemoriesmobile.proremote.data.usb.UsbPermissionReceiver;

/**
 * Asks the user for access to an attached USB camera and hands the answer to the connector
 * screen's listener. The answer comes back as the USB_PERMISSION broadcast to
 * UsbPermissionReceiver, which records it in UsbDeviceManager; while the screen searches over USB
 * (ConnectorViewModel.startUsbSearch), permissionCallback (in UsbPermissionEvents) passes on the
 * permitted device and stateCallback (in UsbDeviceManager.observers) the refusal.
 */
public final class UsbConnectionManager {
    public static final String ACTION_USB_PERMISSION = "jp.co.draratro.playmemoriesmobile.proremote.USB_PERMISSION";
    /** Set while the connector screen searches over USB; null otherwise. */
    public static UsbDeviceListener listener;
    public static final UsbStateObserver stateCallback = UsbConnectionManager::onAccessChanged;
    public static final java.util.function.Consumer<UsbDevice> permissionCallback = device -> {
        if (listener != null) {
            listener.onUsbDevicePermitted(device);
        }
    };
    /**
     * Registered with UsbAttachReceiver while the screen searches over USB: an attached device is
     * connected (the search may have ended before the broadcast arrived, then nothing happens).
     */
    public static final UsbListener attachCallback = device -> {
        if (listener != null) {
            connect(device);
        }
    };

    private UsbConnectionManager() {
    }

    /**
     * Connects device, or the first attached device when device is null (nothing happens when
     * none is attached). A device the app may already use is reported as permitted at once;
     * otherwise the system asks the user.
     */
    public static void connect(UsbDevice device) {
        Context context = AppInitializer.appContext;
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (device == null) {
            Iterator<UsbDevice> attached = manager.getDeviceList().values().iterator();
            if (!attached.hasNext()) {
                return;
            }
            device = attached.next();
        }
        if (manager.hasPermission(device)) {
            UsbDeviceManager.INSTANCE.onPermissionGranted(device);
            return;
        }
        UsbPermissionReceiver.pendingCallback = new ConstantHolder(device.getDeviceId());
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        // The system adds the device and the answer to the intent, so it must stay mutable.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
        manager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, flags));
    }

    private static void onAccessChanged() {
        UsbDeviceListener current = listener;
        if (current == null) {
            return;
        }
        if (UsbDeviceManager.accessState == UsbAccessState.ACCESS_PERMISSION_DENIED) {
            current.onUsbPermissionDenied();
        }
    }
}
