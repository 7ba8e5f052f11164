package unnamed;

/**
 * The display string list types of SDIO_GetDisplayStringList, as their callers name them. Their
 * wire codes appear in no file: each holds NOT_KNOWN, which matches no type the camera reports
 * (fromCode gives Undefined for every received code).
 */
public enum DisplayListKey {
    Undefined(0),
    AllDisplayList(DisplayListKey.NOT_KNOWN),
    FTPServerNameDisplayList(DisplayListKey.NOT_KNOWN),
    FTPJobStatusDisplayList(DisplayListKey.NOT_KNOWN),
    MovieTransferExtensionValueInformationDisplayList(DisplayListKey.NOT_KNOWN),
    MovieTransferVideoCodecValueInformationDisplayList(DisplayListKey.NOT_KNOWN);

    public static final int NOT_KNOWN = -1;

    public final int code;

    DisplayListKey(int code) {
        this.code = code;
    }

    public static DisplayListKey fromCode(int code) {
        for (DisplayListKey key : values()) {
            if (key != Undefined && key.code != NOT_KNOWN && key.code == code) {
                return key;
            }
        }
        return Undefined;
    }
}
