/*
 * Builds a progressive media source for a media item from the factory's four fields, wiring three
 * of them into the source and setting fixed defaults.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ProgressiveMediaSourceFactory implements MediaSourceFactory {

    public DataSourceFactory dataSourceFactory;
    public DispatchingCallback drmSessionManagerProvider;
    public ListenerAdapter drmHttpDataSourceFactory;
    public ActionLogConfigParser drmUserAgent;

    @Override
    public Lifecycle2 createMediaSource(MediaItem mediaItem) {
        // Throws NullPointerException when the item has no local configuration.
        mediaItem.localConfiguration.getClass();

        DataSourceFactory dataSourceFactory = this.dataSourceFactory;
        DispatchingCallback manager = this.drmSessionManagerProvider;
        // drmHttpDataSourceFactory must be set, or this throws before any source is built.
        this.drmHttpDataSourceFactory.getClass();

        mediaItem.localConfiguration.getClass();
        mediaItem.localConfiguration.getClass();

        ActionLogConfigParser extractors = this.drmUserAgent;

        ProgressiveMediaSource source = new ProgressiveMediaSource();
        source.timeline = mediaItem;
        source.drmSessionManagerProvider = dataSourceFactory;
        source.mediaItemHolder = manager;
        source.transferListener = Releasable2.NO_OP;
        source.extractors = extractors;
        source.minLoadRetryCount = 1048576;
        source.useClipping = true;
        // This value equals Long.MIN_VALUE + 1.
        source.startUs = -9223372036854775807L;
        // Keeps the field stores above from being reordered after whatever store later publishes
        // the returned source.
        VarHandle.storeStoreFence();
        return source;
    }
}
