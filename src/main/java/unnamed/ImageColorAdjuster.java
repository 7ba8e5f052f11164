/*
 * Builds one ColorMatrix from four factors and sets it as an ImageView's color filter, or clears
 * the filter when every factor is exactly 1.0. Steps are chained with postConcat, so they act in
 * the order saturation, contrast, temperature, brightness, each on the previous step's output. One
 * 20-entry array and one scratch matrix are rewritten in full for each step and reused across
 * calls.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ImageColorAdjuster {
    /**
     * All four factors default to 1.0, which skips their step.
     */
    public float temperature = 1.0f;
    public float brightness = 1.0f;
    public float saturation = 1.0f;
    public float contrast = 1.0f;
    /**
     * Row-major 4x5 matrix entries: rows R, G, B, A, each ending in an offset column that every
     * step here leaves at 0.
     */
    public final float[] values = new float[20];
    public final ColorMatrix colorMatrix = new ColorMatrix();
    public final ColorMatrix tempMatrix = new ColorMatrix();

    public final void apply(ImageView imageView) {
        ColorMatrix colorMatrix = this.colorMatrix;
        colorMatrix.reset();
        boolean changed = true;
        float saturation = this.saturation;
        float[] values = this.values;
        // At saturation 0 each output channel becomes 0.2999R + 0.587G + 0.114B, the same grey for
        // all three; values above 1 push channels away from that grey.
        if (saturation != 1.0f) {
            float inverse = 1.0f - saturation;
            float redWeight = 0.2999f * inverse;
            float greenWeight = inverse * 0.587f;
            float blueWeight = inverse * 0.114f;
            values[0] = redWeight + saturation;
            values[1] = greenWeight;
            values[2] = blueWeight;
            values[3] = 0.0f;
            values[4] = 0.0f;
            values[5] = redWeight;
            values[6] = greenWeight + saturation;
            values[7] = blueWeight;
            values[8] = 0.0f;
            values[9] = 0.0f;
            values[10] = redWeight;
            values[11] = greenWeight;
            values[12] = blueWeight + saturation;
            values[13] = 0.0f;
            values[14] = 0.0f;
            values[15] = 0.0f;
            values[16] = 0.0f;
            values[17] = 0.0f;
            values[18] = 1.0f;
            values[19] = 0.0f;
            colorMatrix.set(values);
        } else {
            changed = false;
        }
        float contrast = this.contrast;
        ColorMatrix stepMatrix = this.tempMatrix;
        if (contrast != 1.0f) {
            // Scales R, G and B by the factor with no offset, keeping alpha; e.g. 1.2 turns 100
            // into 120.
            stepMatrix.setScale(contrast, contrast, contrast, 1.0f);
            colorMatrix.postConcat(stepMatrix);
            changed = true;
        }
        float temperature = this.temperature;
        if (temperature != 1.0f) {
            // Color temperature in hundreds of Kelvin; a factor of 1.0 maps to 5000 K
            float kelvinHundreds = 5000.0f / (temperature <= 0.0f ? 0.01f : temperature) / 100.0f;
            float red;
            float green;
            // Above 66, red and green come from power curves of (value - 60); at 66 or below red
            // is 255 and green follows a log curve.
            if (kelvinHundreds > 66.0f) {
                double offset = kelvinHundreds - 60.0f;
                red = (float) Math.pow(offset, -0.13320475816726685d) * 329.69873f;
                green = (float) Math.pow(offset, -0.07551484555006027d) * 288.12216f;
            } else {
                green = (float) Math.log(kelvinHundreds) * 99.4708f - 161.11957f;
                red = 255.0f;
            }
            // Blue is 255 from 66 up, 0 at 19 or below, and a log curve of (value - 10) in
            // between.
            float blue = kelvinHundreds < 66.0f ? kelvinHundreds > 19.0f ? (float) Math.log(kelvinHundreds - 10.0f) * 138.51773f - 305.0448f : 0.0f : 255.0f;
            float clampedRed = Math.min(255.0f, Math.max(red, 0.0f));
            float clampedGreen = Math.min(255.0f, Math.max(green, 0.0f));
            float clampedBlue = Math.min(255.0f, Math.max(blue, 0.0f));
            // Reference white at 5000 K, so each channel is scaled relative to it
            float referenceGreen = (float) Math.log(50.0d) * 99.4708f - 161.11957f;
            float referenceBlue = (float) Math.log(40.0d) * 138.51773f - 305.0448f;
            float clampedReferenceRed = Math.min(255.0f, Math.max(255.0f, 0.0f));
            float clampedReferenceGreen = Math.min(255.0f, Math.max(referenceGreen, 0.0f));
            // References are the curve values at 50: red 255, green about 228, blue about 206. At
            // 100 this gives red about 0.79, green about 0.96 and blue about 1.24
            float blueScale = clampedBlue / Math.min(255.0f, Math.max(referenceBlue, 0.0f));
            // At factor 2.0 (value 25): red 255/255 = 1.0, green about 159/228 = 0.70, blue about
            // 70/206 = 0.34.
            values[0] = clampedRed / clampedReferenceRed;
            values[1] = 0.0f;
            values[2] = 0.0f;
            values[3] = 0.0f;
            values[4] = 0.0f;
            values[5] = 0.0f;
            values[6] = clampedGreen / clampedReferenceGreen;
            values[7] = 0.0f;
            values[8] = 0.0f;
            values[9] = 0.0f;
            values[10] = 0.0f;
            values[11] = 0.0f;
            values[12] = blueScale;
            values[13] = 0.0f;
            values[14] = 0.0f;
            values[15] = 0.0f;
            values[16] = 0.0f;
            values[17] = 0.0f;
            values[18] = 1.0f;
            values[19] = 0.0f;
            stepMatrix.set(values);
            colorMatrix.postConcat(stepMatrix);
            changed = true;
        }
        float brightness = this.brightness;
        if (brightness != 1.0f) {
            // Scales R, G and B equally after every other step, keeping alpha.
            values[0] = brightness;
            values[1] = 0.0f;
            values[2] = 0.0f;
            values[3] = 0.0f;
            values[4] = 0.0f;
            values[5] = 0.0f;
            values[6] = brightness;
            values[7] = 0.0f;
            values[8] = 0.0f;
            values[9] = 0.0f;
            values[10] = 0.0f;
            values[11] = 0.0f;
            values[12] = brightness;
            values[13] = 0.0f;
            values[14] = 0.0f;
            values[15] = 0.0f;
            values[16] = 0.0f;
            values[17] = 0.0f;
            values[18] = 1.0f;
            values[19] = 0.0f;
            stepMatrix.set(values);
            colorMatrix.postConcat(stepMatrix);
            changed = true;
        }
        // changed is false only when saturation, contrast, temperature and brightness all equal
        // 1.0.
        if (changed) {
            imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        } else {
            imageView.clearColorFilter();
        }
    }
}
