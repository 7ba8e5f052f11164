package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Size;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The live-view renderer of a MonitorJpegBasePlayer (its player field, made in startMonitoring):
 * draws the current frame with its overlays on the screen's surface through FrameDrawTask on its
 * own single-thread executor, with the de-squeeze scale, rotation and flip the player sets, and
 * tells its frame listeners (the players) of every new frame drawn.
 */
public final class ScaleSettings {
    public static final AppLogger logger = LoggerFactory.getLogger(ScaleSettings.class.getName());

    public final SurfaceView surfaceView;
    /** The player's callback; a change of frame size is reported to it. */
    public final MonitorEvent updateState;
    public final float density;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final List<PlayerFrameListener> frameListeners = new ArrayList<>();
    public final Paint clearPaint = new Paint();
    public final Paint drawPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /** De-squeeze ratio, or null when the frame is drawn unscaled. */
    public Float scaleFactor;
    public float rotation;
    public boolean flip;

    public Bitmap currentFrame;
    public Bitmap currentSecondFrame;
    public Bitmap currentThirdFrame;

    public ScaleSettings(SurfaceView surfaceView, MonitorEvent callback, float density) {
        this.surfaceView = surfaceView;
        this.updateState = callback;
        this.density = density;
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public final void removeFrameListener(PlayerFrameListener listener) {
        synchronized (frameListeners) {
            frameListeners.remove(listener);
        }
    }

    /** The size an overlay must have to cover the given frame. */
    public final Size computeSize(Bitmap frame) {
        return new Size(frame.getWidth(), frame.getHeight());
    }

    /** Redraws the current frame with the given focus map and zebra images over it. */
    public final void drawOverlay(Bitmap focusMap, Bitmap zebra, boolean useCurrentFrame) {
        executor.execute(new FrameDrawTask(this, null, focusMap, zebra, useCurrentFrame, false, null));
    }

    /** A new frame (not a redraw of the current one) counts as drawn for every listener's player. */
    public static void onFrameDrawn(ScaleSettings renderer, boolean redraw) {
        if (redraw) {
            return;
        }
        synchronized (renderer.frameListeners) {
            for (PlayerFrameListener listener : renderer.frameListeners) {
                if (listener.config != null) {
                    listener.config.timingStats.increment();
                }
            }
        }
    }
}
