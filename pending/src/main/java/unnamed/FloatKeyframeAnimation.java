/*
 * Turns keyframes into float values for an animation built on a list passed to ListBackedBase.
 * getValueForKeyframe and getStartValue both use interpolateValue; getStartValue passes the
 * current keyframe and the interpolated progress. interpolateValue returns 0 with a warning when a
 * keyframe lacks a start or end value. Otherwise a set valueCallback may supply the value. Failing
 * that, it interpolates between the keyframe's start and end, which it caches as floats in
 * keyframe.i and keyframe.j the first time they are used.
 */
package unnamed;

import java.util.List;

public final class FloatKeyframeAnimation extends ListBackedBase {

    public FloatKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValueForKeyframe(Keyframe keyframe, float f) {
        return interpolateValue(keyframe, f);
    }

    public final float getStartValue() {
        return interpolateValue(keyframes.getCurrentKeyframe(), getInterpolatedProgress());
    }

    public final float interpolateValue(Keyframe keyframe, float interpolationProgress) {
        Object startValue = keyframe.startValue;
        Float startFloat = (Float) keyframe.startValue;
        Float endFloat = (Float) keyframe.endValue;

        if (startValue == null || endFloat == null) {
            Log2.warning("Missing values for keyframe.");
            return 0.0f;
        }

        ValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            Float result = (Float) valueCallback.fillAndCompute(
                    keyframe.startFrame,
                    keyframe.endFrame,
                    startFloat,
                    endFloat,
                    interpolationProgress,
                    getLinearProgress(),
                    progress
            );
            // A null from the callback is not used as the value; the code falls through to the
            // cached interpolation below.
            if (result != null) {
                return result.floatValue();
            }
        }

        // -3.9876458E6f marks a cached value that has not been filled in yet
        if (keyframe.i == -3.9876458E6f) {
            keyframe.i = startFloat;
        }
        float startPathX = keyframe.i;

        if (keyframe.j == -3.9876458E6f) {
            keyframe.j = endFloat;
        }
        float startPathY = keyframe.j;

        return PathUtils.lerp(startPathX, startPathY, interpolationProgress);
    }
}
