package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

/**
 * The flipping base of MonitorListUILayout: a ViewFlipper of list pages that also hands every
 * touch to its gesture detector. callback is where a tap goes: the list sets a ViewCallbackAdapter
 * (kind 0) once it has a top-back view listener, which clicks the top-back view when the tap
 * released it pressed; the DebugCallbackAdapter it starts with takes no taps.
 */
public abstract class MonitorBaseLayout extends ViewFlipper implements GestureDetector.OnGestureListener {
    public Object callback;
    public GestureDetector gestureDetector;

    public MonitorBaseLayout(Context context) {
        super(context);
    }

    public MonitorBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (callback instanceof ViewCallbackAdapter) {
            ((ViewCallbackAdapter) callback).clickAndReleaseButton();
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
