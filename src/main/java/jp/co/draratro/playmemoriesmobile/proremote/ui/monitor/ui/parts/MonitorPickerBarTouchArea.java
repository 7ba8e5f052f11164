/*
 * Draws filled bands along the top and bottom edges of a full-width view over a background colour
 * chosen from the monitor bar colour setting. The band heights come from topBarHeight and
 * bottomBarHeight. applyColorScheme sets the background and, in follow mode only, the two band
 * paints. onDraw uses whatever those paints hold, so outside follow mode the bands keep their
 * previous colour, or the Paint default if none was ever set.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;

public class MonitorPickerBarTouchArea extends View {
    /**
     * Heights are in pixels and read on each draw. Assigning them does not invalidate, so a redraw
     * has to be requested separately.
     */
    public int topBarHeight;
    public int bottomBarHeight;
    public final Paint topPaint = new Paint();
    public final Paint bottomPaint = new Paint();

    public MonitorPickerBarTouchArea(Context context) {
        super(context);
    }

    public MonitorPickerBarTouchArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorPickerBarTouchArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // When the two bands together exceed the view height they would overlap, so the whole view
        // is filled with topPaint instead. For example, height 100 with top 60 and bottom 50 gives
        // 110 and a single full rect.
        if (topBarHeight + bottomBarHeight > getHeight()) {
            canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), topPaint);
        } else {
            // A zero or negative height draws nothing; otherwise each band is clamped to the view
            // height. With height 100, top 30 and bottom 20, the bands cover rows 0 to 30 and 80
            // to 100.
            int topHeight = topBarHeight > 0 ? Math.min(topBarHeight, getHeight()) : 0;
            int bottomHeight = bottomBarHeight > 0 ? Math.min(bottomBarHeight, getHeight()) : 0;
            canvas.drawRect(new Rect(0, 0, getWidth(), topHeight), topPaint);
            canvas.drawRect(new Rect(0, getHeight() - bottomHeight, getWidth(), getHeight()), bottomPaint);
        }
    }

    public final void applyColorScheme(MonitorBarBackgroundColor backgroundColor, boolean isFollowMode) {

        // Outside follow mode only the background changes, picked by enum constant, and the band
        // paints are left untouched.
        if (!isFollowMode) {
            switch (backgroundColor) {
                case WHITE:
                case LIGHT_GREY:
                    setBackgroundColor(getContext().getColor(R.color.apply_color_scheme_00df));
                    break;
                case BLACK:
                case DARK_GREY:
                    setBackgroundColor(getContext().getColor(R.color.apply_color_scheme_00de));
                    break;
            }
        } else {
            // Follow mode switches on the enum ordinal. Reordering MonitorBarBackgroundColor
            // therefore changes which colours each setting gets here, while the other branch,
            // which matches by constant, stays the same.
            switch (backgroundColor.ordinal()) {
                case 0:
                    setBackgroundColor(getContext().getColor(R.color.apply_color_scheme));
                    topPaint.setColor(getContext().getColor(R.color.bottom_paint));
                    bottomPaint.setColor(getContext().getColor(R.color.bottom_paint));
                    break;
                case 1:
                    setBackgroundColor(getContext().getColor(R.color.background_color));
                    topPaint.setColor(getContext().getColor(R.color.bottom_paint));
                    bottomPaint.setColor(getContext().getColor(R.color.bottom_paint));
                    break;
                case 2:
                    setBackgroundColor(getContext().getColor(R.color.apply_color_scheme_00e0));
                    topPaint.setColor(getContext().getColor(R.color.top_paint));
                    bottomPaint.setColor(getContext().getColor(R.color.top_paint));
                    break;
                case 3:
                    setBackgroundColor(getContext().getColor(R.color.background_color_00e1));
                    topPaint.setColor(getContext().getColor(R.color.top_paint));
                    bottomPaint.setColor(getContext().getColor(R.color.top_paint));
                    break;
            }
        }
    }
}
