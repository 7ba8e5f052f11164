package unnamed;

/**
 * Whether the camera reports a property as enabled (True), disabled (False) or shown only
 * (DispOnly). The property store's listings switch on ordinal(): True is 1 and DispOnly 2.
 */
public enum GetSetFlag {
    False,
    True,
    DispOnly;

    /**
     * The flag of a property description's byte (DataCollector): the camera sends 0, 1 or 2 in
     * this order; an unknown byte is logged and read as False.
     */
    public static GetSetFlag fromCode(int code) {
        GetSetFlag[] flags = values();
        if (code >= 0 && code < flags.length) {
            return flags[code];
        }
        LogUtils.logWithPrefix(code, "]", new StringBuilder("unknown code ["));
        return False;
    }
}
