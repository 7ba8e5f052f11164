/*
 * Draws a layer as a filled rectangle of the model's width j and height k in the model's color l.
 * Callbacks registered through f can recolor or filter it. The paint, point array and path fields
 * are reused on every draw and overwritten in place, and a reports the same rectangle as bounds.
 * Layer opacity and the caller's alpha scale the paint alpha, and nothing is drawn when that alpha
 * reaches zero.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class jr3 extends tm {
    public RectF C;
    public s32 D;
    public float[] E;
    public Path F;
    public w32 G;
    public o74 H;
    public o74 I;

    @Override // unnamed.tm
    public final void a(RectF rectF, Matrix matrix, boolean z) {
        super.a(rectF, matrix, z);
        // Bounds span the model's width and height from the origin and are mapped through the
        // layer matrix n. They then replace whatever the superclass wrote into rectF.
        RectF bounds = this.C;
        w32 model = this.G;
        bounds.set(0.0f, 0.0f, model.j, model.k);
        this.n.mapRect(bounds);
        rectF.set(bounds);
    }

    @Override // unnamed.tm
    public final void f(x42 callback, Object property) {
        super.f(callback, property);
        // A callback for the jc2.I key becomes the color filter source, and one for boxed Integer
        // 1 becomes the color source. Integer.valueOf(1) always returns the cached instance, so
        // identity matching works when the caller passes that same boxed value.
        if (property == jc2.I) {
            this.H = new o74(callback, null);
        } else if (property == Integer.valueOf(1)) {
            // property keys are compared by identity
            this.I = new o74(callback, null);
        }
    }

    @Override // unnamed.tm
    public final void j(Canvas canvas, Matrix matrix, int i, st0 shadow) {
        Integer num;
        s32 paint = this.D;
        float[] points = this.E;
        Path path = this.F;
        w32 model = this.G;
        // A fully transparent model color skips drawing before any paint state is changed.
        int alpha = Color.alpha(model.l);
        if (alpha != 0) {
            o74 colorSource = this.I;
            if (colorSource == null) {
                num = null;
            } else {
                num = (Integer) colorSource.e();
            }
            // A callback color replaces the model's RGB, but the alpha set below still comes from
            // the model color.
            if (num != null) {
                paint.setColor(num.intValue());
            } else {
                paint.setColor(model.l);
            }
            sm opacity = this.w.p;
            // Combines model alpha, layer opacity percent (100 when absent) and parent alpha i.
            // For example, alpha 255, opacity 50 and i 255 give 255 × 0.5 × 1 = 127.5, truncated
            // to 127.
            int paintAlpha = (int) (alpha / 255.0f * (opacity == null ? 100 : ((Integer) opacity.e()).intValue()) / 100.0f * (i / 255.0f) * 255.0f);
            paint.setAlpha(paintAlpha);
            if (shadow != null) {
                if (Color.alpha(shadow.d) > 0) {
                    // The radius is raised to at least Float.MIN_VALUE because a zero radius makes
                    // setShadowLayer remove the shadow.
                    paint.setShadowLayer(Math.max(shadow.a, Float.MIN_VALUE), shadow.b, shadow.c, shadow.d);
                } else {
                    paint.clearShadowLayer();
                }
            } else {
                paint.clearShadowLayer();
            }
            o74 filterSource = this.H;
            if (filterSource != null) {
                paint.setColorFilter((ColorFilter) filterSource.e());
            }
            // The four corners are mapped through the draw matrix and joined into a closed path.
            // This draws rotation or skew exactly, not as an axis-aligned rectangle.
            if (paintAlpha > 0) {
                points[0] = 0.0f;
                points[1] = 0.0f;
                float f = model.j;
                points[2] = f;
                points[3] = 0.0f;
                points[4] = f;
                float f2 = model.k;
                points[5] = f2;
                points[6] = 0.0f;
                points[7] = f2;
                matrix.mapPoints(points);
                path.reset();
                path.moveTo(points[0], points[1]);
                path.lineTo(points[2], points[3]);
                path.lineTo(points[4], points[5]);
                path.lineTo(points[6], points[7]);
                path.lineTo(points[0], points[1]);
                path.close();
                canvas.drawPath(path, paint);
            }
        }
    }

    public jr3(ec2 drawable, w32 model) {
        super(drawable, model);
    }
}
