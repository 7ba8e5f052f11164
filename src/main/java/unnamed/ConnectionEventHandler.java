package unnamed;

/** Takes the ConnectionEvent that the connector screen observes (ConnectorFragment.connectionEventHandler). */
public interface ConnectionEventHandler {
    void handle(ConnectionEvent event);
}
