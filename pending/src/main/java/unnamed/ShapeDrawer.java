/*
 * Drawing contract: draw onto a canvas under a matrix, alpha and shadow style, and update bounds
 * under a matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeDrawer
extends InvalidateListener {
    public void draw(Canvas canvas, Matrix matrix, int alpha, ShadowStyle shadowStyle);

    public void updateBounds(RectF bounds, Matrix matrix, boolean flag);
}
