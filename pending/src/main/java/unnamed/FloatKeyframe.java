/*
 * Adapts one Keyframe to KeyframeValues: range and data come from source, and lastValue remembers
 * the last value set so that repeats can be spotted.
 */
package unnamed;

public final class FloatKeyframe implements KeyframeValues {

    public Keyframe source;
    public float lastValue;

    @Override
    public boolean isInRange(float progress) {
        return !this.source.isStatic();
    }

    @Override
    public Keyframe getKeyframeData() {
        return this.source;
    }

    @Override
    public float getEndValue() {
        return this.source.getStartProgress();
    }

    @Override
    public float getStartValue() {
        return this.source.getEndProgress();
    }

    @Override
    public boolean setCurrentValue(float value) {
        // A repeat such as 0.5f after 0.5f returns true. A new value is stored and returns false,
        // and NaN never equals itself, so it always counts as new.
        if (this.lastValue == value) {
            return true;
        } else {
            this.lastValue = value;
            return false;
        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
