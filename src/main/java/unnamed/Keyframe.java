/*
 * One keyframe of a Lottie animation: start and end values, an optional interpolator (or separate
 * x and y ones), and a frame range. The progress getters turn that range into fractions of the
 * composition's frame span. Progress is computed on first request and cached, with Float.MIN_VALUE
 * marking a value not yet computed. The one-value constructor builds a keyframe that holds the
 * same value throughout.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import android.view.animation.Interpolator;

public class Keyframe<T>
{
    public T startValue;
    public T endValue;
    public Interpolator interpolator;
    public float startFrame;
    public Float endFrame;
    public int startColor;
    public int endColor;
    public float startProgress;
    public float endProgress;
    public float startPathX;
    public float startPathY;
    public LottieComposition composition;
    public Interpolator xInterpolator;
    public Interpolator yInterpolator;
    public PointF startPoint;
    public PointF endPoint;

    public Keyframe(final LottieComposition composition, final T startValue, final T endValue, final Interpolator interpolator, final float startFrame, final Float endFrame) {
        this.startPathX = -3.9876458E6f;
        this.startPathY = -3.9876458E6f;
        this.startColor = 784923401;
        this.endColor = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * With no composition the progress getters return 0 and 1, so the value covers the whole
     * animation.
     */
    public Keyframe(final T value) {
        this.startPathX = -3.9876458E6f;
        this.startPathY = -3.9876458E6f;
        this.startColor = 784923401;
        this.endColor = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Having no interpolator of any kind means the value is not animated between startValue and
     * endValue.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        // Example: a composition spanning frames 0 to 100 with startFrame 25 gives 25 / 100 =
        // 0.25.
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / (this.composition.getEndFrame() - this.composition.getStartFrame());
        }
        return this.startProgress;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            // A null endFrame runs to the end, giving 1.0. Otherwise the frame length is added as
            // a fraction, so frames 25 to 50 of 0 to 100 give 0.25 + 25 / 100 = 0.5.
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            }
            else {
                this.endProgress = (float) (this.getStartProgress() + (double) (this.endFrame - this.startFrame) / (this.composition.getEndFrame() - this.composition.getStartFrame()));
            }
        }
        return this.endProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    public Keyframe() {
    }
}
