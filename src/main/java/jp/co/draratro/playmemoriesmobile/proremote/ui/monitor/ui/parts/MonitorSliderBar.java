/*
 * Draws a slider bar in one of two shapes: in landscape a pill with an outline between
 * drawRectLeft and drawRectRight, in portrait a plain rectangle from drawRectTop down. Callers set
 * the geometry, orientation and paints through the setters, and none of them invalidates, so a
 * change appears at the next draw. onFinishInflate sets the background and the outline colour and
 * width from resources.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.ContextColors;
import unnamed.LoggerFactory;

public class MonitorSliderBar extends View {
    static {
        int state = LoggerFactory.state;
        LoggerFactory.getLogger(MonitorSliderBar.class.getName());
    }

    public Paint fillPaint;
    public int drawRectTop;
    public int drawRectLeft;
    public int drawRectRight;
    public Paint strokePaint;
    public int strokeWidth;
    public boolean landscape;

    public MonitorSliderBar(Context context) {
        super(context);
        this.fillPaint = new Paint();
        // -1 marks a coordinate as not yet set, and portrait drawing is skipped while drawRectTop
        // is negative.
        this.drawRectLeft = -1;
        this.drawRectTop = -1;
        this.drawRectRight = -1;
        this.strokePaint = new Paint();
    }

    public MonitorSliderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fillPaint = new Paint();
        this.drawRectLeft = -1;
        this.drawRectTop = -1;
        this.drawRectRight = -1;
        this.strokePaint = new Paint();
    }

    public MonitorSliderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.fillPaint = new Paint();
        this.drawRectLeft = -1;
        this.drawRectTop = -1;
        this.drawRectRight = -1;
        this.strokePaint = new Paint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.landscape) {
            float density = getContext().getResources().getDisplayMetrics().density;
            float rectLeft = drawRectLeft;
            float rectRight = drawRectRight;
            // Top and bottom are inset by density, which is one dp in pixels, and the radius is
            // half the remaining height, which gives fully round ends. For example, height 40 at
            // density 2 gives top 2, bottom 38 and radius 18.
            float rectBottom = getBottom() - getTop() - density;
            float rectRadius = (getBottom() - getTop() - density * 2) / 2;

            // The outline is drawn first, grown by strokeWidth on every side and in its radius,
            // and the fill is drawn over it, so the outline shows as a rim of strokeWidth around
            // the fill.
            canvas.drawRoundRect(
                    rectLeft - strokeWidth, density - strokeWidth,
                    rectRight + strokeWidth, rectBottom + strokeWidth,
                    rectRadius + strokeWidth, rectRadius + strokeWidth, strokePaint);

            canvas.drawRoundRect(rectLeft, density, rectRight, rectBottom, rectRadius, rectRadius,
                    fillPaint);
        } else {
            if (drawRectTop < 0) {
                return;
            }
            // The width is reduced by one dp in pixels. The rect extends down to getBottom(), the
            // view's bottom in its parent's coordinates.
            canvas.drawRect(0, drawRectTop, getRight() - getLeft() - getContext().getResources().getDisplayMetrics().density, getBottom(),
                    fillPaint);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Enables drawing so that onDraw runs for this view.
        this.setWillNotDraw(false);
        this.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.on_finish_inflate));
        // The colour and width set here replace a width given through setStrokeWidth before
        // inflation. A paint passed to setStrokePaint before inflation is kept, but its colour is
        // overwritten.
        strokePaint.setColor(ContextColors.getColor(getContext(), R.color.stroke_paint));
        strokeWidth = this.getResources().getDimensionPixelSize(R.dimen.stroke_width_0503);
    }

    public void setColor(int color) {
        this.fillPaint.setColor(color);
    }

    public void setDrawRectLeft(int left) {
        this.drawRectLeft = left;
    }

    public void setDrawRectRight(int right) {
        this.drawRectRight = right;
    }

    public void setDrawRectTop(int top) {
        this.drawRectTop = top;
    }

    public void setLandscape(boolean isLandscape) {
        this.landscape = isLandscape;
    }

    /**
     * Replaces fillPaint outright, so a later setColor changes the supplied Paint object itself.
     */
    public void setPaint(Paint paint) {
        this.fillPaint = paint;
    }

    public void setStrokePaint(Paint strokePaint) {
        this.strokePaint = strokePaint;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
