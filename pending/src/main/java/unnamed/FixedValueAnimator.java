/*
 * A keyframe animation that ignores keyframes and computes from one fixed value. Each evaluation
 * passes that value as both endpoints, with the current progress, to the holder's fillAndCompute.
 * b always reports 1.0, and i only records the progress. The superclass receives an empty keyframe
 * list.
 */
package unnamed;

import java.util.Collections;

public final class FixedValueAnimator extends sm {
    public final Object value;

    @Override
    public final float b() {
        return 1.0f;
    }

    @Override
    public final Object e() {
        AdvancedFocusItem multiModeHolder = this.e;
        Object obj = this.value;
        float f = this.d;
        return multiModeHolder.fillAndCompute(0.0f, 0.0f, obj, obj, f, f, f);
    }

    @Override
    public final Object f(w02 keyframe, float progress) {
        return e();
    }

    @Override
    public final void h() {
        // When no holder e is set, the call stops here instead of reaching the superclass.
        if (this.e != null) {
            super.h();
        }
    }

    @Override
    public final void i(float progress) {
        this.d = progress;
    }

    public FixedValueAnimator(AdvancedFocusItem multiModeHolder, Object obj) {
        super(Collections.emptyList());
        j(multiModeHolder);
        this.value = obj;
    }
}
