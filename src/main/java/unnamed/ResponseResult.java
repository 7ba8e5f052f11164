package unnamed;

/**
 * The detail the camera gives with its reply to a stream setting list. StreamSettingCommand maps
 * it by ordinal to a SettingResult, so the order is that of the SettingResult values it stands
 * for; Undefined until a reply arrives.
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
    InvalidStreamModeSetting
}
