package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The touch focus mark of the focus frame (MonitorDrawFocusFramingFrame's TOUCH_FOCUS layer): a
 * white square where the live view was last touched for focus, drawn only while touch focus is
 * enabled (MonitorScreenLayout.setEnableTouchFocus). Its place is kept as a fraction of the
 * streaming picture (range 1000 by 1000).
 */
public final class TouchFocusView extends TrackingObject {
    /** The units of the mark's place across and down the picture. */
    public static final int RANGE = 1000;
    /** Half the mark's side, in those units. */
    public static final int HALF_SIZE = 40;

    /** The frame's touch focus item (mode 15; its secondary is the frame that draws this mark). */
    public final AdvancedFocusItem touchFocusItem;
    public final Paint paint = new Paint();
    public boolean enabled;

    public TouchFocusView(Context context, AdvancedFocusItem touchFocusItem) {
        super(context);
        this.touchFocusItem = touchFocusItem;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        setRange(RANGE, RANGE);
    }

    /** Puts the mark at a point given as fractions (0..1) of the picture's width and height. */
    public void moveTo(double x, double y) {
        float centerX = (float) (x * RANGE);
        float centerY = (float) (y * RANGE);
        setRect(new RectF(centerX - HALF_SIZE, centerY - HALF_SIZE, centerX + HALF_SIZE, centerY + HALF_SIZE));
    }

    /** Set and read under the frame's lock (MonitorScreenLayout.setEnableTouchFocus, drawing). */
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void draw(View view, Canvas canvas, RectF viewRect) {
        if (!isEnabled()) {
            return;
        }
        RectF mark = computeRect(viewRect.width(), viewRect.height(), viewRect.left, viewRect.top);
        if (mark == null) {
            return;
        }
        synchronized (paint) {
            paint.setStrokeWidth(strokeUnit * 2.0f);
            canvas.drawRect(mark, paint);
        }
    }

    @Override
    public void setColor(int color) {
        synchronized (paint) {
            paint.setColor(color);
        }
    }
}
