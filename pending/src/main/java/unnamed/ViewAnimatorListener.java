package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * One listener class for three uses, chosen by kind. Kind 0 resets the overlay layout's G and u,
 * kind 1 runs an end action once, and kind 2 forwards every callback to AnimationCallbacks.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public ViewAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 2; the view argument is not stored.
     */
    public ViewAnimatorListener(AnimationCallbacks callbacks, View view) {
        super();
        this.kind = 2;
        this.target = callbacks;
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
            case 2:
                ((AnimationCallbacks) this.target).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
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
            // Every kind except 0 and 1 lands here, so such a target must be an
            // AnimationCallbacks.
            default:
                ((AnimationCallbacks) this.target).onEnd();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (this.kind != 2) {
            super.onAnimationStart(animator);
        } else {
            ((AnimationCallbacks) this.target).onStart();
        }
    }
}
