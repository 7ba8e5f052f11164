/*
 * Forwards animation settings to a view's property animator while holding the view only weakly.
 * Every method resolves viewRef first and drops the call once the view has been collected; viewRef
 * itself must be set, or get() fails with NullPointerException. Since View.animate() hands back
 * the same animator for a given view, durations and listeners set here apply to animations started
 * on it.
 */
package unnamed;

import android.view.View;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public WeakReference viewRef;

    public final void fadeTo(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long j) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
    }

    public final void setListener2(AnimatorCallback animatorCallback) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            if (animatorCallback != null) {
                // The listener wraps both the callback and the view; passing null clears any
                // listener set earlier.
                view.animate().setListener(new ViewAnimatorListener(animatorCallback, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setUpdateListener2(ActivityHolder activityHolder) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            AnimationUpdateListener updateListener;
            if (activityHolder != null) {
                updateListener = new AnimationUpdateListener(3);
                updateListener.target = activityHolder;
                // The fence orders the target store before the listener is handed to the view's
                // animator.
                VarHandle.storeStoreFence();
            } else {
                // Null removes a previously set update listener.
                updateListener = null;
            }
            view.animate().setUpdateListener(updateListener);
        }
    }

    public final void translateY(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }
}
