/*
 * When the animation on view ends or is cancelled, drops view's entries from both SharedCaches
 * maps and detaches the attach-state listener stored there; a cancel also sets view's alpha to
 * targetAlpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AlphaResetListener extends AnimatorListenerAdapter {
    public final View view;
    public final float targetAlpha;

    public AlphaResetListener(View view, float alpha) {
        super();
        this.view = view;
        this.targetAlpha = alpha;
    }

    public void onAnimationCancel(Animator animation) {
        // Throws NullPointerException on a null animation before any cleanup.
        animation.getClass();
        this.removeCacheEntries(this.view);
        this.view.setAlpha(this.targetAlpha);
    }


    public void onAnimationEnd(Animator animation) {
        animation.getClass();
        this.removeCacheEntries(this.view);
    }

    private void removeCacheEntries(View target) {
        SharedCaches.firstCache.remove(target);
        View.OnAttachStateChangeListener listener = (View.OnAttachStateChangeListener)
            SharedCaches.secondCache.remove(target);

        // Only a listener actually stored for this view in the second cache is detached.
        if(listener != null) {
            target.removeOnAttachStateChangeListener(listener);
        }

    }


}
