package unnamed;

/**
 * The state of a camera remote-control session. RemoteControlSession.dispatchStateToListener keys
 * its callbacks on the ordinal, so the order is fixed: Uninitialized and SwitchingSession deliver
 * nothing, Terminated runs the module's observer update.
 */
public enum SessionState {
    Uninitialized,
    ConnectionFailed,
    TransportErrorOccurred,
    TransportErrorOccurredBySocketClosed,
    InitializationFailed,
    Initialized,
    TransactionTimedOut,
    Terminated,
    InitializationRejected,
    SwitchingSession,
    FailBusy,
    NotSupported,
    UsbSetupError,
    NotSupportedLiveViewStatus
}
