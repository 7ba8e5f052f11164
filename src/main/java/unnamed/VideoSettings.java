package unnamed;

/**
 * What VideoEncoder encodes a local recording at: frame size, frame rate and bit rate
 * (StreamRecordingController.startRecording picks the bit rate from the height).
 */
public final class VideoSettings {
    public int width;
    public int height;
    public int frameRate;
    public int bitRate;
}
