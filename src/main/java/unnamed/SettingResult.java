package unnamed;

/**
 * The outcome of sending one slot's stream settings to the camera (StreamSettingCommand): OK, a
 * plain refusal (NG), the field the camera rejected, or UNKNOWN_ERROR when the camera gave no
 * usable detail or the command could not be sent.
 */
public enum SettingResult {
    OK,
    NG,
    INVALID_URL,
    INVALID_PORT,
    INVALID_STREAM_KEY,
    INVALID_STREAM_LATENCY,
    INVALID_STREAM_TTL,
    INVALID_STREAM_CIPHERTYPE,
    INVALID_STREAM_CIPHERKEY,
    INVALID_STREAM_MODESETTING,
    UNKNOWN_ERROR
}
