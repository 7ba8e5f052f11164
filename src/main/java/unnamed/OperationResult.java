package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The result of an SDIO operation (CameraEventHandler kind 9, parameter 1): only OK releases the
 * pending operation as acquired; a result code no constant holds reads as INVALID. The camera's
 * codes are held by no file of the program and stay CODE_UNKNOWN, which no result code matches.
 */
public enum OperationResult {
    INVALID,
    OK;

    /** The code of a result whose wire value no file of the program holds. */
    public static final int CODE_UNKNOWN = -1;

    /** The results by their codes (the first constant of a code wins). */
    public static final Map<Integer, OperationResult> CODE_TABLE;

    static {
        Map<Integer, OperationResult> table = new HashMap<>();
        for (OperationResult result : values()) {
            table.putIfAbsent(result.code, result);
        }
        CODE_TABLE = Collections.unmodifiableMap(table);
    }

    public final int code;

    OperationResult() {
        this.code = CODE_UNKNOWN;
    }
}
