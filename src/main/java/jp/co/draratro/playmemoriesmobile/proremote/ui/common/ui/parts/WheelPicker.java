package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.Timer;

/**
 * The wheel inside MonitorWheelPickerLayout, written from its callers: the layout starts it when
 * shown, and on reset stops its timer, drops the selection listener, disables touch, aborts a
 * running scroll (marking it aborted) and releases it.
 */
public class WheelPicker extends View {
    public Timer timer;
    public boolean touchEnabled;
    public final Scroller scroller;
    public boolean scrollAborted;
    private boolean enableVibrate;
    private OnItemSelectedListener onItemSelectedListener;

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
    }

    public void setEnableVibrate(boolean enable) {
        enableVibrate = enable;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Touch is taken only between start and the layout's reset. */
    public void start() {
        scrollAborted = false;
        touchEnabled = true;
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }
}
