package unnamed;

/**
 * The detail the camera gives with its reply to a stream setting list. StreamSettingCommand maps
 * it by ordinal to a SettingResult, so the order is that of the SettingResult values it stands
 * for; Undefined until a reply arrives.
 * The camera's codes are held by no file of the program and stay CODE_UNKNOWN, which no reply
 * matches (ResponseHandler logs such a reply's code and keeps the default).
 */
public enum ResponseResult {
    Undefined,
    OK,
    NG,
    InvalidUrl,
    InvalidPort,
    InvalidStreamKey,
    InvalidStreamLatency,
    InvalidStreamTtl,
    InvalidStreamCipherType,
    InvalidStreamCipherKey,
    InvalidStreamModeSetting;

    /** The code of a result whose wire value no file of the program holds. */
    public static final int CODE_UNKNOWN = -1;

    /** The camera's code (ResponseHandler matches the reply's parameter to it). */
    public final int value;

    ResponseResult() {
        this.value = CODE_UNKNOWN;
    }
}
