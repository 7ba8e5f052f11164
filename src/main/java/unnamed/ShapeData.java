/*
 * Holds a shape's start point, whether the shape is closed, and its list of curves.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
   public PointF point;
   public boolean closed;
   public ArrayList curves;

   public ShapeData(PointF point, boolean closed, List curves) {
      this.point = point;
      this.closed = closed;
      // The curves are copied into a new ArrayList, so later changes to the caller's list do not
      // appear here.
      this.curves = new ArrayList(curves);
   }

   public final void setPoint(float x, float y) {
      if (this.point == null) point = new PointF();
      this.point.set(x, y);
   }

   @Override
   public final String toString() {
      // curves must be non-null here, and the no-arg constructor leaves it null until it is
      // assigned.
      return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + "}";
   }

   public ShapeData() {}
}
