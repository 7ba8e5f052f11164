package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.View;

import java.net.BindException;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.Start;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorQrCodeTest {
    /** A camera's QR code gives the model, serial number and the credentials to connect with. */
    @Test
    public void cameraQrCodeGivesTheConnectionData() {
        QrCodeDecoder decoder = new QrCodeDecoder();
        assertEquals(ScanResult.SCAN_SUCCESS,
                decoder.parseQrCode("CONNECT:M:\"CAM-1\";S:\"0123\";U:\"admin\";P:\"secret\";F:\"AB12\";"));
        assertEquals("CAM-1", decoder.data.modelName);
        assertEquals("0123", decoder.data.serialNo);
        assertEquals("admin", decoder.data.userName);
        assertEquals("secret", decoder.data.password);
        assertEquals("AB12", decoder.data.fingerPrint);
    }

    @Test
    public void qrCodesThatCannotConnectAreRejected() {
        // Not a connection code at all.
        assertEquals(ScanResult.ILLEGAL_DATA, new QrCodeDecoder().parseQrCode("WIFI:S:cam;"));
        // An empty entry, and a value holding a colon.
        assertEquals(ScanResult.ILLEGAL_DATA, new QrCodeDecoder().parseQrCode("CONNECT:M:\"X\";;S:\"1\""));
        assertEquals(ScanResult.ILLEGAL_DATA, new QrCodeDecoder().parseQrCode("CONNECT:M:\"a:b\""));
        // Everything but the password: nothing to sign in with.
        assertEquals(ScanResult.EMPTY_DATA,
                new QrCodeDecoder().parseQrCode("CONNECT:M:\"CAM-1\";S:\"0123\";U:\"admin\""));
    }

    /**
     * A camera whose description offers the QR sign-in refuses the connector's first sign-in (code
     * 3): the sign-in dialog opens on its QR tab; its scan button asks for the camera permission,
     * and once that is granted opens the scanner, whose decode of the camera's code connects the
     * camera with the code's credentials (the camera stand-in, on the loopback address).
     */
    @Test
    public void aRefusedSignInsQrCodeScanConnectsTheCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.readBackOptIn(app);
        PreferenceStore.init(app);
        AppInitializer.init(app);
        StorageDir.initialize(app);
        ConnectionManager2 previousManager = ConnectionManager2.instance;
        CameraDeviceRegistry previousRegistry = CameraDeviceRegistry.INSTANCE;
        HandlerStateListener previousRelay = HandlerStateListener.sharedInstance;
        CameraDeviceRegistry.INSTANCE = null;
        ConnectionManager2.init();
        ConnectionManager2 manager = ConnectionManager2.instance;
        // The process start's event relay: the camera's device callback tells the screens through it.
        Bootstrap.start();
        // A search network that binds no Android network object: the descriptions come from this machine.
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.USB_TETHERING);
        NetworkInterfaceMonitor.instance = new NetworkInterfaceMonitor();
        NetworkInterfaceMonitor.instance.interfaceType = NetworkInterfaceType.USB_TETHERING;
        for (PreferenceKey gate : new PreferenceKey[]{PreferenceKey.EULA_AGREED_VERSION, PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION,
                PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, PreferenceKey.WHATS_NEW_CONFIRMED_VERSION,
                PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, PreferenceKey.LAST_EXECUTED_VERSION}) {
            PreferenceStore.put(gate, 1);
        }
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, true);
        CameraStandIn camera = null;
        // Another test run on this machine may hold the port for a moment: wait for it.
        for (long end = System.currentTimeMillis() + 60000; camera == null; ) {
            try {
                camera = new CameraStandIn(InetAddress.getLoopbackAddress(), CameraStandIn.PTP_PORT);
                camera.qrSetup = true;
                camera.loginRefusals = 1;
                camera.start(false);
            } catch (BindException busy) {
                camera = null;
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(200);
            }
        }
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            ConnectorFragment connector = null;
            for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ConnectorFragment) {
                    connector = (ConnectorFragment) fragment;
                }
            }
            // The search's find: the camera's descriptions, listed as ConnectorListTask lists it.
            String url = camera.baseUrl() + "/dd.xml";
            CameraDeviceInfo found = new CameraDeviceInfo(camera.udn, XmlParser.fetch(url), url);
            manager.connectorInfoMap.registerDevice(found.deviceLabel, found.config, found.fallbackConfig, found.registered,
                    found.qrSetupSupported, found.peer, found.usbDevice);
            CameraDevice2 device = manager.getConnectionSettings(camera.model, camera.serial);
            connector.viewModel.executeConnectDevice(device, null, null, null, null, false, null);
            ConnectorFragment shown = connector;
            await(() -> shown.connectionMonitor != null);
            QrCodeDialogView dialog = connector.connectionMonitor;
            assertEquals(View.VISIBLE, dialog.qrLayout.getVisibility());

            View scan = dialog.contentView.findViewById(R.id.qr_code_scan_button);
            scan.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(Manifest.permission.CAMERA, Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            scan.performClick();
            ShadowLooper.idleMainLooper();
            // The phone's camera decodes the camera's code: the scanner's single decode hands it on.
            MultiRoleHandler decoded = new MultiRoleHandler(11);
            decoded.target = dialog.scanController;
            decoded.barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(
                    new com.google.zxing.Result(camera.qrCode(), null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
            // Connected with the code's credentials, the monitor opens, as after the Wi-Fi connect.
            String model = camera.model, serial = camera.serial;
            await(() -> manager.getConnectionSettings(model, serial).isConnected()
                    && activity.currentContents == ContentsType.MONITOR);
            assertEquals(camera.password, manager.deviceAuthStore.find(camera.model, camera.serial).password);
        } finally {
            camera.stop();
            for (int i = 0; i < 100 && !manager.listConnectionSettings(true).isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            // The close's last news (the relay's post to the main thread) comes just after: it runs here, in
            // this test's app, and not in the next test's start.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            ConnectionManager2.instance = previousManager;
            CameraDeviceRegistry.INSTANCE = previousRegistry;
            HandlerStateListener.sharedInstance = previousRelay;
        }
    }

    /** Runs the main thread's work until the condition holds, up to 20 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
