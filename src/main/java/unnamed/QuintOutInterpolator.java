/*
 * Animation interpolator giving a quintic ease-out, fast at the start and easing into 1 at the
 * end.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintOutInterpolator implements Interpolator {
    public final int variant;

    public QuintOutInterpolator(int variant) {
        this.variant = variant;
    }

    @Override
    public final float getInterpolation(float n) {
        // Every variant reaches the default case. Example: n = 0.5 gives (-0.5)^5 + 1 = 0.96875; 0
        // gives 0 and 1 gives 1.
        switch (variant) {
            default: {
                // quintic ease-out: (n - 1)^5 + 1
                return (n - 1.0f) * (n - 1.0f) * (n - 1.0f) * (n - 1.0f) * (n - 1.0f) + 1.0f;
            }
        }
    }
}
