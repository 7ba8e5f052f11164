/*
 * Listens to one item animation for an animator owner. Mode 0, from the second constructor, ends a
 * remove animation by restoring full alpha and taking the holder out of removeAnimations. Mode 1,
 * from the first constructor, ends an add animation by taking it out of addAnimations. Both modes
 * clear the listener, report the holder finished and let the owner check whether all animations
 * are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener2 extends AnimatorListenerAdapter
{
    public final AnimatorHolder owner;
    public final ViewHolderBase holder;
    public final View view;
    public final ViewPropertyAnimator animator;
    public final int animationMode;

    /**
     * The two constructors take the same arguments and differ only in the order of view and
     * animator, which selects the mode.
     */
    public ViewAnimatorListener2(AnimatorHolder decoratorHolder, ViewHolderBase holder, View view, ViewPropertyAnimator animation)
    {
        this.animationMode = 1;
        this.owner = decoratorHolder;
        this.holder = holder;
        this.view = view;
        this.animator = animation;
    }

    public ViewAnimatorListener2(AnimatorHolder decoratorHolder, ViewHolderBase holder, ViewPropertyAnimator animation, View view)
    {
        this.animationMode = 0;
        this.owner = decoratorHolder;
        this.holder = holder;
        this.animator = animation;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        int animationMode = this.animationMode;
        AnimatorHolder owner = this.owner;
        switch (animationMode)
        {
            case 0:
            {
                // In both modes the only effect is a null check on the owner.
                owner.getClass();
                break;
            }
            default:
            {
                owner.getClass();
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        int animationMode = this.animationMode;
        ViewHolderBase viewHolder = this.holder;
        AnimatorHolder decoratorHolder = this.owner;
        ViewPropertyAnimator animation2 = this.animator;
        switch (animationMode)
        {
            case 0:
            {
                // The listener is cleared first, so this ViewPropertyAnimator does not call back
                // into it for later animations on the same view.
                animation2.setListener(null);
                // Full alpha is restored so the view is not left faded after the remove animation.
                this.view.setAlpha(1.0F);
                decoratorHolder.dispatchAnimationFinished(viewHolder);
                decoratorHolder.removeAnimations.remove(viewHolder);
                decoratorHolder.dispatchFinishedWhenDone();
                break;
            }
            default:
            {
                animation2.setListener(null);
                decoratorHolder.dispatchAnimationFinished(viewHolder);
                decoratorHolder.addAnimations.remove(viewHolder);
                decoratorHolder.dispatchFinishedWhenDone();
                break;
            }
        }
    }

    /**
     * onAnimationEnd still runs after a cancel and does the bookkeeping. A cancelled add animation
     * only snaps alpha to 1 here.
     */
    @Override
    public void onAnimationCancel(Animator animator)
    {
        int animationMode = this.animationMode;
        switch (animationMode)
        {
            case 0:
            {
                super.onAnimationCancel(animator);
                break;
            }
            default:
            {
                this.view.setAlpha(1.0F);
                break;
            }
        }
    }
}
