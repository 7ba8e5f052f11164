package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.util.HashSet;

/**
 * The clip list's thumbnails (ThumbnailLoadTask): the decoded bitmaps by clip key (its root UMID)
 * in a memory cache of an eighth of the heap, and the clip paths whose thumbnail could not be
 * loaded (failedKeys) or that have none (unsupportedKeys), which are not tried again.
 */
public final class ThumbnailCache {
    public static final ThumbnailCache INSTANCE = new ThumbnailCache();
    public static final Logger2 logger = LoggerFactory.getLogger(ThumbnailCache.class.getName());

    public final HashSet<String> failedKeys = new HashSet<>();
    public final HashSet<String> unsupportedKeys = new HashSet<>();
    /** Sized in kilobytes: the least recently used bitmaps rotate out once it is full. */
    public final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return Math.max(1, bitmap.getByteCount() / 1024);
                }
            };

    public Bitmap getCached(String key) {
        return memoryCache.get(key);
    }

    /**
     * Puts the bitmap into the memory cache, where older thumbnails rotate out, and returns it. An
     * empty key (a clip without UMID) is not cached.
     */
    public Bitmap rotateAndCache(String key, Bitmap bitmap) {
        if (!key.isEmpty()) {
            memoryCache.put(key, bitmap);
        }
        return bitmap;
    }

    /**
     * Decodes a frame image fetched from the camera and scales it to the clip's width and height
     * when both are known. Null when the bytes hold no image.
     */
    public static Bitmap decodeFrame(byte[] bytes, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            logger.warn("frame image could not be decoded");
            return null;
        }
        if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }
}
