package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotPreview;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public Object target;
    public final int kind;

    public AnimationUpdateListener(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 1 sets a snapshot preview's background color, kind 2 a view's alpha. kind decides how
     * target is cast; a mismatched target throws ClassCastException.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 1: {
                SnapshotPreview preview = (SnapshotPreview)target;
                Object animatedValue = valueAnimator.getAnimatedValue();
                // The animator must produce Integer values, such as one built with ofArgb or
                // ofInt.
                preview.setBackgroundColor(((int)(((Integer)animatedValue))));
                return;
            }
            case 2: {
                View view = (View) target;
                Object tmpAlpha = valueAnimator.getAnimatedValue();
                // Requires Float values, for example from ofFloat.
                view.setAlpha(((float) (((Float)tmpAlpha))));
                return;
            }
            default:
                // Kind 0 (a drawable's progress) and kind 3 (a view animator's update) wait in
                // AnimationUpdateListener.2.java (pending).
            return;
        }
    }
}
