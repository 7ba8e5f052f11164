/*
 * Animation listener with two phases fixed at construction. Phase 0 hides the layout when its
 * animation ends. Any other phase, on end, starts a 200 ms fade from opaque to transparent after a
 * 6000 ms delay and gives it a phase 0 listener, so the layout disappears once the fade finishes.
 * The layout field has to be set before the animation ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaFrameLayout;

public final class FadeOutAnimationListener implements Animation.AnimationListener {
    public AlphaFrameLayout layout;
    public final int phase;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = this.phase;
        animation.getClass();
        if (i == 0) {
            // 8 is View.GONE, so the layout also stops taking space.
            this.layout.setVisibility(8);
        } else {
            AlphaFrameLayout alphaFrameLayout = this.layout;
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(200L);
            // Fill-after is off, so alpha snaps back at the end of the fade, and the phase 0
            // listener hides the view at that moment.
            alphaAnimation.setFillAfter(false);
            alphaAnimation.setStartOffset(6000L);
            FadeOutAnimationListener fadeOutAnimationListener = new FadeOutAnimationListener(0);
            fadeOutAnimationListener.layout = alphaFrameLayout;
            VarHandle.storeStoreFence();
            alphaAnimation.setAnimationListener(fadeOutAnimationListener);
            alphaFrameLayout.startAnimation(alphaAnimation);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        int i = this.phase;
        animation.getClass();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int i = this.phase;
        animation.getClass();
    }

    public FadeOutAnimationListener(int i) {
        this.phase = i;
    }
}
