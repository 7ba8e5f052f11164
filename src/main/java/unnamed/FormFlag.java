package unnamed;

/**
 * Whether a property can only be read (Get) or also written (GetSet), as a property description
 * reports it.
 */
public enum FormFlag {
    Get(0x00),
    GetSet(0x01),
    Undefined(-1);

    public final int code;

    FormFlag(int code) {
        this.code = code;
    }

    /**
     * Only the low 8 bits are compared. An unknown code is logged and gives Undefined.
     */
    public static FormFlag fromCode(int value) {
        for (FormFlag formFlag : values()) {
            if (formFlag.code == (value & 0xFF)) {
                return formFlag;
            }
        }
        LogUtils.logWithPrefix(value, "]", new StringBuilder("unknown code ["));
        return Undefined;
    }
}
