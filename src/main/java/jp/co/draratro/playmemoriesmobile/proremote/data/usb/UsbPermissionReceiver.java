/*
 * Handles the app's USB permission broadcast and passes the result to UsbDeviceManager, but only
 * while pendingCallback is non-null, which marks a request as outstanding. On a grant the device
 * goes to onPermissionGranted. On a denial accessState becomes ACCESS_PERMISSION_DENIED and every
 * observer's onStateChanged is called.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import java.util.Iterator;

import unnamed.ConstantHolder;
import unnamed.ObjectChecks;
import unnamed.UsbStateObserver;
import unnamed.UsbAccessState;
import unnamed.UsbDeviceManager;
import unnamed.Assertions;

public final class UsbPermissionReceiver extends BroadcastReceiver {

    public static ConstantHolder pendingCallback;

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        if (ObjectChecks.areEqual(intent.getAction(), "jp.co.draratro.playmemoriesmobile.proremote.USB_PERMISSION")) {
            // A missing permission extra defaults to false and is handled as a denial.
            if (intent.getBooleanExtra("permission", false)) {
                UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device", UsbDevice.class);
                // If there is no device extra, pendingCallback stays set, so the request remains
                // pending.
                if (usbDevice != null && pendingCallback != null) {
                    Assertions.logVerbose("USB Permission granted");
                    // This is cleared before notifying, so a repeated broadcast for the same
                    // request is ignored.
                    pendingCallback = null;
                    UsbDeviceManager.INSTANCE.onPermissionGranted(usbDevice);
                    return;
                }
                return;
            }
            if (pendingCallback != null) {
                Assertions.logVerbose("USB Permission denied");
                pendingCallback = null;
                UsbDeviceManager manager = UsbDeviceManager.INSTANCE;
                // The state is set before the loop, so each observer sees the denied state when it
                // is notified.
                UsbDeviceManager.accessState = UsbAccessState.ACCESS_PERMISSION_DENIED;
                Iterator iterator = UsbDeviceManager.observers.iterator();
                iterator.getClass();
                while (iterator.hasNext()) {
                    ((UsbStateObserver) iterator.next()).onStateChanged();
                }
            }
        }
    }
}
