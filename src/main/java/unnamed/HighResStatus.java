package unnamed;

/**
 * The "highResStatus" value that the analytics events carry (connect, monitoring, assist and LUT
 * events): sent as the constant's name.
 */
public enum HighResStatus {
    Enable,
    Disable
}
