package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * One focus area frame of the camera's focus metadata: an outline in the focus state's colour over
 * a shadow outline in the border colour, drawn twice as thick while the frame is emphasized.
 */
public final class FocusAreaObject extends TrackingObject {
    public final Paint paint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Object emphasizedLock = new Object();
    public boolean isEmphasized;

    public FocusAreaObject(Context context) {
        super(context);
        this.overlayKind = 1;
        paint.setStyle(Paint.Style.STROKE);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(View view, Canvas canvas, RectF viewRect) {
        RectF frame = computeRect(viewRect.width(), viewRect.height(), viewRect.left, viewRect.top);
        if (frame == null || frame.width() <= 0.0f || frame.height() <= 0.0f) {
            return;
        }
        float line;
        synchronized (emphasizedLock) {
            line = strokeUnit * (isEmphasized ? 2.0f : 1.0f);
        }
        synchronized (paint) {
            // The shadow is one unit wider on each side, so it shows around the coloured line.
            borderPaint.setStrokeWidth(line + strokeUnit * 2.0f);
            paint.setStrokeWidth(line);
            canvas.drawRect(frame, borderPaint);
            canvas.drawRect(frame, paint);
        }
    }

    @Override
    public void setColor(int color) {
        synchronized (paint) {
            paint.setColor(color);
        }
    }

    public void setBorderColor(int color) {
        synchronized (paint) {
            borderPaint.setColor(color);
        }
    }
}
