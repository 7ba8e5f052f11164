package unnamed;

/**
 * When the auto snapshot is taken, as the monitor reports it with the snapshot's status
 * (MonitorFragment): at the recording's start, at its start and stop, at its stop, or by hand.
 */
public enum AtStartType {
    AtStart,
    AtStartAndStop,
    AtStop,
    Manual
}
