package unnamed;

/**
 * The protocol of a streaming target offered on the monitor: RTMP or SRT. The streaming setting
 * sends them as stream kinds 1 and 2 (StreamProtocol's codes).
 */
public enum RecordingMode {
    RTMP,
    SRT
}
