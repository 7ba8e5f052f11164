package unnamed;

/**
 * What ConnectorViewModel.stepUpEvent carries (posted by DispatchTask2 kind 6) to the connector
 * screen, which hands it to its ConnectionEventHandler (MainFragmentHandler kind 4). No file
 * creates one or reads a member of it.
 */
public final class ConnectionEvent {
}
