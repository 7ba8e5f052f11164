/*
 * Tracks a progress value over a list of keyframes and turns it into an animated value for
 * subclasses. The constructor wraps the list in a KeyframeProvider that suits its size.
 * setProgress clamps the progress to bounds read lazily from that provider, stores it and may
 * notify the ChangeListeners. getValue turns the stored progress into a linear fraction within the
 * current keyframe, eases it through that keyframe's interpolators and asks the subclass for the
 * value, caching the result in cachedValue.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation {

    public final KeyframeProvider keyframes;
    public final ArrayList listeners;
    public AdvancedFocusItem valueCallback;
    public boolean ignoreProgress;
    public float currentValue;
    public Object cachedValue;
    /**
     * -1 marks minProgress and maxProgress as not yet read from the provider; each is filled on
     * first use and kept after that.
     */
    public float minProgress;
    public float maxProgress;

    public KeyframeAnimation(List keyframes) {
        KeyframeProvider provider;
        this.listeners = new ArrayList(1);
        this.ignoreProgress = false;
        this.currentValue = 0.0f;
        this.cachedValue = null;
        this.minProgress = -1.0f;
        this.maxProgress = -1.0f;
        // The provider depends on the keyframe count: none gets VibrationAndNetUtils(10), one gets
        // a FloatKeyframe over that keyframe, and several get a ListKeyframeProvider whose current
        // keyframe starts at the one found for progress 0.
        if (keyframes.isEmpty()) {
            provider = new VibrationAndNetUtils(10);
        } else if (keyframes.size() == 1) {
            FloatKeyframe floatProvider = new FloatKeyframe();
            floatProvider.lastValue = -1.0f;
            floatProvider.source = (Keyframe) keyframes.get(0);
            provider = floatProvider;
        } else {
            ListKeyframeProvider listProvider = new ListKeyframeProvider();
            listProvider.cachedKeyframe = null;
            listProvider.cachedProgress = -1.0f;
            listProvider.keyframes = keyframes;
            listProvider.currentKeyframe = listProvider.findKeyframe(0.0f);
            provider = listProvider;
        }
        this.keyframes = provider;
    }

    public final void addListener(ChangeListener changeListener) {
        this.listeners.add(changeListener);
    }

    public float getMaxProgress() {
        if (this.maxProgress == -1.0f) {
            this.maxProgress = this.keyframes.getStartValue();
        }
        return this.maxProgress;
    }

    /**
     * Returns 0 when there is no keyframe, when it is static or when it has no interpolator;
     * otherwise the keyframe's interpolator eases the linear progress.
     */
    public final float getInterpolatedProgress() {
        Keyframe keyframeData = this.keyframes.getKeyframeData();
        if (keyframeData != null && !keyframeData.isStatic()) {
            TimeInterpolator timeInterpolator = keyframeData.interpolator;
            if (timeInterpolator != null) {
                return timeInterpolator.getInterpolation(getLinearProgress());
            }
        }
        return 0.0f;
    }

    public final float getLinearProgress() {
        if (this.ignoreProgress) {
            return 0.0f;
        }
        Keyframe keyframeData = this.keyframes.getKeyframeData();
        if (keyframeData.isStatic()) {
            return 0.0f;
        }
        // Example: start 0.2, end 0.6 and currentValue 0.5 give (0.5 - 0.2) / 0.4 = 0.75.
        return (this.currentValue - keyframeData.getStartProgress()) / (keyframeData.getEndProgress() - keyframeData.getStartProgress());
    }

    public Object getValue() {
        float linearProgress = getLinearProgress();
        AdvancedFocusItem valueCallback = this.valueCallback;
        KeyframeProvider valueProvider = this.keyframes;
        // With no value callback, a true result from setCurrentValue and no split dimensions, the
        // last computed value is reused; a set callback always forces a fresh value.
        if (valueCallback == null && valueProvider.setCurrentValue(linearProgress) && !hasSplitDimensions()) {
            return this.cachedValue;
        }
        Keyframe keyframeData = valueProvider.getKeyframeData();
        TimeInterpolator timeInterpolator = keyframeData.xInterpolator;
        TimeInterpolator timeInterpolator2 = keyframeData.yInterpolator;
        // Only a keyframe with both x and y interpolators takes the split path, with each axis
        // eased separately from the same linear progress. A subclass that keeps the default
        // getSplitValue throws on such keyframes.
        if (timeInterpolator == null || timeInterpolator2 == null) {
            float interpolatedProgress = getInterpolatedProgress();
            this.cachedValue = getValueForKeyframe(keyframeData, interpolatedProgress);
        } else {
            Object splitValue = getSplitValue(keyframeData, linearProgress, timeInterpolator.getInterpolation(linearProgress), timeInterpolator2.getInterpolation(linearProgress));
            this.cachedValue = splitValue;
        }
        return this.cachedValue;
    }

    public abstract Object getValueForKeyframe(Keyframe keyframe, float f);

    public boolean hasSplitDimensions() {
        return false;
    }

    public Object getSplitValue(Keyframe keyframe, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ChangeListener) this.listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Does nothing for an empty provider. Example with bounds 0.1 and 0.9: f = 0.95 is stored as
     * 0.9 and f = 0.05 as 0.1. Listeners are called only if the stored value changed and the
     * provider's isInRange accepts it.
     */
    public void setProgress(float f) {
        if (!this.keyframes.isEmpty()) {
            if (this.minProgress == -1.0f) {
                this.minProgress = this.keyframes.getEndValue();
            }
            float minProgress = this.minProgress;
            if (f < minProgress) {
                if (minProgress == -1.0f) {
                    this.minProgress = this.keyframes.getEndValue();
                }
                f = this.minProgress;
            } else if (f > getMaxProgress()) {
                f = getMaxProgress();
            }
            if (f != this.currentValue) {
                this.currentValue = f;
                if (this.keyframes.isInRange(f)) {
                    notifyListeners();
                }
            }
        }
    }

    public final void setValueCallback(AdvancedFocusItem multiModeHolder) {
        AdvancedFocusItem multiModeHolder2 = this.valueCallback;
        if (multiModeHolder2 != null) {
            multiModeHolder2.getClass();
        }
        this.valueCallback = multiModeHolder;
    }

}
