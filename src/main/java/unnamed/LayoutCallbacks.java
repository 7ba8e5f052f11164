package unnamed;

/**
 * Brings a list of the connector screen back after a failed layout pass; kind names the screen's
 * lists (3: the device lists). The device lists are built again from the connection manager's
 * cameras, which hands the adapters a consistent list.
 */
public final class LayoutCallbacks implements RecoveryHandler {
    public final int kind;
    public ConnectorFragment target;

    public LayoutCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void recover() {
        target.viewModel.refreshDevices();
    }
}
