/*
 * Holds a text shadow's blur radius, offset and ARGB color. It can scale the shadow's alpha, map
 * the offset and radius through a matrix, and apply the shadow to a ShadowPaint, clearing it
 * instead when the combined alpha is zero. scratchPoints is a two-float buffer that transform
 * allocates once and reuses.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowStyle {
    public float shadowRadius = 0.0f;
    public float shadowDx = 0.0f;
    public float shadowDy = 0.0f;
    public int shadowColor = 0;
    public float[] scratchPoints;

    /**
     * The copy starts without a scratch buffer, so it never shares one with the source.
     */
    public ShadowStyle(ShadowStyle shadowParams) {
        this.shadowRadius = shadowParams.shadowRadius;
        this.shadowDx = shadowParams.shadowDx;
        this.shadowDy = shadowParams.shadowDy;
        this.shadowColor = shadowParams.shadowColor;
        this.scratchPoints = null;
    }

    public final void applyShadow(int alpha, ShadowPaint mutableText) {
        int sa = Color.alpha(this.shadowColor);

        int a = PathUtils.clampByte(alpha);
        Matrix matrix = StreamUtils.IDENTITY_MATRIX;
        // Combines the shadow's alpha with the clamped layer alpha as sa * a / 255, truncated: 128
        // and 128 give 64, and a 0 in either gives 0, which clears the shadow.
        int resultAlpha = (int) (((float) sa) / 255.0f * a / 255.0f * 255.0f);
        if (resultAlpha > 0) {
            int i3 = Color.red(this.shadowColor);
            int i4 = Color.green(this.shadowColor);
            int i5 = Color.blue(this.shadowColor);

            // Float.MIN_VALUE keeps the radius above zero, because setShadowLayer removes the
            // layer when the radius is 0.
            mutableText.setShadowLayer(Math.max(this.shadowRadius, Float.MIN_VALUE), this.shadowDx, this.shadowDy, Color.argb(resultAlpha, i3, i4, i5));
            return;
        }
        mutableText.clearShadowLayer();
    }

    public final void applyAlpha(int alpha) {
        int color = Color.alpha(this.shadowColor);

        // The scaled alpha is written back into shadowColor, so repeated calls compound; if
        // clampByte yields 128 each time, alpha 200 becomes 100 and then 50.
        this.shadowColor = Color.argb(Math.round(PathUtils.clampByte(alpha) * color / 255.0f), Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
    }

    public final void transform(Matrix matrix) {
        if (this.scratchPoints == null) {
            this.scratchPoints = new float[2];
        }
        float[] pts = this.scratchPoints;
        pts[0] = this.shadowDx;
        pts[1] = this.shadowDy;
        // mapVectors applies no translation, so only scale, rotation and skew move the offset,
        // while mapRadius scales the blur radius.
        matrix.mapVectors(pts);
        float[] pts2 = this.scratchPoints;
        this.shadowDx = pts2[0];
        this.shadowDy = pts2[1];
        this.shadowRadius = matrix.mapRadius(this.shadowRadius);
    }

    public ShadowStyle() {
    }
}
