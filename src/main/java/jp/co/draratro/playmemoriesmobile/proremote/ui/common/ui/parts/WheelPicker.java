package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.Collections;
import java.util.List;
import java.util.Timer;

/**
 * The wheel inside MonitorWheelPickerLayout, written from its callers: the layout starts it when
 * shown, and on reset stops its timer, drops the selection listener, disables touch, aborts a
 * running scroll (marking it aborted) and releases it. It shows its values' labels, the chosen one
 * in the middle row; a tap on a row chooses that row's value and tells the selection listener.
 */
public class WheelPicker extends View {
    public Timer timer;
    public boolean touchEnabled;
    public final Scroller scroller;
    public boolean scrollAborted;
    private boolean enableVibrate;
    private OnItemSelectedListener onItemSelectedListener;
    private List<String> items = Collections.emptyList();
    private int selectedPosition;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The height of one row, in pixels. */
    public final float rowHeight;

    /** Told the position the wheel settles on. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, int position);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        rowHeight = textPaint.getTextSize() * 2;
    }

    /** The labels of the values offered, and the position of the value now set (-1: none). */
    public void setItems(List<String> labels, int selected) {
        items = labels;
        selectedPosition = selected;
        invalidate();
    }

    public List<String> getItems() {
        return items;
    }

    public void setEnableVibrate(boolean enable) {
        enableVibrate = enable;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Touch is taken only between start and the layout's reset (whose listener swallows touches). */
    public void start() {
        scrollAborted = false;
        touchEnabled = true;
        setOnTouchListener(null);
        requestLayout();
    }

    /** Ends any scroll and stops the timer that start's owner may have left running. */
    public void release() {
        scroller.forceFinished(true);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** The chosen value in the middle row, the others above and below it in order. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        for (int i = 0; i < items.size(); i++) {
            float y = middle + (i - selectedPosition) * rowHeight;
            if (y > -rowHeight && y < getHeight() + rowHeight) {
                textPaint.setAlpha(i == selectedPosition ? 255 : 128);
                canvas.drawText(items.get(i), getWidth() / 2f, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }

    /** A tap on a row chooses that row's value (rows past either end choose nothing). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int position = selectedPosition + Math.round((event.getY() - getHeight() / 2f) / rowHeight);
            if (position >= 0 && position < items.size()) {
                selectedPosition = position;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(this, position);
                }
            }
        }
        return true;
    }
}
