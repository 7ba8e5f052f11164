package unnamed;

/**
 * The operation an operation-state event names (CameraEventHandler kind 8, parameter 1), handed
 * with the event's single-bit flags to the data collector's managers. The camera's codes are held
 * by no file of the program and stay CODE_UNKNOWN; an event code no constant holds is logged and
 * read as Undefined.
 */
public enum OperationType {
    Undefined;

    /** The code of an operation whose wire value no file of the program holds. */
    public static final int CODE_UNKNOWN = -1;

    public final int code;

    OperationType() {
        this.code = CODE_UNKNOWN;
    }
}
