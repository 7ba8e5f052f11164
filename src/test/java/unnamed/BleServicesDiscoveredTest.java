package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
