/*
 * Interpolator that also requires subclasses to report their current progress through getProgress.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class ProgressInterpolator implements Interpolator {
    public abstract float getProgress();
}
