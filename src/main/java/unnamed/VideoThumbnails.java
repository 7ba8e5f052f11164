/*
 * Extracts a scaled frame from the start of a video file, given by path, as a bitmap. Failures are
 * logged through a shared class logger, and null is returned when no frame is obtained.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

public abstract class VideoThumbnails extends ThumbnailUtils {
    public static final Logger2 LOG;

    static {
        // Reads a field of the logging class so that it is initialized first.
        int loggingState = LoggerFactory.state;
        LOG = LoggerFactory.getLogger(VideoThumbnails.class.getName());
    }

    public static Bitmap extractFrame(String path) {
        Bitmap bitmap;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Asks for the frame closest to time 0 (option 3 is
            // MediaMetadataRetriever.OPTION_CLOSEST), scaled to fit within 512 by 512 pixels.
            bitmap = retriever.getScaledFrameAtTime(0L, 3, 512, 512);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            bitmap = null;
        } finally {
            try {
                // Release runs whether or not extraction failed, and its own errors are only
                // logged, so they never change the result.
                retriever.release();
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
            }
        }
        if (bitmap != null) {
            return bitmap;
        }
        LOG.warn("bitmap null.");
        return null;
    }
}
