package unnamed;

import java.util.HashMap;

/**
 * A shutter information type of SDIO_GetShutterInformation, known by its 32-bit code: the code the
 * event names is requested, and the dataset keys its lists by the same codes. One instance per code,
 * so the types serve as map keys.
 */
public final class ShutterInfoType {
    private static final HashMap<Long, ShutterInfoType> TYPES = new HashMap<>();

    public final long code;

    private ShutterInfoType(long code) {
        this.code = code;
    }

    public static synchronized ShutterInfoType fromCode(long code) {
        ShutterInfoType type = TYPES.get(code);
        if (type == null) {
            type = new ShutterInfoType(code);
            TYPES.put(code, type);
        }
        return type;
    }

    @Override
    public String toString() {
        return HexUtil.longToHexString(code);
    }
}
