package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The result of an SDIO operation (CameraEventHandler kind 9, parameter 1): only OK releases the
 * pending operation as acquired; a result code no constant holds reads as INVALID. No file holds
 * the camera's codes: they follow the layout of the control results (ControlStatus: INVALID
 * 0xFFFF, OK 1), so a camera's OK reads as OK (the clip flag it took).
 */
public enum OperationResult {
    INVALID(0xFFFF),
    OK(1);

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

    OperationResult(int code) {
        this.code = code;
    }
}
