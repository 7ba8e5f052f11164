/*
 * Holds one queued scroll and applies it on each applyTo call. A target position is passed
 * straight to O. Otherwise a changed dx, dy, duration and interpolator go to c of the view's o0,
 * after which changed is cleared.
 */
package unnamed;

import android.util.Log;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A pending scroll request that is applied to a RecyclerView.
 */
public final class ScrollAction {

    public int frameCount;
    public int targetPosition;
    public boolean changed;
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;

    public final void applyTo(RecyclerView recyclerView) {
        // A target of 0 or more wins over any pending dx and dy. It is reset to -1 so the jump
        // happens once, and changed is cleared so the scroll values are not run as well.
        int mTargetPos = targetPosition;
        if (mTargetPos >= 0) {
            targetPosition = -1;
            recyclerView.O(mTargetPos);
            changed = false;
        } else if (changed) {
            Interpolator interpolator = this.interpolator;
            // A duration below 1 is rejected before anything runs and changed stays set, so the
            // same request is checked again on the next call.
            if (interpolator != null && this.duration < 1) {
                DebugLog.error("If you provide an interpolator, you must set a positive duration");
                return;
            } else if (this.duration < 1) {
                DebugLog.error("Scroll duration must be a positive number");
                return;
            }
            recyclerView.o0.c(dx, dy, duration, interpolator);
            // frameCount counts consecutive calls that applied a change, and a call with nothing
            // pending resets it to 0. The warning therefore needs 11 changed calls in a row.
            if (++frameCount > 10) {
                // An action updated on many consecutive frames is reported as a likely mistake.
                Log.e("RecyclerView", "Smooth Scroll action is being updated too frequently. Make sure"
                        + " you are not changing it unless necessary");
            }
            changed = false;
        } else {
            frameCount = 0;
        }
    }
}
