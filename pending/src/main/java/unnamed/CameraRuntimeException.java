package unnamed;

public final class CameraRuntimeException extends BaseException {
    /**
     * This constructor creates a new instance with the given message.
     *
     * @param body The message string.
     */
    public CameraRuntimeException(String body) {
        // The message-only form passes no cause, flag false and code 1.
        super(body, null, false, 1);
    }

    public CameraRuntimeException(String body, Throwable cause, boolean flag, int code) {
        super(body, cause, flag, code);
    }
}
