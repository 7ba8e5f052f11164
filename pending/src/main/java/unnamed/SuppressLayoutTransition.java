/*
 * Keeps a ViewGroup's layout suppressed while a transition runs. Resume suppresses it, and pause
 * and cancel release it. End releases it unless cancel already did, then detaches this listener.
 */
package unnamed;

import android.view.ViewGroup;

public final class SuppressLayoutTransition extends TransitionCallbacks {
    public boolean canceled;
    public ViewGroup viewGroup;

    @Override
    public final void onPause() {
        this.viewGroup.suppressLayout(false);
    }

    @Override
    public final void onResume() {
        this.viewGroup.suppressLayout(true);
    }

    @Override
    public final void onEnd(TransitionHandle transition) {
        if (!this.canceled) {
            this.viewGroup.suppressLayout(false);
        }
        transition.removeListener(this);
    }

    @Override
    public final void onCancel() {
        this.viewGroup.suppressLayout(false);
        this.canceled = true;
    }
}
