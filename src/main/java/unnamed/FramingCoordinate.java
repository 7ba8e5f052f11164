/*
 * Mutable value of six public int fields, with equals, hashCode and toString each covering all six
 * in the same order.
 */
package unnamed;

public final class FramingCoordinate {
    public int baseWidth;
    public int baseHeight;
    public int posX;
    public int posY;
    public int width;
    public int height;

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        // instanceof also rejects null, and since the class is final, only another
        // FramingCoordinate passes.
        if (!(other instanceof FramingCoordinate)) return false;
        FramingCoordinate that = (FramingCoordinate) other;
        if (baseWidth != that.baseWidth) return false;
        if (baseHeight != that.baseHeight) return false;
        if (posX != that.posX) return false;
        if (posY != that.posY) return false;
        if (width != that.width) return false;
        return height == that.height;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31, and Integer.hashCode returns the
        // value itself. All zeros give 0, and baseWidth 1 with the rest 0 gives 31^5 = 28629151.
        // The fields are public, so changing one after the object is stored as a hash key leaves
        // it in the wrong bucket.
        int result = Integer.hashCode(this.baseWidth);
        result = 31 * result + Integer.hashCode(this.baseHeight);
        result = 31 * result + Integer.hashCode(this.posX);
        result = 31 * result + Integer.hashCode(this.posY);
        result = 31 * result + Integer.hashCode(this.width);
        result = 31 * result + Integer.hashCode(this.height);
        return result;
    }

    @Override
    public String toString() {
        return "FramingCoordinate("
                + "baseWidth=" + this.baseWidth + ", "
                + "baseHeight=" + this.baseHeight + ", "
                + "posX=" + this.posX + ", "
                + "posY=" + this.posY + ", "
                + "width=" + this.width + ", "
                + "height=" + this.height
                + ")";
    }
}
