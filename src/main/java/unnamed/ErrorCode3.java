package unnamed;

/**
 * The response code of a camera operation (PTP response codes), and the app's own errors of a
 * session that no response carries (code -1).
 */
public enum ErrorCode3 {
    Undefined(0x2000),
    OK(0x2001),
    GeneralError(0x2002),
    InvalidTransactionID(0x2004),
    IncompleteTransfer(0x2007),
    OperationNotSupported(0x2005),
    InvalidObjectFormatCode(0x200B),
    AccessDenied(0x200F),
    DeviceBusy(0x2019),
    InvalidParameter(0x201D),
    UsbSetupError(-1),
    NotSupportedLiveViewStatus(-1);

    public final int code;

    ErrorCode3(int code) {
        this.code = code;
    }

    /** The value of a response code; a code this list does not hold is Undefined. */
    public static ErrorCode3 fromCode(int code) {
        for (ErrorCode3 value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return Undefined;
    }
}
