/*
 * A palette entry whose identity is only its int key: equals and hashCode ignore ranges and stops.
 * As a result, two entries with the same key collide in sets and maps even if their contents
 * differ. Both stops share the same y coordinate.
 */
package unnamed;

public final class PaletteKey {

    public final int key;

    public final int[] ranges;

    public final FloatPoint[] stops;

    public PaletteKey(int key, int left, int right, int y, int[] ranges) {
        this.key = key;
        this.ranges = ranges;
        this.stops = new FloatPoint[]{new FloatPoint(left, (float) y), new FloatPoint(right, (float) y)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PaletteKey)) {
            return false;
        }
        return this.key == ((PaletteKey) obj).key;
    }

    @Override
    public final int hashCode() {
        return this.key;
    }
}
