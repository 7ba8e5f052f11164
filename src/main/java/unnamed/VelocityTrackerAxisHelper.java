package unnamed;

import android.view.VelocityTracker;

public abstract class VelocityTrackerAxisHelper {
    /**
     * axis is a MotionEvent axis constant. Values come from the last computeCurrentVelocity call.
     */
    public static float getAxisVelocity(final VelocityTracker velocityTracker, final int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    /**
     * pointerId is the pointer id whose velocity is read.
     */
    public static float getAxisVelocity(final VelocityTracker velocityTracker, final int axis, final int pointerId) {
        return velocityTracker.getAxisVelocity(axis, pointerId);
    }

    public static boolean isAxisSupported(final VelocityTracker velocityTracker, final int axis) {
        return velocityTracker.isAxisSupported(axis);
    }
}
