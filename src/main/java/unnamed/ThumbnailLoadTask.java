/*
 * Produces a thumbnail result for one media clip in the background, using the ThumbnailCache
 * singleton for known-bad paths, in-memory bitmaps and storage of new ones. Paths already recorded
 * as failed or unsupported return at once with no bitmap, and with useCache set only the memory
 * cache is consulted. Otherwise the bitmap comes from the cache, a local video frame or the camera
 * device. Results without a bitmap are flagged true, and the path is recorded so later runs skip
 * it, except when an exception occurs.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.HashSet;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class ThumbnailLoadTask extends BackgroundTask {
    static {
        LoggerFactory.getLogger(ThumbnailLoadTask.class.getName());
    }

    public ThumbnailLoadTask(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }

    public MediaClip item;
    public boolean useCache;

    @Override
    public final Object doInBackground() {
        ThumbnailCache cache = ThumbnailCache.INSTANCE;
        MediaClip mediaClip = this.item;
        HashSet<String> hashSet = cache.failedKeys;
        HashSet<String> hashSet2 = cache.unsupportedKeys;
        if (hashSet.contains(mediaClip.getPath(true)) || hashSet2.contains(mediaClip.getPath(true))) {
            return new ThumbnailResult(this.item, true, null);
        }
        // This result may carry a null bitmap with the flag false when the key is not in memory.
        if (this.useCache) {
            MediaClip mediaClip2 = this.item;
            String string = mediaClip2.getRootUmid();
            Bitmap bitmap = (Bitmap) cache.memoryCache.get(string);
            return new ThumbnailResult(mediaClip2, false, bitmap);
        }
        CameraFocusStateReader cameraDevice = this.state.getWirelessPtpManager(null);
        HashSet<String> hashSet3 = cache.failedKeys;
        Logger2 logger = ThumbnailCache.logger;
        MediaClip mediaClip3 = this.item;
        try {
            String key = mediaClip3.getRootUmid();
            // Failures are recorded under this original path even after a swap to the proxy clip,
            // so the early check at the top matches on the next run.
            String string2 = mediaClip3.getPath(true);
            logger.info("create image key=" + key);
            // An empty root id skips the cache lookup.
            if (!key.isEmpty()) {
                Bitmap cached = cache.getCached(key);
                if (cached != null) {
                    return new ThumbnailResult(mediaClip3, false, cached);
                }
            }
            Bitmap bitmap;
            // Only chunk clips can yield a bitmap; any other clip falls through to the failure
            // path with a null bitmap.
            if (mediaClip3 instanceof ChunkClip) {
                // High-res chunk clips without a thumbnail URI are switched to their proxy clip.
                if (!mediaClip3.hasThumbnailUri() && mediaClip3.getVideoClipType() == ProxyResolution.HighRes) {
                    MediaClip proxyClip = mediaClip3.findProxyClip();
                    if (proxyClip == null) {
                        // Local clips go into unsupportedKeys and remote ones into failedKeys.
                        if (mediaClip3.hasLocalPath()) {
                            hashSet2.add(string2);
                        } else {
                            hashSet3.add(string2);
                        }
                        return new ThumbnailResult(mediaClip3, true, null);
                    }
                    // the proxy clip is reported even if reading its key fails
                    mediaClip3 = proxyClip;
                    key = mediaClip3.getRootUmid();
                }
                if (mediaClip3.hasLocalPath()) {
                    // The frame is read from the clip actually loaded, the proxy's after a swap.
                    bitmap = VideoThumbnails.extractFrame(mediaClip3.getPath(true));
                } else {
                    bitmap = cameraDevice.loadThumbnail(mediaClip3);
                }
            } else {
                bitmap = null;
            }
            if (bitmap == null) {
                if (mediaClip3.hasLocalPath()) {
                    hashSet2.add(string2);
                } else {
                    hashSet3.add(string2);
                }
                return new ThumbnailResult(mediaClip3, true, null);
            }
            // Cached under the key of the clip actually loaded, which is the proxy's key after a
            // swap.
            Bitmap result = cache.rotateAndCache(key, bitmap);
            return new ThumbnailResult(mediaClip3, false, result);
        }
        catch (Exception exception) {
            // Exceptions record no key, so the clip is tried again on the next run.
            logger.warn(exception.getMessage(), exception);
            return new ThumbnailResult(mediaClip3, true, null);
        }
    }
}
