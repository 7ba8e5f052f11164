/*
 * Computes a default set of color appearance viewing conditions once, when the class loads, and
 * publishes it as DEFAULT. The inputs are the white point, RGB matrix and background luminance in
 * CamConstants. The white point is mapped to three channel responses, and a degree of adaptation
 * turns into per-channel adaptation factors. Luminance adaptation, background terms and the
 * achromatic response of the white point follow from these. The surround values are fixed at 0.69
 * and 1.0.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ColorAppearanceModel {
    public static final ColorAppearanceModel DEFAULT;

    public float adaptingLuminance;
    public float achromaticResponse;
    public float nbb;
    public float ncb;
    public float surroundC;
    public float surroundNc;
    public float[] rgbFactors;
    public float backgroundInduction;
    public float lightnessFactor;
    public float flareFactor;

    static {
        float[] whitePoint = CamConstants.whitePoint;

        float z = (float) (63.66197723675813 * CamConstants.backgroundLuminance() / 100.0);
        float v2 = CamConstants.rgbMatrix[0][0] * whitePoint[0] + CamConstants.rgbMatrix[0][1] * whitePoint[1] + CamConstants.rgbMatrix[0][2] * whitePoint[2];
        float v3 = CamConstants.rgbMatrix[1][0] * whitePoint[0] + CamConstants.rgbMatrix[1][1] * whitePoint[1] + CamConstants.rgbMatrix[1][2] * whitePoint[2];
        float v5 = CamConstants.rgbMatrix[2][0] * whitePoint[0] + CamConstants.rgbMatrix[2][1] * whitePoint[1] + CamConstants.rgbMatrix[2][2] * whitePoint[2];

        // Degree of adaptation is 1 - 0.2777778 * e^((-z - 42) / 92), and the trailing * 1.0F
        // leaves it unchanged; for example, z = 0 gives e^(-0.4565) ≈ 0.634 and a factor of about
        // 0.824.
        float factor = (float) Math.exp(((float) (-z) - 42.0F) / 92.0F);
        factor = (1.0F - factor * 0.2777778F) * 1.0F;
        double factorAsDouble = factor;
        // Clamp the degree of adaptation to [0, 1].
        if (factorAsDouble > 1.0) {
            factor = 1.0F;
        } else if (factorAsDouble < 0.0) {
            factor = 0.0F;
        }

        // Each channel factor is 100 / response * D + 1 - D, so D = 1 scales the white response to
        // exactly 100 and D = 0 leaves the factor at 1.
        float flare = 100.0F / v2 * factor + 1.0F - factor;
        float[] rgbFactors = new float[]{flare, 100.0F / v3 * factor + 1.0F - factor, 100.0F / v5 * factor + 1.0F - factor};
        // factor is reused here as 1 / (5z + 1), and its fourth power weights the two luminance
        // terms; z = 0 gives a weight of 1, a complement of 0 and a backgroundInduction of 0.
        factor = 1.0F / (5.0F * (float) z + 1.0F);
        float factorPow4 = factor * factor * factor * factor;
        float complement = 1.0F - factorPow4;
        float backgroundInduction = complement * 0.1F * complement * (float) Math.cbrt(5.0 * (float) z) + factorPow4 * z;
        // temp1 is the background luminance relative to the white point's Y; it feeds flareFactor
        // (sqrt + 1.48) and nbb (0.725 / temp1^0.2), which is stored in ncb as well.
        float temp1 = (float) (CamConstants.backgroundLuminance() / whitePoint[1]);
        float zSqrt = (float) Math.sqrt(temp1) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(temp1, 0.2);
        // Each scaled channel response is raised to 0.42, and the next step compresses it as 400x
        // / (x + 27.13), which stays below 400 for any non-negative input.
        float[] ra = new float[]{
                (float) Math.pow(rgbFactors[0] * backgroundInduction * v2 / 100.0, 0.42),
                (float) Math.pow(rgbFactors[1] * backgroundInduction * v3 / 100.0, 0.42),
                (float) Math.pow(rgbFactors[2] * backgroundInduction * v5 / 100.0, 0.42)
        };
        float[] achromaticResponseTerms = new float[]{400.0F * ra[0] / (ra[0] + 27.13F), 400.0F * ra[1] / (ra[1] + 27.13F), 400.0F * ra[2] / (ra[2] + 27.13F)};
        // Weights the red, green and blue terms 2 : 1 : 0.05 and then scales the sum by nbb.
        float achromaticResponse = (2.0F * achromaticResponseTerms[0] + achromaticResponseTerms[1] + 0.05F * achromaticResponseTerms[2]) * nbb;

        ColorAppearanceModel model = new ColorAppearanceModel();
        model.adaptingLuminance = temp1;
        model.achromaticResponse = achromaticResponse;
        model.nbb = nbb;
        model.ncb = nbb;
        model.surroundC = 0.69F;
        model.surroundNc = 1.0F;
        model.rgbFactors = rgbFactors;
        model.backgroundInduction = backgroundInduction;
        model.lightnessFactor = (float) Math.pow(backgroundInduction, 0.25);
        model.flareFactor = zSqrt;

        // Keeps the field stores above from being reordered after the store to DEFAULT.
        VarHandle.storeStoreFence();
        DEFAULT = model;
    }
}
