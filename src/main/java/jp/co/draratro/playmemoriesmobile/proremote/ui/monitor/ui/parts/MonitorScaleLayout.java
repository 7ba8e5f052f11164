/*
 * Draws a horizontal scale of marks: each mark is a label with a divider line on either side,
 * centred on a vertical offset from the view's middle. addMark appends a ScaleViewData with its
 * own paints and triggers a redraw, and clearMarks removes all marks. onDraw lays out every mark
 * from barPosition, its screenEdge flag and its lineLength. applyColorScheme recolours only the
 * marks already present, so marks added afterwards keep the default colour until it is called
 * again.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

import unnamed.ErrorHandler;
import unnamed.LoggerFactory;
import unnamed.ScaleViewData;

public class MonitorScaleLayout extends View {
    static {
        int state = LoggerFactory.state;
        LoggerFactory.getLogger(MonitorScaleLayout.class.getName());
    }

    /**
     * Dimensions are read in pixels when the view is constructed. highlightRange is the vertical
     * distance within which applyColorScheme highlights a mark.
     */
    public final int highlightRange = getContext().getResources().getDimensionPixelSize(R.dimen.highlight_threshold);
    public final int textSize = getResources().getDimensionPixelSize(R.dimen.end_padding);
    public final float tickLength = getResources().getDimensionPixelSize(R.dimen.tick_length);
    public final float edgeMargin = getResources().getDimensionPixelSize(R.dimen.relayout_center_view);
    public final float textGap = getResources().getDimensionPixelSize(R.dimen.text_gap);
    public final ArrayList<ScaleViewData> marks = new ArrayList<>();
    /**
     * Read on each draw. setBarPosition does not invalidate, so a new side shows at the next
     * redraw.
     */
    public MonitorBarPosition barPosition = MonitorBarPosition.RIGHT;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ScaleViewData mark : marks) {
            boolean isGone = mark.screenEdge;
            int lineLength = mark.lineLength;
            String text = mark.displayValue;
            Paint textPaint = mark.textPaint;
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float screenWidth = getWidth();

            // The width of four zeros reserves room for the widest label, so the gap between line
            // and text stays the same whether the label is narrow or wide.
            float textWidth4 = textPaint.measureText("0000");
            float textWidth = textPaint.measureText(text);
            // Line type 3 spans the full width without a gap for the text
            float stopX = screenWidth;
            float startX = 0.0F;
            float textX = 0.0F;

            // sharedY is the mark's line. Adding half the text height minus the descent places the
            // baseline so that the text is vertically centred on that line.
            float baseLineOffset = getTextViewHeight() / 2.0F - fontMetrics.descent;
            float sharedY = getHeight() / 2.0F + mark.translationY;
            float baseY = sharedY + baseLineOffset;
            // For any lineLength other than 3 the defaults below are replaced. With 3, both lines
            // cover the whole width and the text is drawn at x 0 over them.
            if (lineLength != 3) {
                boolean status = barPosition == MonitorBarPosition.LEFT;
                if (status) {
                    // On the LEFT side without screenEdge, the text sits against the right edge
                    // and the left line stops before it. With width 200, margin 10, tick 20, gap
                    // 5, text 30 and four zeros 40: textX is 140, stopX is 125 (halved to 62.5 for
                    // lineLength 2), and startX is 190.
                    if (!isGone) {
                        textX = screenWidth - textWidth - edgeMargin - tickLength;
                        stopX = textX - textGap - (textWidth4 - textWidth);
                        startX = screenWidth - edgeMargin;
                        if (lineLength == 2) {
                            stopX /= 2.0F;
                        }
                    } else {
                        textX = edgeMargin + tickLength;
                        startX = textWidth4 + textX + textGap;
                        stopX = edgeMargin;
                    }
                } else {
                    // On the other sides the layout is mirrored. With the same numbers, textX is
                    // 30 and stopX is 10. startX is 75, moved for lineLength 2 to 137.5, the
                    // midpoint of the remaining width.
                    if (!isGone) {
                        textX = edgeMargin + tickLength;
                        startX = textWidth4 + textX + textGap;
                        if (lineLength == 2) {
                            startX = (screenWidth - startX) / 2.0F + startX;
                        }
                        stopX = edgeMargin;
                    } else {
                        textX = screenWidth - textWidth - edgeMargin - tickLength;
                        startX = screenWidth - edgeMargin;
                        stopX = textX - textGap - (textWidth4 - textWidth);
                    }
                }
            }
            // Both lines are always drawn: the left from 0 to stopX and the right from startX to
            // the full width.
            canvas.drawLine(0.0F, sharedY, stopX, sharedY, mark.leftDividerPaint);
            canvas.drawLine(startX, sharedY, screenWidth, sharedY, mark.rightDividerPaint);
            canvas.drawText(text, textX, baseY, textPaint);
        }
    }

    public final void applyColorScheme(MonitorBarBackgroundColor backgroundColor, boolean isFollowMode) {
        if (backgroundColor == null) {
            return;
        }

        int color;
        switch (backgroundColor) {
            case WHITE:
            case LIGHT_GREY:
                color = getContext().getColor(R.color.right_divider_paint);
                break;
            case BLACK:
                color = getContext().getColor(R.color.apply_color_scheme_00ea);
                break;
            case DARK_GREY:
                color = getContext().getColor(R.color.value_text_00f0);
                break;
            default:
                ErrorHandler.failUnreachable();
                return;
        }

        for (ScaleViewData mark : marks) {
            // The distance compares the mark's offset with the negated view translation, i.e.
            // where the view's middle currently sits. For example, a translation of -50 and a mark
            // at 45 give 5, which is highlighted in follow mode if highlightRange exceeds 5.
            final float fDifDisplayY = Math.abs(-getTranslationY() - mark.translationY);
            if (highlightRange > fDifDisplayY && isFollowMode) {
                mark.leftDividerPaint.setColor(getContext().getColor(R.color.left_divider_paint));
                mark.rightDividerPaint.setColor(getContext().getColor(R.color.left_divider_paint));
            } else {
                mark.leftDividerPaint.setColor(color);
                mark.rightDividerPaint.setColor(color);
            }
            // Text takes the scheme colour in both cases; only the divider lines are highlighted.
            mark.textPaint.setColor(color);
        }
        invalidate();
    }

    /**
     * Every new mark starts with the same divider and text colour regardless of the current
     * scheme. The store fence orders the field writes before the mark is added to the list.
     */
    public final void addMark(float y, String displayValue, boolean screenEdge, int lineLength) {
        Context context = getContext();
        ScaleViewData vo = new ScaleViewData();
        vo.leftDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        vo.leftDividerPaint.setColor(context.getColor(R.color.right_divider_paint));
        vo.leftDividerPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.picker_min_width));
        vo.rightDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        vo.rightDividerPaint.setColor(context.getColor(R.color.right_divider_paint));
        vo.rightDividerPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.picker_min_width));
        vo.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        vo.textPaint.setColor(context.getColor(R.color.right_divider_paint));
        vo.textPaint.setTextSize(textSize);
        vo.translationY = y;
        vo.displayValue = displayValue;
        vo.screenEdge = screenEdge;
        vo.lineLength = lineLength;
        VarHandle.storeStoreFence();
        marks.add(vo);
        invalidate();
    }

    public MonitorScaleLayout(Context context) {
        super(context);
    }

    public MonitorScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorScaleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Invalidates only when something was removed, so clearing an empty scale does not redraw.
     */
    public final void clearMarks() {
        if (!marks.isEmpty()) {
            marks.clear();
            invalidate();
        }
    }

    /**
     * Measured with a fresh TextPaint at textSize on every call, independent of any mark's paint.
     * The ascent is negative, so descent minus ascent gives the full line height.
     */
    public float getTextViewHeight() {
        float f;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        f = fontMetrics.descent - fontMetrics.ascent;
        return Math.abs(f);
    }

    public void setBarPosition(MonitorBarPosition barPosition) {
        this.barPosition = barPosition;
    }
}
