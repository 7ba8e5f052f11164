package unnamed;

/**
 * The type of a control job list event (CameraEventHandler kind 6, parameter 0): OK completes the
 * OperationStateListener that waits for the event's EventParam, any other type fails it. The
 * camera's codes for the types are held by no file of the program and stay CODE_UNKNOWN, which no
 * event code matches; an event code no constant holds is logged and read as Undefined.
 */
public enum EventType {
    Undefined,
    OK;

    /** The code of a type whose wire value no file of the program holds. */
    public static final int CODE_UNKNOWN = -1;

    public final int code;

    EventType() {
        this.code = CODE_UNKNOWN;
    }
}
