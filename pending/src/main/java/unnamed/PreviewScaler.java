/*
 * Scores how well a preview size matches a target size and gives the rectangle where the scaled
 * preview is drawn. mode chooses the method: 0 scales to fit, 1 scales to fill, and any other
 * value compares raw scale factors and draws over the whole target. A preview with a non-positive
 * width or height scores 0.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

public final class PreviewScaler extends RectScorer {

    public final int mode;

    public PreviewScaler(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final float getScore(FrameSize size, FrameSize dst) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                int srcWidth = size.width;
                int srcHeight = size.height;
                if (srcWidth <= 0 || srcHeight <= 0) {
                    return 0.0f;
                }
                int destWidth = dst.width;
                int destHeight = dst.height;
                // Factors below 1 are inverted, so up- and downscaling by the same factor score
                // alike. Example: 1280x720 against 640x480 gives xScale 2, yScale 1.5 and
                // scaleScore 1/3, with an aspect quotient of 1.333, so the score is 0.75^3 / 3 ≈
                // 0.141.
                float xScale = 1.0f * srcWidth / destWidth;
                float yScale = 1.0f * srcHeight / destHeight;
                if (xScale < 1.0f) {
                    xScale = 1.0f / xScale;
                }
                if (yScale < 1.0f) {
                    yScale = 1.0f / yScale;
                }
                float scaleScore = 1.0f / xScale / yScale;
                float aspectX = (1.0f * srcWidth / srcHeight) / (1.0f * destWidth / destHeight);
                if (aspectX < 1.0f) {
                    aspectX = 1.0f / aspectX;
                }
                return 1.0f / aspectX / aspectX / aspectX * scaleScore;
            }
            if (size.width <= 0 || size.height <= 0) {
                return 0.0f;
            }
            FrameSize scaled = size.scaleToFill(dst);
            float cropWidth = 1.0f * scaled.width;
            float widthRatio = cropWidth / size.width;
            // Upscaling scores (1/ratio)^1.1, slightly below downscaling by the same factor: ratio
            // 2 gives about 0.466, while ratio 0.5 gives 0.5.
            float scale1Score = widthRatio > 1.0f ? (float) Math.pow(1.0f / widthRatio, 1.1d) : widthRatio;
            float cropRatio = 1.0f * dst.width / cropWidth;
            // scale2Score multiplies the target-to-scaled ratios of height and width, and the
            // score divides by its cube.
            float scale2Score = 1.0f * dst.height / scaled.height * cropRatio;
            return 1.0f / scale2Score / scale2Score / scale2Score * scale1Score;
        }
        if (size.width <= 0 || size.height <= 0) {
            return 0.0f;
        }
        FrameSize scaled2 = size.scaleToFit(dst);
        float scaleWidth = 1.0f * scaled2.width;
        float widthRatio2 = scaleWidth / size.width;
        float scale1Score2 = widthRatio2 > 1.0f ? (float) Math.pow(1.0f / widthRatio2, 1.1d) : widthRatio2;
        float cropRatio2 = scaleWidth / dst.width;
        // In fit mode the two scaled-to-target ratios are added instead, and the score divides by
        // the square of their sum.
        float scale2Score2 = ((scaled2.height * 1.0f) / dst.height) + cropRatio2;
        return 1.0f / scale2Score2 / scale2Score2 * scale1Score2;
    }

    @Override
    public final Rect getBounds(FrameSize size, FrameSize dst) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                FrameSize scaled = size.scaleToFill(dst);
                Log.i("i30", "Preview: " + size + "; Scaled: " + scaled + "; Want: " + dst);
                // Centers the scaled preview on the target. For example, 800x600 on 640x480 gives
                // offsets 80 and 60 and Rect(-80, -60, 720, 540), so the cropped parts lie outside
                // the target.
                int offX = (scaled.width - dst.width) / 2;
                int offY = (scaled.height - dst.height) / 2;
                return new Rect(-offX, -offY, scaled.width - offX, scaled.height - offY);
            }
            return new Rect(0, 0, dst.width, dst.height);
        }
        FrameSize scaled2 = size.scaleToFit(dst);
        Log.i("i30", "Preview: " + size + "; Scaled: " + scaled2 + "; Want: " + dst);
        int offX2 = (scaled2.width - dst.width) / 2;
        int offY2 = (scaled2.height - dst.height) / 2;
        return new Rect(-offX2, -offY2, scaled2.width - offX2, scaled2.height - offY2);
    }
}
