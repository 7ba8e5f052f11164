/*
 * Timeline with exactly one window and one period, both lasting the duration given at
 * construction. The period's uid is one shared object, so uid lookup is an identity check and uid
 * retrieval always returns that object. The manifest comes from the media item only when
 * construction asks for it.
 */
package unnamed;

import android.net.Uri;

public final class SinglePeriodTimeline extends Timeline {
    public static final Object PERIOD_UID = new Object();
    public final long durationUs;
    public final boolean isStatic;
    public final MediaItem mediaItem;
    public final Manifest manifest;
    public final long windowDurationUs;

    static {
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.mediaId = "SinglePeriodTimeline";
        builder.uri = Uri.EMPTY;
        builder.build();
    }

    public SinglePeriodTimeline(long durationUs, boolean isStatic, boolean useManifest, MediaItem mediaItem) {
        // With useManifest false the manifest stays null, even when the media item carries one.
        Manifest manifest = useManifest ? mediaItem.manifest : null;
        this.durationUs = durationUs;
        // The window lasts exactly as long as its only period.
        this.windowDurationUs = durationUs;
        this.isStatic = isStatic;
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.manifest = manifest;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Identity, not equality, decides here. Only the shared PERIOD_UID object maps to index 0;
        // any other object gives -1.
        if (PERIOD_UID != obj) {
            return -1;
        }
        return 0;
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean setIds) {
        // The bound is 1, because a single period leaves 0 as the only index.
        Assertions.checkIndex(i, 1);
        // Without setIds the period's uid is null; callers that need the uid ask with setIds true.
        Object uid = setIds ? PERIOD_UID : null;
        period.getClass();
        AdPlaybackStateNone adPlaybackStateNone = AdPlaybackStateNone.NONE;
        // The caller's period object is refilled in place and returned, so no period is allocated
        // per call.
        period.set(null, uid, 0, this.durationUs, 0L, adPlaybackStateNone, false);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Assertions.checkIndex(i, 1);
        return PERIOD_UID;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long defaultPositionMs) {
        Assertions.checkIndex(i, 1);
        Object defaultUid = TimelineWindow.DEFAULT_UID;
        // Likewise refills the caller's window in place with the media item, static flag, manifest
        // and window duration.
        window.set(this.mediaItem, this.isStatic, false, this.manifest, 0L, this.windowDurationUs);
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
