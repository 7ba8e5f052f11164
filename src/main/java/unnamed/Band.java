package unnamed;

/**
 * The frame-rate family of an HDMI/UVC capture rate: 24p, PAL (25/50p), NTSC (30/60p) or any other
 * rate.
 */
public enum Band {
    Format24,
    Pal,
    Ntsc,
    Others;

    /**
     * The family of a whole frames-per-second rate: 24 is Format24, 25 and 50 are Pal, 30 and 60
     * are Ntsc, any other rate is Others.
     */
    public static Band lookup(int fps) {
        switch (fps) {
            case 24:
                return Format24;
            case 25:
            case 50:
                return Pal;
            case 30:
            case 60:
                return Ntsc;
            default:
                return Others;
        }
    }
}
