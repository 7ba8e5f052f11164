package jp.co.draratro.playmemoriesmobile.proremote.data.usb;

import android.app.Application;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;

import unnamed.UsbAttachReceiver;

/**
 * Registers the shared UsbAttachReceiver with the application once, at process start
 * (BaseApplication.onCreate), so that a camera attached over USB reaches the listeners that the
 * connector screen adds while it searches over USB. The registration lives as long as the process.
 */
public final class UsbHelper {

    private UsbHelper() {
    }

    public static void register(Application application) {
        application.registerReceiver(UsbAttachReceiver.INSTANCE,
                new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED));
    }
}
