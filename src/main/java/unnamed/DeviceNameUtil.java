package unnamed;

/**
 * Names of a camera connection's protocol code (ConnectionConfig.port) for the log: 3 is PTP over
 * IP, 4 PTP over USB; any other code has no name. It also holds the dynamic range optimizer's
 * wire values that CameraPropertyStore.parseDroMode compares.
 */
public final class DeviceNameUtil {

    private DeviceNameUtil() {
    }

    public static String protocolName(int port) {
        if (port == 3) {
            return "PTP-IP";
        }
        if (port == 4) {
            return "USB-PTP";
        }
        return "";
    }

    /** protocolName under the name ConnectionManager2's log calls. */
    public static String format(int port) {
        return protocolName(port);
    }

    /**
     * The dynamic range optimizer's wire value of int enum value n of parseDroMode's seventeen,
     * laid out as the other setting tables (EnableStatusCodec.code): 1 is 0xFFFF, n is n - 1.
     */
    public static int droCode(int n) {
        return EnableStatusCodec.code(n, 17);
    }

    /**
     * The int enum value of a movie file format's raw value (CameraPropertyStore.parseMovieCodec
     * switches on its ordinal), in the layout of the sibling tables (EnableStatusCodec): the 35
     * formats that parser names, Undefined 0xFFFF, the whole int compared; 1 (Undefined) when none
     * matches.
     */
    public static int movieCodecValue(int raw) {
        return EnableStatusCodec.value(raw, 0xFFFFFFFF, 35);
    }
}
