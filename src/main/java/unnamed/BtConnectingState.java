package unnamed;

/**
 * The Bluetooth connect right after pairing (OperationTag.AfterPairingContinuousConnection, which
 * TaskDispatcher kind 2 starts): the steps of the continuous connection (WriteCharacteristicState:
 * connect, discover the services, write the connection characteristic, then read the camera's
 * device info) with the wait BondCommandRunner gives it (60 s for a camera that is off, else
 * 30 s). listener is the pairing callback that hears the result.
 */
public final class BtConnectingState extends WriteCharacteristicState {
    public PairCallback listener;

    public BtConnectingState(BondCommandRunner runner, BleGattController gattController, OperationTag tag, int timeout, PairCallback listener) {
        super(runner, gattController, tag, timeout, listener);
        this.listener = listener;
    }
}
