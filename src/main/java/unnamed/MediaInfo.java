package unnamed;

/**
 * The media a VideoPlayer plays and the clip's time base, as VideoPlayerController.createPlayer
 * builds it from the clip's source (TransferState.buildSource): the path, and what the controller
 * calls its referer and cookie, the user name and password that a camera's (HTTP) clip comes with
 * (ListenerAdapter hands on the clip's getUserName and getPassword; "" for a file); the start
 * timecode, the frame rate and the timecode flag that the seek bar counts frames by; the played
 * range in frames (rangeStart to rangeEnd, which setRange moves), the clip's length in frames and
 * in milliseconds.
 */
public final class MediaInfo {
    public final String path;
    public final String referer;
    public final String cookie;
    public final String startTimecode;
    public final boolean autoFrameRate;
    public int rangeStart;
    public int rangeEnd;
    public final int frameCount;
    public final long duration;
    public final String frameRate;
    /** The frame counter the clip's timecode uses (SmpteTimecode's, as getSeconds reads it). */
    public final TimecodeSource timeBase;

    public MediaInfo(String path, String referer, String cookie, String startTimecode, boolean autoFrameRate, int rangeStart, int rangeEnd, int frameCount, long duration, String frameRate) {
        this.path = path;
        this.referer = referer;
        this.cookie = cookie;
        this.startTimecode = startTimecode;
        this.autoFrameRate = autoFrameRate;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.frameCount = frameCount;
        this.duration = duration;
        this.frameRate = frameRate;
        SmpteTimecode clip = new SmpteTimecode(frameCount, startTimecode, frameRate, autoFrameRate);
        this.timeBase = SmpteTimecode.getFrameRateInfo(clip.clipTimeBase.frameRate, clip.currentTimecode.dropFrame, autoFrameRate);
    }

    /** The play time of a frame in milliseconds: frame 30 of a 29.97p clip is at 1001 ms. */
    public long toMillis(int frame) {
        return Math.round(timeBase.toSeconds(frame) * 1000.0);
    }

    /** The frame shown at a play time, the nearest one: 1001 ms of a 29.97p clip is frame 30. */
    public int toFrame(long millis) {
        TimecodeConverter track = timeBase.track;
        if (track == null) {
            return 0;
        }
        return (int) Math.round(millis * track.frameRate / timeBase.timescale);
    }

    /** A frame within the played range. */
    public int clamp(int frame) {
        return Math.max(rangeStart, Math.min(rangeEnd, frame));
    }
}
