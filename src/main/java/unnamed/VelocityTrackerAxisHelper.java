package unnamed;

import android.view.VelocityTracker;

public abstract class VelocityTrackerAxisHelper {
    /**
     * n is a MotionEvent axis constant. Values come from the last computeCurrentVelocity call.
     */
    public static float getAxisVelocity(final VelocityTracker velocityTracker, final int n) {
        return velocityTracker.getAxisVelocity(n);
    }

    /**
     * n2 is the pointer id whose velocity is read.
     */
    public static float getAxisVelocity(final VelocityTracker velocityTracker, final int n, final int n2) {
        return velocityTracker.getAxisVelocity(n, n2);
    }

    public static boolean isAxisSupported(final VelocityTracker velocityTracker, final int n) {
        return velocityTracker.isAxisSupported(n);
    }
}
