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
     * kind decides how target is cast; a mismatched target throws ClassCastException.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0: {
                Controller drawable = (Controller)target;
                ToggleMode mode = drawable.updateMode;
                // A null mode counts as AUTOMATIC. Only ENABLED redraws; other modes push progress
                // to the layer if one is set.
                if((mode == null ? ToggleMode.AUTOMATIC : mode) == ToggleMode.ENABLED) {
                    drawable.invalidateSelf();
                }
                else {
                    SessionListener layer = drawable.layer;
                    if(layer != null) {
                        layer.setProgress(drawable.animator.getProgress());
                    }
                }
                return;
            }
            case 1: {
                SnapshotPreview preview = (SnapshotPreview)target;
                int defaultValue = SnapshotPreview.DEFAULT_VALUE;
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
            default: {
                MultiRoleHandler handler = (MultiRoleHandler)target;
                ((View)((ViewEntry)handler.target).view.getParent()).invalidate();
            }
            return;
        }
    }
}
