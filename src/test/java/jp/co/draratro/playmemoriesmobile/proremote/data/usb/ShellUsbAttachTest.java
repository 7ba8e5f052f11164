/*
 * Checks that once UsbHelper.register has run, an attach broadcast carrying a device reaches a
 * listener added to UsbAttachReceiver's listeners, and that the listener receives the very same
 * device object.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import unnamed.UsbAttachReceiver;
import unnamed.UsbListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShellUsbAttachTest {
    private final List<UsbDevice> told = new ArrayList<>();
    /**
     * The listener is kept in a field so tearDown removes the same instance that was added. The
     * listener list is static and outlives the test.
     */
    private final UsbListener listener = told::add;

    @After
    public void tearDown() {
        UsbAttachReceiver.listeners.remove(listener);
    }

    /** Once the process registered the receiver, an attached device reaches each searching listener. */
    @Test
    public void attachedDeviceReachesListener() {
        Application app = RuntimeEnvironment.getApplication();
        UsbHelper.register(app);
        UsbAttachReceiver.listeners.add(listener);
        // Shadow.newInstanceOf builds a UsbDevice without running its constructor. That is enough
        // here, since only the object's identity is checked.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);

        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        // The broadcast is delivered through the main looper, so the looper must be idled before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, told.size());
        assertSame(device, told.get(0));
    }
}
