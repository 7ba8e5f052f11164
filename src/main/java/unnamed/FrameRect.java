package unnamed;

/**
 * A frame of the live view's focus and framing metadata: its centre (x, y) and its size, in the
 * numerator units of the packet's denominators. The constructor takes the packet's read order,
 * with height before width.
 */
public final class FrameRect {
    public long x;
    public long y;
    public long width;
    public long height;

    public FrameRect() {
    }

    public FrameRect(long x, long y, long height, long width) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
    }

    @Override
    public final String toString() {
        return "{" + x + ", " + y + ", " + width + ", " + height + "}";
    }
}
