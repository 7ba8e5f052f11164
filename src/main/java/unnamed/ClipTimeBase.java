package unnamed;

import java.util.ArrayList;

/**
 * A clip's LTC change table: its frame rate, whether frames count in half steps, and the
 * timecode changes (LtcTimecode) in table order, the first one giving the clip's start.
 */
public final class ClipTimeBase {
    public final double frameRate;
    public final boolean halfStep;
    public final ArrayList track;

    public ClipTimeBase(double frameRate, boolean halfStep, ArrayList track) {
        this.frameRate = frameRate;
        this.halfStep = halfStep;
        this.track = track;
    }
}
