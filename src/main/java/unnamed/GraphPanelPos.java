/*
 * Value object for a graph panel's orientation, size and position, with equality and hashing over
 * all five fields.
 */
package unnamed;

public final class GraphPanelPos {
    public final boolean isPortrait;
    public int width;
    public int height;
    public float x;
    public float y;

    /**
     * A value of -1 in every size and position field marks a position not yet set, which hasValue
     * reports as false.
     */
    public GraphPanelPos(boolean isPortrait) {
        this(isPortrait, -1, -1, -1.0F, -1.0F);
    }

    public GraphPanelPos(boolean isPortrait, int width, int height, float x, float y) {
        this.isPortrait = isPortrait;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    /**
     * True as soon as any one field differs from -1; for example, width 300 with the rest at -1
     * counts as set.
     */
    public final boolean hasValue() {
        return x != -1.0F || y != -1.0F || width != -1 || height != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GraphPanelPos)) {
            return false;
        }
        GraphPanelPos other = (GraphPanelPos) o;
        if (isPortrait != other.isPortrait) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        if (height != other.height) {
            return false;
        }
        // Unlike ==, Float.compare treats NaN as equal to itself and -0.0 as unequal to 0.0, in
        // line with Float.hashCode.
        if (Float.compare(x, other.x) != 0) {
            return false;
        }
        return Float.compare(y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 after each, so equal
        // objects hash alike.
        int i = Boolean.hashCode(isPortrait) * 31;
        int i1 = (Integer.hashCode(width) + i) * 31;
        int i2 = (Integer.hashCode(height) + i1) * 31;
        int i3 = (Float.hashCode(x) + i2) * 31;
        return Float.hashCode(y) + i3;
    }

    @Override
    public final String toString() {
        return "MonitorGraphPanelPosData(isPortrait=" + isPortrait + ", width=" + width + ", height=" + height
                + ", x=" + x + ", y=" + y + ")";
    }
}
