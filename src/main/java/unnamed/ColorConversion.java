/*
 * Converts CIE XYZ values to a packed sRGB colour and alpha-composites two ARGB colours. xyzToRgb
 * applies the linear XYZ-to-RGB matrix, gamma-encodes each channel, then rounds and clamps it to
 * 0–255. compositeColors computes the combined alpha, then blends each channel in proportion to
 * both alphas.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorConversion {
    public static final int unused;

    static {
        unused = 0;
        new ThreadLocal<>();
    }

    public static int xyzToRgb(double x, double y, double z) {
        // Inputs are expected on a 0–100 scale, so dividing by 100 gives linear channels near 0–1.
        double r = ((((-1.5372d) * y) + (3.2406d * x)) + ((-0.4986d) * z)) / 100.0d;
        double g = (((1.8758d * y) + ((-0.9689d) * x)) + (z * 0.0415d)) / 100.0d;
        double b = ((((-0.204d) * y) + (0.0557d * x)) + (z * 1.057d)) / 100.0d;

        // sRGB gamma companding
        if (r > 0.0031308d) {
            // The exponent is 1/2.4. At the 0.0031308 threshold both branches give about 0.0405,
            // so the curve has no jump.
            r = ((Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d);
        } else {
            r = (12.92d * r);
        }
        if (g > 0.0031308d) {
            g = ((Math.pow(g, 0.4166666666666667d) * 1.055d) - 0.055d);
        } else {
            g = (12.92d * g);
        }
        if (b > 0.0031308d) {
            b = ((Math.pow(b, 0.4166666666666667d) * 1.055d) - 0.055d);
        } else {
            b = (12.92d * b);
        }

        int R2 = (int) (Math.round(r * 255));
        int R2c;
        // Out-of-gamut input can push a channel below 0 or above 1, so each channel is clamped
        // after rounding. For example, r = 1.02 gives 260, which becomes 255.
        if (R2 < 0) {
            R2c = 0;
        } else {
            R2c = Math.min(R2, 255);
        }
        int G2 = (int) (Math.round(g * 255));
        int G2c;
        if (G2 < 0) {
            G2c = 0;
        } else {
            G2c = Math.min(G2, 255);
        }
        int B2 = (int) (Math.round(b * 255));
        int B2c;
        if (B2 < 0) {
            B2c = 0;
        } else {
            B2c = Math.min(B2, 255);
        }

        return Color.rgb(R2c, G2c, B2c);
    }

    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // For foreground and background alpha both 128: 255 - 127 * 127 / 255 = 255 - 63 = 192.
        int a = 255 - (255 - bgAlpha) * (255 - fgAlpha) / 255;

        int r = blendChannel(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
        int g = blendChannel(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
        int b = blendChannel(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);

        return Color.argb(a, r, g, b);
    }

    public static int blendChannel(int fg, int fgAlpha, int bg, int bgAlpha, int a) {
        // Two fully transparent inputs give a = 0, and returning 0 avoids dividing by zero.
        if (a == 0) return 0;
        // The background is weighted by its alpha and by what the foreground leaves uncovered.
        // Integer division truncates the result.
        return ((255 - fgAlpha) * (bg * bgAlpha) + fg * 255 * fgAlpha) / (a * 255);
    }
}
