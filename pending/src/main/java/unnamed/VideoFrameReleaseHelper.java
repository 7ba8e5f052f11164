/*
 * Sets a Surface's frame rate, using default compatibility for a rate of 0 and fixed-source
 * compatibility otherwise. An IllegalStateException from the surface is logged rather than
 * propagated.
 */
package unnamed;

import android.view.Surface;

public abstract class VideoFrameReleaseHelper {
    public static void setSurfaceFrameRate(Surface surface, float frameRate) {
        int compatibility;
        if (frameRate == 0) {
            compatibility = Surface.FRAME_RATE_COMPATIBILITY_DEFAULT;
        } else {
            compatibility = Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;
        }
        try {
            surface.setFrameRate(frameRate, compatibility);
        } catch (IllegalStateException e) {
            Preconditions2.logError("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
