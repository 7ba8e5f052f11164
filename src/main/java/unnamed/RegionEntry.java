package unnamed;

/**
 * One AF tracking target area of a live view frame's focal frame info (FocusMetadata.parse): its
 * type and status (held as ints, 1-based) and the point it marks (a frame of no size).
 */
public final class RegionEntry {
    public final int kind;
    public final boolean flag;
    public int type;
    public int status;
    public FrameRect frame;

    public RegionEntry(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
