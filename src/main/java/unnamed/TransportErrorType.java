/*
 * Five kinds of transport error; nothing but their names and order is held.
 */
package unnamed;

public enum TransportErrorType {
    SocketClosed,
    Timeout,
    UsbSetupError,
    NotSupportedLiveViewStatus,
    Unknown;

    TransportErrorType() {
    }
}
