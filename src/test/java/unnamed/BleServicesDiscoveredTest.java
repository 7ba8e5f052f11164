package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.LinkedHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.HostRadio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleServicesDiscoveredTest {

    /**
     * A finished GATT service discovery reaches the pairing that waits for it: on a link whose
     * camera offers no pairing service, the pairing ends (missing characteristics) and its tag
     * returns to the idle command.
     */
    @Test
    public void theServiceDiscoveryReachesThePairing() {
        BluetoothPeerInfo peer = new BluetoothPeerInfo();
        peer.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        BondCommandRunner runner = BleCommandSender.INSTANCE.findRunner(peer);
        BondingGattCallback pairing = (BondingGattCallback) runner.createCommand(peer, OperationTag.Pairing, new PairCallback(1));
        runner.active.put(OperationTag.Pairing, pairing);
        // Where update() leaves it once the MTU is set and discovery has started.
        pairing.state = CommandState.DiscoverServices;

        runner.factory.onServicesDiscovered(null, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CommandState.Finished, pairing.state);
        assertSame(runner.bondReceiver, runner.active.get(OperationTag.Pairing));
    }

    /**
     * A camera the LE scan found (the camera stand-in's Bluetooth side, through the host's radio)
     * is paired as the connector's pairing flow starts it (ContinuousConnection): the link opens,
     * the pairing characteristic is written, the camera's device info is read, then its Wi-Fi
     * status and credentials (SSID, passphrase, BSSID).
     */
    @Test
    @Config(application = android.app.Application.class, shadows = {HostRadio.HostGatt.class})
    public void aCameraTheScanFoundIsPairedAndItsDeviceInfoAndWifiCredentialsAreRead() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        CameraStandIn camera = new CameraStandIn(InetAddress.getLoopbackAddress(), 0);
        ByteArrayOutputStream told = new ByteArrayOutputStream();
        camera.log = new PrintStream(told, true);
        CameraBluetoothStandIn bluetooth = new CameraBluetoothStandIn(camera);
        HostRadio.start("127.0.0.1", bluetooth.serve(0));
        BluetoothScanManager scanner = new BluetoothScanManager();
        scanner.values = new RemoteEventType[] {RemoteEventType.Any};
        scanner.timeoutSec = 1;
        BluetoothScanManager.handleScanResult(scanner, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bluetooth.address), bluetooth.scanRecord(), -50);
        BluetoothPeerInfo peer = (BluetoothPeerInfo) ((LinkedHashMap) scanner.store).get(bluetooth.address);

        CameraConnectionManager.targetDevice = peer;
        assertTrue(BleCommandSender.INSTANCE.startCommand(peer, OperationTag.ContinuousConnection, new PairCallback(1)));
        for (int i = 0; i < 200 && !told.toString().contains("read 0000cc0c"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        camera.stop();

        assertTrue(bluetooth.paired);
        assertEquals("CAM-A1", BleCommandSender.INSTANCE.findRunner(peer).getBondInfo().deviceInfo.baseUrl);
        assertTrue(told.toString(), told.toString().contains("read 0000cc06") && told.toString().contains("read 0000cc0c"));
    }
}
