/*
 * Holds two control points and a vertex as PointF values; the no-argument constructor creates
 * three separate points at (0,0).
 */
package unnamed;

import android.graphics.PointF;

public final class BezierSegment {
    public final PointF control1;
    public final PointF control2;
    public final PointF vertex;

    public BezierSegment(PointF cp1, PointF cp2, PointF vert) {
        this.control1 = cp1;
        this.control2 = cp2;
        this.vertex = vert;
    }

    public BezierSegment() {
        this.control1 = new PointF();
        this.control2 = new PointF();
        this.vertex = new PointF();
    }

    @Override
    public final String toString() {
        PointF vertex = this.vertex;
        PointF control1 = this.control1;
        PointF control2 = this.control2;
        // The vertex is printed first. String.format uses the default locale, so an x of 1.5 may
        // print as 1.50 or 1,50.
        Object[] v = new Object[]{vertex.x, vertex.y, control1.x, control1.y, control2.x, control2.y};
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", v);
    }
}
