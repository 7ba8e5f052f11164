/*
 * Receives USB attach broadcasts through one shared INSTANCE and passes the attached UsbDevice
 * from the intent's device extra to every registered listener in the static listeners set, in the
 * order they were added.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class UsbAttachReceiver extends BroadcastReceiver {
    public static final ConstantHolder CALLBACK = new ConstantHolder(14);
    public static final UsbAttachReceiver INSTANCE = new UsbAttachReceiver();
    /**
     * A LinkedHashSet iterates in insertion order and holds each listener once.
     */
    public static final LinkedHashSet listeners = new LinkedHashSet<>();

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        // Any other action is ignored.
        if (ObjectChecks.areEqual(intent.getAction(), "android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
            MediaUtils.loggerFor(this).info("action USB device attached.");
            // getParcelableExtra returns null when the extra is absent, and listeners then receive
            // null.
            UsbDevice device = (UsbDevice)intent.getParcelableExtra("device", (Class<UsbDevice>)UsbDevice.class);
            Iterator iterator = listeners.iterator();

            // connect runs once per registered listener while the connector screen searches over
            // USB; with no listeners, nothing is handled.
            while (iterator.hasNext()) {
                ((UsbListener) iterator.next()).onUsbDeviceAttached(device);
            }
        }

    }
}
