package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * One framing frame of the camera's auxiliary metadata: the view outside the frame is shaded black
 * at the outer opacity (percent), and the frame is outlined in its colour. With paintInnerTwice the
 * outline is drawn a second time just inside the first.
 */
public final class FramingFrameObject extends TrackingObject {
    public final Paint paint = new Paint();
    public final Paint outerPaint = new Paint();
    public boolean paintInnerTwice;

    public FramingFrameObject(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit * 2.0f);
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setColor(Color.TRANSPARENT);
    }

    @Override
    public void draw(View view, Canvas canvas, RectF viewRect) {
        RectF frame = computeRect(viewRect.width(), viewRect.height(), viewRect.left, viewRect.top);
        if (frame == null || frame.width() <= 0.0f || frame.height() <= 0.0f) {
            return;
        }
        synchronized (paint) {
            if (Color.alpha(outerPaint.getColor()) > 0) {
                canvas.drawRect(viewRect.left, viewRect.top, viewRect.right, frame.top, outerPaint);
                canvas.drawRect(viewRect.left, frame.bottom, viewRect.right, viewRect.bottom, outerPaint);
                canvas.drawRect(viewRect.left, frame.top, frame.left, frame.bottom, outerPaint);
                canvas.drawRect(frame.right, frame.top, viewRect.right, frame.bottom, outerPaint);
            }
            canvas.drawRect(frame, paint);
            if (paintInnerTwice) {
                RectF inner = new RectF(frame);
                inner.inset(paint.getStrokeWidth(), paint.getStrokeWidth());
                canvas.drawRect(inner, paint);
            }
        }
    }

    @Override
    public void setColor(int color) {
        synchronized (paint) {
            paint.setColor(color);
        }
    }

    /** opacity is a percentage, 0 (no shading) to 100 (black). */
    @Override
    public void setOuterOpacity(float opacity) {
        int alpha = Math.round(Math.max(0.0f, Math.min(100.0f, opacity)) * 255.0f / 100.0f);
        synchronized (paint) {
            outerPaint.setColor(Color.argb(alpha, 0, 0, 0));
        }
    }

    @Override
    public void setPaintInnerTwice(boolean twice) {
        synchronized (paint) {
            paintInnerTwice = twice;
        }
    }
}
