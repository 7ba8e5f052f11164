package unnamed;

/**
 * A point that also carries the size and color used to draw its marker.
 */
public final class MarkerPoint extends FloatPoint {
    public final float size;
    public final int color;

    public MarkerPoint(float x, float y, float size, int color) {
        super(x, y);
        this.size = size;
        this.color = color;
    }
}
