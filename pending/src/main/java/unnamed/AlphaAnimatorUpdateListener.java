/*
 * Fades the fast-scroll thumb and track together: each frame's animated float becomes one shared
 * alpha, and then the target's RecyclerView is redrawn.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public FastScrollHelper target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The int cast truncates, so an animated value of 0.5 gives 127 rather than 128; target
        // must be set before the first frame.
        int intValue = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
        this.target.verticalThumb.setAlpha(intValue);
        this.target.verticalTrack.setAlpha(intValue);
        this.target.recyclerView.invalidate();
    }
}
