package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import jp.co.draratro.playmemoriesmobile.proremote.data.usb.UsbPermissionReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorUsbPermissionTest {
    private static final String ACTION = "jp.co.draratro.playmemoriesmobile.proremote.USB_PERMISSION";

    /**
     * Hands the system's answer to the receiver that the manifest declares for ACTION (the test
     * runner is not given the manifest, so the receiver is called as the system would call it).
     */
    private static void answer(boolean granted) {
        Context context = RuntimeEnvironment.getApplication();
        new UsbPermissionReceiver().onReceive(context, new Intent(ACTION).putExtra("permission", granted));
    }

    @After
    public void tearDown() {
        UsbDeviceManager.observers.clear();
        UsbDeviceManager.accessState = null;
        UsbPermissionReceiver.pendingCallback = null;
    }

    /** The user's "no" reaches the receiver, which marks the access denied and tells the observers. */
    @Test
    public void deniedPermissionIsReportedToTheObservers() {
        AtomicInteger told = new AtomicInteger();
        UsbDeviceManager.observers.add(told::incrementAndGet);
        UsbPermissionReceiver.pendingCallback = new ConstantHolder(1);

        answer(false);

        assertEquals(UsbAccessState.ACCESS_PERMISSION_DENIED, UsbDeviceManager.accessState);
        assertEquals(1, told.get());
        assertNull(UsbPermissionReceiver.pendingCallback);
    }

    /** An answer that nobody asked for (no pending request) changes nothing. */
    @Test
    public void answerWithoutRequestIsIgnored() {
        AtomicInteger told = new AtomicInteger();
        UsbDeviceManager.observers.add(told::incrementAndGet);

        answer(false);

        assertNull(UsbDeviceManager.accessState);
        assertEquals(0, told.get());
    }
}
