/*
 * Red stroke overlay for a TrackingObject area. It draws a horizontally inset rectangle plus two
 * full-height vertical edge lines. One Paint is shared under lock, so setColor cannot change it
 * while draw is using it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class FocusRectOverlay extends TrackingObject {
    public final Paint paint;
    public final Object lock;

    {
        this.lock = new Object();
    }

    public FocusRectOverlay(Context context) {
        super(context);
        this.overlayKind = 2;
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.argb(255, 255, 0, 0));
        this.paint.setStrokeWidth(this.strokeUnit * 1.0f);
    }

    @Override
    public final void draw(View view, Canvas canvas, RectF rectF) {
        // A null or empty computed rect draws nothing.
        RectF rectF2 = computeRect(rectF.width(), rectF.height(), rectF.left, rectF.top);
        if (rectF2 != null && rectF2.width() > 0.0f && rectF2.height() > 0.0f) {
            RectF rectF3 = new RectF(rectF2);
            // Worked example with strokeUnit 2: a 100-wide area is inset by half a stroke (1) to
            // width 98, so the stroke stays inside. The rectangle is then inset horizontally by 2
            // + 4 = 6 more per side, giving width 86.
            float lineWidth = this.strokeUnit * 1.0f / 2.0f;
            rectF3.inset(lineWidth, lineWidth);
            RectF rectF4 = new RectF(rectF3);
            rectF4.inset(this.strokeUnit * 1.0f + (this.strokeUnit * 2), 0.0f);
            synchronized (this.lock) {
                canvas.drawRect(rectF4, this.paint);
                // The vertical lines take x from the half-stroke inset but y from the outer rect,
                // so they span its full height.
                canvas.drawLine(rectF3.left, rectF2.top, rectF3.left, rectF2.bottom, this.paint);
                canvas.drawLine(rectF3.right, rectF2.top, rectF3.right, rectF2.bottom, this.paint);
            }
        }
    }

    @Override
    public final void setColor(int n) {
        synchronized (this.lock) {
            this.paint.setColor(n);
        }
    }
}
