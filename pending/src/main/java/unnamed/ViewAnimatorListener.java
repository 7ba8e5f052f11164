package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * One listener class for three uses, chosen by kind. Kind 0 resets the overlay layout's G and u,
 * kind 1 runs an end action once, and kind 2 forwards every callback to AnimationCallbacks.
 * Kinds 0 and 1, which nothing creates, wait in ViewAnimatorListener.2.java (pending).
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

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
