package unnamed;

/**
 * The steps of a Bluetooth command: connect, change the MTU, discover the services, talk to the
 * characteristics, finished.
 */
public enum CommandState {
    Connect,
    ChangeMtu,
    DiscoverServices,
    Communication,
    Finished
}
