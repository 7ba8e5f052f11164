/*
 * Tests the USB path from an attached device to the connector's listener, under Robolectric with
 * the UsbPort shadow classes applied. setUp records every listener call in `told` and adds
 * UsbConnectionManager's state and permission callbacks to the static observer lists. `attach`
 * then registers a device with the shadow USB manager, and `UsbConnectionManager.connect` either
 * hands it straight on or, for an unpermitted device, waits on the permission receiver's answer.
 * The last test opens a full session with a camera attached through UsbPort and checks that
 * session and its live view. tearDown resets every static so that no test sees another's listeners
 * or state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.UsbPort;
import jp.co.draratro.playmemoriesmobile.proremote.data.usb.UsbPermissionReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class,
        shadows = {UsbPort.Manager.class, UsbPort.Connection.class, UsbPort.Request.class})
public class ConnectorUsbSearchTest {
    // Holds each listener call in order: the permitted device itself, or the string "denied".
    private final List<Object> told = new ArrayList<>();
    private UsbManager usbManager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer.appContext = context;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Both listener methods only record their call, so the tests check what reached the
        // listener and in what order.
        UsbConnectionManager.listener = new UsbDeviceListener() {
            @Override
            public void onUsbDevicePermitted(UsbDevice device) {
                told.add(device);
            }

            @Override
            public void onUsbPermissionDenied() {
                told.add("denied");
            }
        };
        // These two registrations let an access state change and a permission result reach
        // UsbConnectionManager, which the refusal test relies on.
        UsbDeviceManager.observers.add(UsbConnectionManager.stateCallback);
        UsbPermissionEvents.callbacks.add(UsbConnectionManager.permissionCallback);
    }

    @After
    public void tearDown() {
        // All of these are statics, so each one is reset to keep later tests from seeing this
        // test's callbacks or permission state.
        UsbConnectionManager.listener = null;
        UsbDeviceManager.observers.clear();
        UsbPermissionEvents.callbacks.clear();
        UsbDeviceManager.accessState = null;
        UsbDeviceManager.permittedDevice = null;
        UsbPermissionReceiver.pendingCallback = null;
    }

    private UsbDevice attach(boolean permitted) {
        // Creates the device without its constructor and sets `mName` by hand, so `getDeviceName`
        // returns the path.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        // Registers the device with the shadow manager, with the given permission already held or
        // not.
        Shadows.shadowOf(usbManager).addOrUpdateUsbDevice(device, permitted);
        return device;
    }

    /** A camera the app may already use reaches the connector screen's listener at once. */
    @Test
    public void permittedCameraIsHandedOn() {
        UsbDevice device = attach(true);

        UsbConnectionManager.connect(null);

        // Exactly one call, and it is the device, so no permission was asked for.
        assertEquals(1, told.size());
        assertSame(device, told.get(0));
    }

    /** Otherwise the user is asked, and the refusal that the permission receiver gets reaches the listener. */
    @Test
    public void refusedCameraIsReported() {
        attach(false);

        UsbConnectionManager.connect(null);
        // A pending callback shows the user was asked; without one the receiver would ignore the
        // answer below.
        assertNotNull(UsbPermissionReceiver.pendingCallback);
        // The receiver is called directly with a refusal, as the system would deliver it.
        new UsbPermissionReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(UsbConnectionManager.ACTION_USB_PERMISSION).putExtra("permission", false));

        assertEquals(1, told.size());
        assertEquals("denied", told.get(0));
    }

    /**
     * A permitted USB camera's session runs over the device (protocol 2: UsbCameraConnection,
     * RequestQueue, SessionController on the interrupt endpoint): the reader opens it, the camera
     * took the session start as PTP-over-USB containers, the store holds its ISO, and an attached
     * live view callback keeps asking for the camera's live view frames.
     */
    @Test
    public void aPermittedCameraOpensItsSessionOverUsbWithItsValuesAndLiveView() throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        ConnectionManager2.init();
        CameraStandIn camera = new CameraStandIn(java.net.InetAddress.getLoopbackAddress(), 0);
        // Attaching gives a UsbDevice whose traffic goes to the camera object rather than to its
        // network port.
        UsbDevice device = UsbPort.attach(camera);
        // Protocol 2 selects the USB path, and the device's name and object are passed along.
        CameraFocusStateReader reader = new CameraFocusStateReader(new CommunicationSettingData(2, "", "", camera.model,
                camera.serial, camera.firmware, device.getDeviceName(), 0, null, device), null, null, null);
        try {
            assertEquals(ConnectResult.Status.SUCCEEDED, reader.open(null).status);
            assertTrue(camera.usb);
            // Each recorded operation is an int array with its code at index 0, and the session's
            // first one is OpenSession.
            assertEquals(PtpOperationCode.OpenSession.code, camera.operations.get(0)[0]);
            // The ISO value that the camera reported is read back from the store after the open.
            assertEquals(800, reader.cameraSettings.getIntValue(CameraPropertyCode.ISOSensitivity));

            // The live view: each answered frame (parsed and handed on) asks for the next one.
            ReceiverState state = new ReceiverState();
            state.listeners = new ArrayList();
            StreamCallback callback = new StreamCallback();
            callback.state = state;
            reader.cameraSettings.session.attachLiveView(callback, reader.isStreamEnabled());
            // Waits up to 10 s, polling every 50 ms; three or more frames show that each answer
            // led to a further request.
            for (long end = System.currentTimeMillis() + 10000; camera.liveViewFrames < 3 && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
            }
            assertTrue(camera.liveViewFrames >= 3);
        } finally {
            // Closing in finally ends the session even when an assertion above fails.
            reader.close(true);
        }
    }
}
