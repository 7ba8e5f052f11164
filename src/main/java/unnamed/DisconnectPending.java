package unnamed;

/**
 * Another camera was selected while some are connected, and the user is asked to confirm that
 * they are disconnected first (ConnectorViewModel.onSelectConnector).
 */
public final class DisconnectPending extends ConnectState {
    @Override
    public String toString() {
        return "DisconnectPending";
    }
}
