/*
 * Produces the animated value between a keyframe's start and end values, with kind choosing the
 * value type: 0 blends colour gradients, 1 moves points, and any other kind scales width and
 * height. Every kind writes into the one cache object and returns it, so each result is shared and
 * overwritten by the next call. For points and scale factors an inherited valueCallback may supply
 * the value first, and only a null answer from it falls through to the built-in blend.
 * getSplitValue lets point animations advance x and y at separate rates.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeInterpolator extends ListBackedBase {
    /**
     * Chosen once at construction; selects the branch in both getValueForKeyframe and
     * getSplitValue.
     */
    public final int kind;
    /**
     * Reused output object: a PointF for kind 1, a ColorGradient for kind 0 and a ScaleFactor
     * otherwise; the int constructor leaves it null, so the caller must assign it before the first
     * value is requested.
     */
    public Object cache;

    public KeyframeInterpolator(int i, List list) {
        super(list);
        this.kind = i;
    }

    public KeyframeInterpolator(List list) {
        super(list);
        kind = 1;
        PointF cache = new PointF();
        this.cache = cache;
    }

    @Override
    public final Object getValueForKeyframe(Keyframe keyframe, float progress) {
        switch (kind) {
            case 0: {
                ColorGradient gradient = (ColorGradient) this.cache;
                ColorGradient start = (ColorGradient) keyframe.startValue;
                ColorGradient end = (ColorGradient) keyframe.endValue;
                int[] colors = gradient.colors;
                float[] positions = gradient.positions;
                boolean equals = start.equals(end);
                int[] startColors = start.colors;
                // Equal endpoints, progress at or below 0 and progress at or above 1 all copy a
                // whole endpoint, so an overshooting progress such as 1.3 yields exactly the end
                // gradient rather than a blend.
                if (equals) {
                    gradient.copyFrom(start);
                } else if (progress <= 0.0F) {
                    gradient.copyFrom(start);
                } else if (progress >= 1.0F) {
                    gradient.copyFrom(end);
                } else {
                    int length = startColors.length;
                    int[] endColors = end.colors;
                    // Stops are blended index by index, so both gradients need the same stop
                    // count; for 3 stops against 4 a warning naming both lengths is logged and
                    // null is returned.
                    if (length != endColors.length) {
                        StringBuilder builder = new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                                .append(startColors.length).append(" vs ");
                        DebugLog.warn(HashUtil.appendAndBuild(endColors.length, ")", builder));
                        return null;
                    }
                    // Positions use PathUtils.lerp and colours PermissionUtils.evaluateColor, both
                    // at the same progress, written straight into the cached gradient's arrays.
                    for (int index = 0; index < startColors.length; index++) {
                        positions[index] = PathUtils.lerp(start.positions[index], end.positions[index], progress);
                        colors[index] = PermissionUtils.evaluateColor(startColors[index], progress, endColors[index]);
                    }
                    // Pad the remaining slots with the last interpolated stop.
                    for (int index = startColors.length; index < positions.length; index++) {
                        positions[index] = positions[startColors.length - 1];
                        colors[index] = colors[startColors.length - 1];
                    }
                }
                return gradient;
            }
            case 1:
                return interpolatePoint(keyframe, progress, progress, progress);
            default: {
                ScaleFactor scaleFactor = (ScaleFactor) this.cache;
                Object startValue = keyframe.startValue;
                if (startValue != null) {
                    Object endValue = keyframe.endValue;
                    if (endValue != null) {
                        ScaleFactor start = (ScaleFactor) startValue;
                        ScaleFactor end = (ScaleFactor) endValue;
                        AdvancedFocusItem valueCallback = this.valueCallback;
                        if (valueCallback != null) {
                            ScaleFactor overridden = (ScaleFactor) valueCallback.fillAndCompute(keyframe.startFrame, keyframe.endFrame, start, end, progress, currentProgress(), this.progress);
                            if (overridden != null) {
                                return overridden;
                            }
                        }
                        // Width and height share one progress value, and the cached ScaleFactor is
                        // updated in place.
                        float width = PathUtils.lerp(start.width, end.width, progress);
                        float height = PathUtils.lerp(start.height, end.height, progress);
                        scaleFactor.width = width;
                        scaleFactor.height = height;
                        return scaleFactor;
                    }
                }
                // Reached when either endpoint is null, so the caller gets null rather than a
                // stale cached value.
                Log2.warning("Missing values for keyframe.");
                return null;
            }
        }
    }

    /**
     * Only point interpolation honours separate x and y progress; other kinds fall back to the
     * inherited behaviour.
     */
    @Override
    public Object getSplitValue(Keyframe keyframe, float progress, float xProgress, float yProgress) {
        switch (kind) {
            case 1:
                return interpolatePoint(keyframe, progress, xProgress, yProgress);
            default:
                return super.getSplitValue(keyframe, progress, xProgress, yProgress);
        }
    }

    /**
     * x uses xProgress and y uses yProgress; getValueForKeyframe passes the same progress for all
     * three, which moves both axes together.
     */
    public PointF interpolatePoint(Keyframe keyframe, float progress, float xProgress, float yProgress) {
        PointF pointF = (PointF) this.cache;
        Object startValue = keyframe.startValue;
        if (startValue != null) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                PointF start = (PointF) startValue;
                PointF end = (PointF) endValue;
                AdvancedFocusItem valueCallback = this.valueCallback;
                if (valueCallback != null) {
                    PointF overridden = (PointF) valueCallback.fillAndCompute(keyframe.startFrame, keyframe.endFrame, start, end, progress, currentProgress(), this.progress);
                    if (overridden != null) {
                        return overridden;
                    }
                }
                float startX = start.x;
                float newX = HashUtil.interpolate(end.x, startX, xProgress, startX);
                float startY = start.y;
                pointF.set(newX, HashUtil.interpolate(end.y, startY, yProgress, startY));
                return pointF;
            }
        }
        Log2.warning("Missing values for keyframe.");
        return null;
    }
}
