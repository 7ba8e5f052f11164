package unnamed;

/**
 * Why the camera refused to set up a session: it rejected this initiator, it is busy with another
 * one, it does not support the connection, or an unspecified failure.
 */
public enum InitializationFailure {
    FailRejectedInitiator,
    FailBusy,
    FailNotSupported,
    FailUnspecified
}
