/*
 * Singleton around android.window.BackEvent: one method builds an event from touch position,
 * progress and swipe edge, and four getters read those values back unchanged.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
