package unnamed;

import android.util.Range;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LiveViewFpsMode;

/**
 * A capture frame rate the HDMI/UVC receiver can be set to, with its frame-rate family.
 */
public enum VideoProfile {
    /** No fixed rate: the receiver takes getFrameRateRange, or a preferred fixed rate once one is chosen. */
    Auto(0, Band.Others),
    Fps24(24, Band.Format24),
    Fps25(25, Band.Pal),
    Fps30(30, Band.Ntsc),
    Fps50(50, Band.Pal),
    Fps60(60, Band.Ntsc);

    public final int frameRate;
    public final Band band;

    VideoProfile(int frameRate, Band band) {
        this.frameRate = frameRate;
        this.band = band;
    }

    public boolean isAuto() {
        return this == Auto;
    }

    /** The live-view fps mode this rate serves: 50 and 60 fps are High, lower rates Low. */
    public LiveViewFpsMode getMode() {
        return isAuto() ? LiveViewFpsMode.None : frameRate >= 50 ? LiveViewFpsMode.High : LiveViewFpsMode.Low;
    }

    /** The fixed AE target range of this rate. */
    public Range<Integer> toRange() {
        return new Range<>(frameRate, frameRate);
    }
}
