/*
 * Paints a stroke with a gradient shader. draw reads the start point, end point and color
 * keyframes and builds a LinearGradient when type is 1, or a RadialGradient otherwise. It sets
 * that shader on the paint and then runs the base drawing. Built shaders are kept in two
 * LongSparseArray caches keyed by cacheKey, so a frame whose rounded currentValue values match an
 * earlier frame reuses that frame's shader. A gradient-color value callback installs a
 * FixedValueAnimator whose colors replace the keyframe colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;

/**
 * Stroke content painted with a linear or radial gradient; shaders are cached by {@link #cacheKey()}.
 */
public final class GradientFillContent extends StrokeContentBase {
    public LongSparseArray linearCache;
    public LongSparseArray radialCache;
    public RectF bounds;
    /**
     * Multiplies each keyframe currentValue before rounding in cacheKey; a larger scale gives
     * finer-grained keys.
     */
    public int scale;
    public KeyframeInterpolator endPoint;
    public String name;
    public int type;
    public KeyframeInterpolator colors;
    public KeyframeInterpolator startPoint;
    /**
     * When true, draw returns at once and skips the base drawing too.
     */
    public boolean hidden;
    
    public FixedValueAnimator colorsAnimation;
    
    public GradientFillContent(final Controller lottieDrawable, final BaseLayer baseLayer, final Paint.Cap cap, final Paint.Join paintJoin, final float miterLimit, final ProducerFactory holder, final ListValue gradientRoundness, final ArrayList animatedColor, final ListValue animation) {
        super(lottieDrawable, baseLayer, cap, paintJoin, miterLimit, holder, gradientRoundness, animatedColor, animation);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Replaces the colors with those of the color animation, if one is set.
     */
    public final int[] resolveColors(int[] prevColors) {
        // Without a color animation the input array is returned untouched.
        if (this.colorsAnimation != null) {
            final Integer[] colorsIntegers = (Integer[])this.colorsAnimation.getValue();
            int i = prevColors.length;
            final int piPlus = colorsIntegers.length;
            // Equal lengths let the array be overwritten in place, which also changes the
            // GradientColor's own colors array passed in by draw. A different length allocates a
            // new array: three animated colors over a two-color gradient give a new three-element
            // array.
            if (i == piPlus) {
                for (i = 0; i < prevColors.length; ++i) {
                    prevColors[i] = colorsIntegers[i];
                }
            }
            else {
                prevColors = new int[colorsIntegers.length];
                for (i = 0; i < colorsIntegers.length; ++i) {
                    prevColors[i] = colorsIntegers[i];
                }
            }
        }
        return prevColors;
    }

    @Override
    public final void applyValueCallback(final AdvancedFocusItem multiModeHolder, final Object object) {
        super.applyValueCallback(multiModeHolder, object);
        if (object == Property.GRADIENT_COLOR) {
            // The old animator is removed from the layer before it is replaced or cleared, so at
            // most one color animator stays attached.
            if (this.colorsAnimation != null) {
                this.layer.removeAnimation(this.colorsAnimation);
            }
            // A null callback clears the override, after which resolveColors returns the keyframe
            // colors unchanged.
            if (multiModeHolder == null) {
                this.colorsAnimation = null;
                return;
            }
            (this.colorsAnimation = new FixedValueAnimator(multiModeHolder, null)).addUpdateListener(this);
            this.layer.addAnimation(this.colorsAnimation);
        }
    }

    public final int cacheKey() {
        final int round = Math.round(this.startPoint.currentValue * this.scale);
        final int round2 = Math.round(this.endPoint.currentValue * this.scale);
        final int round3 = Math.round(this.colors.currentValue * this.scale);
        // The key starts at 17 and is multiplied by 31 and by each nonzero rounded value; zeros
        // are skipped so they don't collapse the key to 0. With scale 100 and values 0.5, 0 and 1,
        // the rounds are 50, 0 and 100: 17*31*50 = 26350, the zero is skipped, then 26350*31*100 =
        // 81685000.
        int intValue = 17;
        if (round != 0) {
            intValue = 17 * 31 * round;
        }
        int n = intValue;
        if (round2 != 0) {
            n = intValue * 31 * round2;
        }
        int n2 = n;
        if (round3 != 0) {
            n2 = n * 31 * round3;
        }
        return n2;
    }

    @Override
    public final void draw(final Canvas canvas, final Matrix matrix, final int n, final ShadowStyle gradientColor) {
        final KeyframeInterpolator baseKeyframeAnimation = this.colors;
        final KeyframeInterpolator baseKeyframeAnimation2 = this.endPoint;
        final KeyframeInterpolator baseKeyframeAnimation3 = this.startPoint;
        if (this.hidden) {
            return;
        }
        this.getBounds(this.bounds, matrix, false);
        Shader shader;
        if (this.type == 1) {
            final int cacheKey = this.cacheKey();
            final LongSparseArray linearCache = this.linearCache;
            final long n2 = cacheKey;
            LinearGradient cached = (LinearGradient) linearCache.get(n2);
            // On a cache miss the shader is built from the current keyframe values and stored, so
            // later frames with the same key skip this work.
            if (cached == null) {
                final PointF start = (PointF)baseKeyframeAnimation3.getValue();
                final PointF end = (PointF)baseKeyframeAnimation2.getValue();
                final GradientColor gradient = (GradientColor)baseKeyframeAnimation.getValue();
                final int[] resolveColors = this.resolveColors(gradient.colors);
                final float[] a = gradient.positions;
                final float x = start.x;
                final float y = start.y;
                cached = new LinearGradient(x, y, end.x, end.y, resolveColors, a, Shader.TileMode.CLAMP);
                linearCache.put(n2, cached);
            }
            shader = cached;
        }
        else {
            final int cacheKey2 = this.cacheKey();
            final LongSparseArray radialCache = this.radialCache;
            final long n3 = cacheKey2;
            RadialGradient radialGradient = (RadialGradient) radialCache.get(n3);
            if (radialGradient == null) {
                final PointF pointF = (PointF)baseKeyframeAnimation3.getValue();
                final PointF pointF2 = (PointF)baseKeyframeAnimation2.getValue();
                final GradientColor gradient2 = (GradientColor)baseKeyframeAnimation.getValue();
                final int[] resolveColors2 = this.resolveColors(gradient2.colors);
                final float[] a2 = gradient2.positions;
                final float x2 = pointF.x;
                final float y2 = pointF.y;
                // The radius is the distance from the start point to the end point: start (0,0)
                // and end (3,4) give a radius of 5.
                radialGradient = new RadialGradient(x2, y2, (float)Math.hypot(pointF2.x - x2, pointF2.y - y2), resolveColors2, a2, Shader.TileMode.CLAMP);
                radialCache.put(n3, radialGradient);
            }
            shader = radialGradient;
        }
        // The shader goes on the inherited paint before super.draw runs.
        this.paint.setShader(shader);
        super.draw(canvas, matrix, n, gradientColor);
    }
}
