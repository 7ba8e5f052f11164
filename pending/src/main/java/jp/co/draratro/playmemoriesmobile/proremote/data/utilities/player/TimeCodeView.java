/*
 * Draws one time-code string centered over a solid background. Both constructors run initPaint,
 * which sets the paint, the cached font metrics, the background color and the starting text
 * "00:00:00:00". onDraw reads these on each pass, and setTimeCodeString replaces the text and asks
 * for a redraw only when the new string differs.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.utilities.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import unnamed.ClipTime;
import unnamed.ContextColors;

public class TimeCodeView extends View {
    public int backgroundColor;
    public Paint.FontMetrics fontMetrics;
    public Paint textPaint;
    public String timeCode;

    public TimeCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public TimeCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public final void initPaint(Context context) {
        Paint paint = new Paint();
        this.textPaint = paint;
        paint.setColor(ContextColors.getColor(context, R.color.subject_textColor));
        this.textPaint.setTextSize((float) getResources().getDimensionPixelSize(R.dimen.dimen_timecode_text_size));
        this.textPaint.setAntiAlias(true);
        // These metrics match the text size set just above; if the size changes later they must be
        // read again, or the vertical centering goes off.
        this.fontMetrics = this.textPaint.getFontMetrics();
        int timeFormat = ClipTime.defaultFormat;
        this.timeCode = "00:00:00:00";
        this.backgroundColor = ContextColors.getColor(context, R.color.black_color_cc);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(this.backgroundColor);
        // The baseline is y = (height − (ascent + descent)) / 2, where ascent is negative. With
        // height 100, ascent −30 and descent 8 this gives 61, so the glyphs span 31 to 69 around
        // the midline 50.
        canvas.drawText(this.timeCode, (((float) getWidth()) - this.textPaint.measureText(this.timeCode)) / 2.0f, (((float) getHeight()) - (this.fontMetrics.ascent + this.fontMetrics.descent)) / 2.0f, this.textPaint);
    }

    public void setTimeCodeString(String timeCode) {
        // An equal string skips the redraw, and postInvalidate lets callers run off the UI thread.
        if (!this.timeCode.equals(timeCode)) {
            this.timeCode = timeCode;
            postInvalidate();
        }
    }
}
