/*
 * Draws one face frame as a stroked rectangle in the paint's current colour, sized from the view
 * area it is given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** One detected face of the camera's metadata, outlined in the colour of its focus state. */
public final class FaceObject extends TrackingObject {
    public final Paint paint = new Paint();

    public FaceObject(Context context) {
        super(context);
        this.overlayKind = 3;
        paint.setStyle(Paint.Style.STROKE);
        // The frame line is twice the base stroke unit.
        paint.setStrokeWidth(strokeUnit * 2.0f);
    }

    @Override
    public void draw(View view, Canvas canvas, RectF viewRect) {
        RectF frame = computeRect(viewRect.width(), viewRect.height(), viewRect.left, viewRect.top);
        // Skips drawing when no rectangle is computed or it has no area.
        if (frame != null && frame.width() > 0.0f && frame.height() > 0.0f) {
            // Drawing and setColor both lock the paint, so a colour change never interleaves with
            // a drawRect.
            synchronized (paint) {
                canvas.drawRect(frame, paint);
            }
        }
    }

    @Override
    public void setColor(int color) {
        synchronized (paint) {
            paint.setColor(color);
        }
    }
}
