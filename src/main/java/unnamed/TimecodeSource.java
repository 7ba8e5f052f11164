package unnamed;

import java.util.Locale;

/**
 * A timecode format: the frame counter (track) and the timescale in which its rate is given, so
 * that frames per second are track.frameRate * 1000 / timescale. The frame modes are numbered as
 * TimecodeRange logs them: 3 = 60, 4 = 59.94, 5 = 59.94 drop-frame, 6 = 50, 7 = 30, 8 = 29.97,
 * 9 = 29.97 drop-frame, 10 = 25, 11 = 24, 12 = 23.976 frames a second; any other counts 30.
 */
public final class TimecodeSource {
    public TimecodeConverter track;
    public long timescale;

    /**
     * No counter yet: the caller sets track and timescale.
     */
    public TimecodeSource() {
    }

    public TimecodeSource(int frameMode) {
        this.track = new TimecodeConverter(frameRateOf(frameMode), frameMode);
        this.timescale = 1000L;
    }

    public static double frameRateOf(int frameMode) {
        switch (frameMode) {
            case 3:
                return 60.0;
            case 4:
            case 5:
                return 60000.0 / 1001.0;
            case 6:
                return 50.0;
            case 8:
            case 9:
                return 30000.0 / 1001.0;
            case 10:
                return 25.0;
            case 11:
                return 24.0;
            case 12:
                return 24000.0 / 1001.0;
            default:
                return 30.0;
        }
    }

    /**
     * The play time of a frame count in seconds; 0 without a counter.
     */
    public final double toSeconds(int frames) {
        if (track == null || track.frameRate == 0.0) {
            return 0.0;
        }
        return frames * (double) timescale / (track.frameRate * 1000.0);
    }

    /**
     * A frame's label "HH:MM:SS:FF" ("HH:MM:SS.FF" when counting drop-frame, as Timecode.format
     * writes it); empty without a counter.
     */
    public final String formatFrame(int frame) {
        if (track == null) {
            return "";
        }
        PackedValue label = track.timecodeAt(frame);
        return String.format(Locale.US, "%02d:%02d:%02d%s%02d", BcdCodec.fromBcd(label.getAlphaByte()),
                BcdCodec.fromBcd(label.getRedByte()), BcdCodec.fromBcd(label.getGreenByte()),
                track.dropFrame ? "." : ":", BcdCodec.fromBcd(label.getBlueByte()));
    }
}
