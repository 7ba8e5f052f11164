/*
 * Turns a start and an end timecode plus a frame rate into a frame-count span and formats
 * positions within it. The constructor picks a frame mode from the whole frame rate, builds a
 * TimecodeSource from it, converts both timecodes to absolute frame numbers through its converter,
 * and stores the elapsed count in endFrame. The text getters then format currentFrame, endFrame,
 * or the start timecode shifted by currentFrame.
 */
package unnamed;

public final class TimecodeRange extends ClipTime {
    public static final AppLogger LOG = LoggerFactory.getLogger(TimecodeRange.class.getName());
    public final int endFrame;
    public final Timecode startCode;
    public final TimecodeSource frameFormat;
    public final int startFrame;
    /** The elapsed frame count of the last timecode the camera sent (DispatchTask2 kind 23). */
    public int lastElapsed;

    public TimecodeRange(Timecode timecode, Timecode timecode2, long framesPerThousandSeconds) {
        this.startCode = timecode;
        boolean dropFrame = timecode.dropFrame;
        // The long is cast to int before dividing, and the division truncates: 23976 gives 23,
        // while 29970 gives 29, which has no case and falls to the default.
        int rate = (int) framesPerThousandSeconds / 1000;
        // Frame mode codes, named as in the log message below
        int frameMode;
        switch (rate) {
            case 23:
            case 24:
                frameMode = 12;
                break;
            case 25:
                frameMode = 10;
                break;
            case 30:
                frameMode = dropFrame ? 9 : 8;
                break;
            case 50:
                frameMode = 10;
                break;
            case 60:
                frameMode = dropFrame ? 9 : 8;
                break;
            case 100:
                frameMode = 10;
                break;
            case 120:
                frameMode = dropFrame ? 9 : 8;
                break;
            default:
                frameMode = dropFrame ? 9 : 8;
                break;
        }
        LOG.info("frame mode=" + (frameMode == 1 ? "FLAG_DROP" : frameMode == 2 ? "FLAG_NTSC" : frameMode == 3 ? "FRAME_MODE_60" : frameMode == 4 ? "FRAME_MODE_59" : frameMode == 5 ? "FRAME_MODE_59D" : frameMode == 6 ? "FRAME_MODE_50" : frameMode == 7 ? "FRAME_MODE_30" : frameMode == 8 ? "FRAME_MODE_29" : frameMode == 9 ? "FRAME_MODE_29D" : frameMode == 10 ? "FRAME_MODE_25" : frameMode == 11 ? "FRAME_MODE_24" : frameMode == 12 ? "FRAME_MODE_23" : "null") + ". framesPerThousandSeconds=" + framesPerThousandSeconds + ". isDropFrame=" + dropFrame);
        this.frameFormat = new TimecodeSource(frameMode);
        String startText = timecode.format();
        TimecodeConverter converter = this.frameFormat.track;
        // A missing converter makes the start frame 0, and the end frame below likewise.
        this.startFrame = converter != null ? converter.frameOf(converter.parse(startText)) : 0;
        String endText = timecode2.format();
        TimecodeConverter endConverter = this.frameFormat.track;
        int endTotalFrame = endConverter != null ? endConverter.frameOf(endConverter.parse(endText)) : 0;
        // An end before the start wraps around the converter's full frame range
        int elapsed;
        // Example: with a day of 100 frames, start 90 and end 10 give 100 - 90 + 10 = 20.
        if (this.startFrame > endTotalFrame) {
            TimecodeConverter wrapConverter = this.frameFormat.track;
            elapsed = (wrapConverter != null ? wrapConverter.getFrameCountPerDay() : 0) - this.startFrame + endTotalFrame;
        } else {
            elapsed = endTotalFrame - this.startFrame;
        }
        LOG.debug("startTimeCode:" + timecode.format() + ", endTimeCode:" + timecode2.format() + ", startTotalFrameNum:" + this.startFrame + ", endTotalFrameNum:" + endTotalFrame + ", elapsedTime:" + elapsed);
        // endFrame holds the span length, not the absolute frame of the end timecode.
        this.endFrame = elapsed;
        currentFrame = 0;
    }

    public final int framesToCentiseconds(int frames) {
        // Rounds up, so any fraction of a centisecond counts whole, e.g. 1.231 s gives 124.
        return (int) Math.ceil(this.frameFormat.toSeconds(frames) * 100.0d);
    }

    /** framesToCentiseconds under the timecode receiver's name (DispatchTask2). */
    public final int toPosition(int frames) {
        return framesToCentiseconds(frames);
    }

    /**
     * Formats the offset from the start, not the absolute timecode.
     */
    public final String getPositionText() {
        return ClipTime.formatFrames(this.frameFormat, currentFrame);
    }

    @Override // ClipTime
    public final String getTimecodeText() {
        // The current offset passes through centiseconds, so it is rounded up before being added
        // to the start time in seconds.
        double offsetSeconds = framesToCentiseconds(currentFrame) / 100.0;
        String startText = this.startCode.format();
        TimecodeSource format = this.frameFormat;
        TimecodeConverter converter = format.track;
        double seconds = format.toSeconds(converter != null ? converter.frameOf(converter.parse(startText)) : 0) + offsetSeconds;
        TimecodeConverter frameConverter = format.track;
        // Converts seconds back to a frame number, adding 0.5 before truncating to round positive
        // values to the nearest frame; with no converter the frame is 0.
        return format.formatFrame(frameConverter != null ? (int) (frameConverter.frameRate * 1000.0 * seconds / format.timescale + 0.5) : 0);
    }

    public final String getDurationText() {
        return ClipTime.formatFrames(this.frameFormat, this.endFrame);
    }
}
