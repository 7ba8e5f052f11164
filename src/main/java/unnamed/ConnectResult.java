package unnamed;

/**
 * What CameraFocusStateReader.open reports to ConnectionManager2.openConnection: how the session
 * setup ended, and the failure's text for the two failures whose message is passed on (connection
 * failed, initialization failed). openConnection maps the status by its ordinal, so the order of
 * Status is the order of its switch.
 */
public final class ConnectResult {
    public enum Status {
        SUCCEEDED,
        CANCELED,
        CONNECTION_FAILED,
        INITIALIZATION_FAILED,
        TRANSPORT_ERROR,
        TIMED_OUT,
        REJECTED,
        BUSY,
        NOT_SUPPORTED,
        USB_SETUP_ERROR
    }

    public final Status status;
    public final String message;

    public ConnectResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }
}
