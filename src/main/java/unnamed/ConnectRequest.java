package unnamed;

/**
 * A Bluetooth connect that the connector list asks for while a camera's connection settings are
 * connected: it runs once the user confirms (ConnectorViewModel.showConnectDialogOrRun), the same
 * connectBle the list runs at once when none are.
 */
public final class ConnectRequest implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public ConnectorViewModel viewModel;
    public BluetoothPeerInfo device;
    public ConnectAction action;

    @Override
    public kotlin.Unit invoke() {
        this.viewModel.connectBle(this.device, this.action);
        return kotlin.Unit.INSTANCE;
    }
}
