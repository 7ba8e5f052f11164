/*
 * Holds four corner points on a grid plus their integer bounds, truncated from the floats. When
 * one pair of corners is null the constructor rebuilds it from the other pair, and when both pairs
 * are incomplete it throws the shared SilentException.
 */
package unnamed;

public final class Quad {
    public Grid grid;
    public FloatPoint topLeft;
    public FloatPoint topRight;
    public FloatPoint bottomLeft;
    public FloatPoint bottomRight;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    public Quad(final Grid grid, FloatPoint topLeft, FloatPoint topRight,
                FloatPoint bottomLeft, FloatPoint bottomRight) throws SilentException {
        final boolean tm = topLeft == null || topRight == null;
        final boolean bm = bottomLeft == null || bottomRight == null;
        if (tm && bm) {
            throw SilentException.INSTANCE;
        }
        // Missing top corners go to x 0 and missing bottom corners to x grid.width - 1, each
        // keeping the y of the corner opposite it. For example, width 100 with topLeft (10,5),
        // topRight (12,40) and no bottoms gives bottoms (99,5) and (99,40), so minX is 10, maxX
        // 99, minY 5 and maxY 40.
        if (tm) {
            topLeft = new FloatPoint(0, bottomLeft.y);
            topRight = new FloatPoint(0, bottomRight.y);
        } else if (bm) {
            bottomLeft = new FloatPoint(grid.width - 1, topLeft.y);
            bottomRight = new FloatPoint(grid.width - 1, topRight.y);
        }
        this.grid = grid;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        minX = (int) Math.min(this.topLeft.x, this.topRight.x);
        maxX = (int) Math.max(this.bottomLeft.x, this.bottomRight.x);
        minY = (int) Math.min(this.topLeft.y, this.bottomLeft.y);
        maxY = (int) Math.max(this.topRight.y, this.bottomRight.y);
    }

    public Quad() {}
}
