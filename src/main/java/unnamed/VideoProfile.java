package unnamed;

/**
 * A capture frame rate the HDMI/UVC receiver can be set to, with its frame-rate family.
 */
public enum VideoProfile {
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
}
