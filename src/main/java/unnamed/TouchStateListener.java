package unnamed;

import android.view.MotionEvent;

/**
 * Receives state changes and touch events.
 */
public interface TouchStateListener {
    void onStateChanged(int state, boolean levelAnimating);

    /**
     * Receives raw touch events; state changes arrive separately through onStateChanged.
     */
    void onTouchEvent(MotionEvent event);
}
