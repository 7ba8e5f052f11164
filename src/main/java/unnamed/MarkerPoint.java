package unnamed;

/**
 * A center candidate of a QR code finder pattern: the point, the module size estimated there and
 * how many scans confirmed it.
 */
public final class MarkerPoint extends FloatPoint {
    public final float moduleSize;
    public final int count;

    public MarkerPoint(float x, float y, float moduleSize, int count) {
        super(x, y);
        this.moduleSize = moduleSize;
        this.count = count;
    }
}
