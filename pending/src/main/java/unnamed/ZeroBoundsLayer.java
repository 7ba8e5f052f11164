/*
 * A layer that draws nothing and reports empty bounds. updateBounds lets the base class run first,
 * then overwrites outBounds with a zero rectangle, so callers always see empty bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroBoundsLayer extends BaseLayer {
    @Override
    public final void updateBounds(RectF outBounds, Matrix matrix, boolean applyBounds) {
        super.updateBounds(outBounds, matrix, applyBounds);
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha, ShadowStyle shadow) {
    }

    public ZeroBoundsLayer(Controller controller, LayerModel layerModel) {
        super(controller, layerModel);
    }
}
