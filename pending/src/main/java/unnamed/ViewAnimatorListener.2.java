package unnamed;

import android.animation.Animator;

import androidx.appcompat.widget.ActionBarOverlayLayout;

// The rest of ViewAnimatorListener: kinds 0 (the action bar overlay layout's reset) and 1 (an end
// action run once) with their constructor, which nothing in the program calls. Kind 2 stands in
// ViewAnimatorListener.java.
public final class ViewAnimatorListener {

    public ViewAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.G = null;
                layout.u = false;
                return;
            // Kind 1 does nothing here. Android follows a cancel with onAnimationEnd, where its
            // action still runs.
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.G = null;
                layout.u = false;
                return;
            // The listener removes itself, so an animator that is started again does not repeat
            // the action.
            case 1:
                ((AnimationEndAction) this.target).onFinished();
                animator.removeListener(this);
                return;
        }
    }
}
