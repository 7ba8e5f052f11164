/*
 * Runnable that updates the connection state of a ConnectorViewModel, with action choosing the
 * update; presenter must be set before run is called.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {
    public final int action;
    public ConnectorViewModel presenter;

    public ActionRunnable3(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // Action 0 refreshes the connector list from ConnectionManager2 and sets the state to
        // IDLE; any other action sets WIFI_ONLY.
        switch (this.action) {
            case 0:
                int flag = ConnectorViewModel.NO_FLAG;
                ConnectorViewModel connectorViewModel = this.presenter;
                connectorViewModel.onConnectorsUpdated(ConnectionManager2.instance.listConnectionSettings(false));
                connectorViewModel.connectState.setValue(ConnectState.IDLE);
                return;
            default:
                this.presenter.connectState.setValue(ConnectState.WIFI_ONLY);
                return;
        }
    }
}
