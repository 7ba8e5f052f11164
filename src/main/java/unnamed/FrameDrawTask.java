/*
 * Draws up to three bitmaps onto the renderer's SurfaceView, taken either from the constructor or
 * from the renderer's current frames. Before drawing it compares the chosen main frame with the
 * renderer's previous one; a change to or from null, or of width or height, is logged and skips
 * drawing for this run. Either way the chosen bitmaps become the renderer's current frames, and
 * the done latch, if given, is counted down at the end even after a caught exception.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class FrameDrawTask
implements Runnable {
    public final Bitmap frame;
    public final Bitmap secondFrame;
    public final Bitmap thirdFrame;
    public final boolean useRendererFrame;
    public final boolean useRendererImages;
    public final ScaleSettings renderer;
    public final CountDownLatch doneLatch;

    public FrameDrawTask(ScaleSettings scaleSettings, Bitmap frame, Bitmap secondFrame, Bitmap thirdFrame, boolean useRendererFrame, boolean useRendererImages, CountDownLatch doneLatch) {
        this.renderer = scaleSettings;
        this.frame = frame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.doneLatch = doneLatch;
        this.useRendererFrame = useRendererFrame;
        this.useRendererImages = useRendererImages;
    }

    @Override
    public final void run() {
        try {
            // With useRendererFrame the renderer's own current frame is redrawn instead of the
            // given one; useRendererImages does the same for the second and third bitmaps.
            Bitmap frameToUse = this.useRendererFrame ? this.renderer.currentFrame : this.frame;
            Bitmap secondFrameToUse = this.useRendererImages ? this.renderer.currentSecondFrame : this.secondFrame;
            Bitmap thirdFrameToUse = this.useRendererImages ? this.renderer.currentThirdFrame : this.thirdFrame;
            // The previous frame is read before the current frames are overwritten below, since
            // the comparison needs it.
            Bitmap bitmap = this.renderer.currentFrame;
            Object updateState = this.renderer.updateState;
            SurfaceView surfaceView = this.renderer.surfaceView;
            // A switch to or from no frame, or a frame of another size, is reported instead of drawn
            boolean changed = bitmap == null && frameToUse != null || bitmap != null && frameToUse == null;
            // Reached with both frames non-null. Example: a previous 1920x1080 frame and a new
            // 1280x720 one set changed.
            if (!changed && bitmap != null && (bitmap.getWidth() != frameToUse.getWidth() || this.renderer.currentFrame.getHeight() != frameToUse.getHeight())) {
                changed = true;
            }
            // Stored before the branch, so the next run compares against this frame even when
            // nothing is drawn now.
            this.renderer.currentFrame = frameToUse;
            this.renderer.currentSecondFrame = secondFrameToUse;
            this.renderer.currentThirdFrame = thirdFrameToUse;
            if (changed) {
                if (frameToUse == null) {
                    ScaleSettings.logger.info("===== frame change ===== no image");
                    ScaleSettings.logger.info("Change of aspect ratio detected");
                } else {
                    ScaleSettings.logger.info("===== frame change ===== " + frameToUse.getWidth() + "," + frameToUse.getHeight());
                    ScaleSettings.logger.info("Change of aspect ratio detected");
                }
                // updateState must be non-null here, otherwise the NullPointerException ends in
                // the outer catch.
                Objects.requireNonNull(updateState);
            } else {
                Canvas canvas = surfaceView.getHolder().lockHardwareCanvas();
                try {
                    try {
                        float h;
                        float w;
                        // The whole surface is first painted with clearPaint, so a null main frame
                        // leaves only a cleared surface.
                        canvas.drawRect(surfaceView.getHolder().getSurfaceFrame(), this.renderer.clearPaint);
                        if (frameToUse != null) {
                            h = surfaceView.getHolder().getSurfaceFrame().height();
                            w = surfaceView.getHolder().getSurfaceFrame().width();
                            Float scaleFactor = this.renderer.scaleFactor;
                            float rotation = this.renderer.rotation;
                            boolean flip = this.renderer.flip;
                            Paint paint = this.renderer.drawPaint;
                            MediaUtils.drawScaledBitmap(canvas, w, h, scaleFactor, rotation, flip, frameToUse, secondFrameToUse, thirdFrameToUse, paint);
                            // onFrameDrawn is told whether the renderer's own frame was the one
                            // drawn.
                            ScaleSettings.onFrameDrawn(this.renderer, this.useRendererFrame);
                        }
                    }
                    catch (Exception ex) {
                        ScaleSettings.logger.error(ex.getMessage(), ex);
                    }
                }
                finally {
                    // The canvas is posted back in every case, including after a drawing error
                    // logged by the inner catch.
                    surfaceView.getHolder().unlockCanvasAndPost(canvas);
                }
            }
        }
        catch (Exception ex) {
            ScaleSettings.logger.error(ex.getMessage(), ex);
        }
        finally {
            // Counting down in finally keeps a waiting thread from blocking forever when drawing
            // fails.
            if (this.doneLatch != null) {
                this.doneLatch.countDown();
            }
        }
    }
}
