package unnamed;

public enum LiveViewError {
    SocketClosed,
    Timeout,
    UsbSetupError,
    NotSupportedLiveViewStatus,
    Unknown;

    LiveViewError() {
    }
}
