package unnamed;

/**
 * A clip's play time counted in frames (frameCount in all, currentFrame the position) with the
 * text of its timecode.
 */
public abstract class ClipTime {
    public int frameCount;
    public int currentFrame;

    public static String formatFrames(TimecodeSource source, int frames) {
        return source.formatFrame(frames);
    }

    public abstract String getTimecodeText();
}
