package unnamed;

/**
 * The command a control job list event answers (CameraEventHandler kind 6, parameter 1): an
 * OperationStateListener reacts only to the event of the EventParam it was sent with
 * (RemoteControlSession.sendCommandWithData). The camera's codes are held by no file of the
 * program and stay CODE_UNKNOWN; an event code no constant holds is logged and read as Undefined.
 */
public enum EventParam {
    Undefined;

    /** The code of a parameter whose wire value no file of the program holds. */
    public static final int CODE_UNKNOWN = -1;

    public final int code;

    EventParam() {
        this.code = CODE_UNKNOWN;
    }
}
