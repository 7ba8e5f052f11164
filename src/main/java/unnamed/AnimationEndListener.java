package unnamed;

import android.view.animation.Animation;

/**
 * The end listener MonitorListUILayout puts on its page-in animations: kind 1 on the next-page
 * animation, kind 0 on the previous-page one. It holds no layout, so a page change asks nothing
 * more of the list when its animation starts, repeats or ends.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final int kind;

    public AnimationEndListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
