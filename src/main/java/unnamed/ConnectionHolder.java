package unnamed;

/**
 * Holds the connector screen's view model for the connection it keeps (ConnectorFragment sets
 * owner when it builds the model; ConnectorViewModel.connectionHolder keeps it).
 */
public final class ConnectionHolder {
    public Object owner;
}
