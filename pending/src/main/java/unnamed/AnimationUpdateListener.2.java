package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotPreview;

// The rest of AnimationUpdateListener: kind 0, a copy of an animation library's drawable progress
// listener (no caller), and the default kind, which ViewAnimator (a copy of a support library's
// view animator) creates as kind 3. Kinds 1 and 2 stand in AnimationUpdateListener.java.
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
            default: {
                MultiRoleHandler handler = (MultiRoleHandler)target;
                ((View)((ViewEntry)handler.target).view.getParent()).invalidate();
            }
            return;
        }
    }
}
