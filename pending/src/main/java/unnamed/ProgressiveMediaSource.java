/*
 * Plays one URI taken from the current timeline's MediaItem configuration by creating and
 * releasing ProgressiveMediaPeriod instances. createPeriod builds each period from a fresh data
 * source, the source's listener lists bound to the period id, and this source as the period's
 * listener. prepareSource stores the connection state that later periods attach to their data
 * sources, then publishes a timeline. onSourceInfoRefreshed republishes only when the start, the
 * flags or useClipping call for it. The timeline reference is read and written through
 * synchronized methods.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class ProgressiveMediaSource extends BaseMediaSource {
    public boolean isDynamic;
    public boolean isLiveStream;
    public boolean useClipping;
    public DataSourceFactory drmSessionManagerProvider;
    public ConnectionState3 drmSessionOwner;
    public ActionLogConfigParser extractors;
    public long startUs;
    public DispatchingCallback mediaItemHolder;
    public int minLoadRetryCount;
    public Releasable2 transferListener;
    public MediaItem timeline;

    @Override
    public final MediaPeriodControl createPeriod(MediaPeriodId periodId, Allocator allocator, long startPositionUs) {
        // Each period gets its own data source. The connection state is added only when non-null,
        // so a period created before prepareSource has no transfer listener.
        DataSource dataSource = this.drmSessionManagerProvider.createDataSource();
        ConnectionState3 connectionState3 = this.drmSessionOwner;
        if (connectionState3 != null) {
            dataSource.addTransferListener(connectionState3);
        }
        MediaItemConfig configuration = getTimeline().configuration;
        // Throws a NullPointerException when the MediaItem has no configuration, before any period
        // state is built.
        configuration.getClass();
        Uri uri = configuration.uri;
        DispatchingCallback dispatchingCallback = this.mediaItemHolder;
        // playerId must already be set or this call fails.
        MediaUtils2.checkNotNull(this.playerId);
        ExtractorProvider extractorProvider = (ExtractorProvider) dispatchingCallback.target;
        ValueHolder extractorAdapter = new ValueHolder(6, false);
        extractorAdapter.value = extractorProvider;
        CopyOnWriteArrayList drmListeners = this.drmEventDispatcher.listeners;
        // Both dispatchers share the source's listener lists but carry this periodId, so events
        // they send identify the period.
        EventDispatcher drmEventDispatcher = new EventDispatcher(drmListeners, 0, periodId);
        CopyOnWriteArrayList listeners = this.eventDispatcher.listeners;
        EventDispatcher mediaSourceEventDispatcher = new EventDispatcher(listeners, 0, periodId);
        // For example, a durationMs of 2000 becomes 2000000 microseconds.
        long singleSampleDurationUs = MediaUtil.msToUs(configuration.durationMs);
        ProgressiveMediaPeriod period = new ProgressiveMediaPeriod();
        period.uri = uri;
        period.dataSource = dataSource;
        period.drmSessionManager = this.transferListener;
        period.drmEventDispatcher = drmEventDispatcher;
        period.loadErrorHandlingPolicy = this.extractors;
        period.mediaSourceEventDispatcher = mediaSourceEventDispatcher;
        period.listener = this;
        period.allocator = allocator;
        period.continueLoadingCheckIntervalBytes = this.minLoadRetryCount;
        period.loader = new ComponentHolder("ProgressiveMediaPeriod", 1);
        period.extractorAdapter = extractorAdapter;
        period.singleSampleDurationUs = singleSampleDurationUs;
        period.loadCondition = new LoadCondition(0);
        // The two runnables differ only by kind and are bound to the same period that is being
        // built.
        PeriodRunnable finishPrepare = new PeriodRunnable(1);
        finishPrepare.period = period;
        period.maybeFinishPrepareRunnable = finishPrepare;
        PeriodRunnable continueLoading = new PeriodRunnable(2);
        continueLoading.period = period;
        period.onContinueLoadingRequestedRunnable = continueLoading;
        period.handler = MediaUtil.createHandler(null);
        // Empty arrays mean a new period has no sample queues, so releasePeriod has nothing to
        // reset until queues are added.
        period.sampleQueueTrackIds = new TrackId[0];
        period.sampleQueues = new SampleQueue[0];
        // This is the same sentinel that onSourceInfoRefreshed replaces with startUs.
        period.pendingResetPositionUs = -9223372036854775807L;
        period.dataType = 1;
        return period;
    }

    @Override
    public final synchronized MediaItem getTimeline() {
        return this.timeline;
    }

    @Override
    public final void maybeThrowSourceError() {
    }

    @Override
    public final void prepareSource(ConnectionState3 connectionState3) {
        this.drmSessionOwner = connectionState3;
        Releasable2 releasable2 = this.transferListener;
        // The calling thread must have a Looper, and transferListener must be non-null; otherwise
        // a NullPointerException is thrown before the timeline is published.
        Looper.myLooper().getClass();
        MediaUtils2.checkNotNull(this.playerId);
        releasable2.getClass();
        refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(MediaPeriodControl mediaPeriod) {
        ProgressiveMediaPeriod progressiveMediaPeriod = (ProgressiveMediaPeriod) mediaPeriod;
        // Queues are touched only when the period was prepared. Each queue that holds a session
        // releases it through its own dispatcher and drops its format.
        if (progressiveMediaPeriod.prepared) {
            for (SampleQueue sampleQueue : progressiveMediaPeriod.sampleQueues) {
                sampleQueue.reset();
                if (sampleQueue.drmSession != null) {
                    EventDispatcher dispatcher = sampleQueue.eventDispatcher;
                    sampleQueue.drmSession.release(dispatcher);
                    sampleQueue.drmSession = null;
                    sampleQueue.format = null;
                }
            }
        }
        ComponentHolder componentHolder = progressiveMediaPeriod.loader;
        ExecutorService executorService = (ExecutorService) componentHolder.executor;
        LoadTask loadTask = (LoadTask) componentHolder.currentTask;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (progressiveMediaPeriod != null) {
            // The release task is queued before shutdown, which still runs already-queued tasks
            // but refuses new ones.
            DispatchRunnable2 releaseTask = new DispatchRunnable2(22);
            releaseTask.target = progressiveMediaPeriod;
            executorService.execute(releaseTask);
        }
        executorService.shutdown();
        // Clearing the handler stops any posted finishPrepare or continueLoading runnable from
        // running after release.
        progressiveMediaPeriod.handler.removeCallbacksAndMessages(null);
        progressiveMediaPeriod.callback = null;
        progressiveMediaPeriod.released = true;
    }

    @Override
    public final void releaseSource() {
        this.transferListener.getClass();
    }

    @Override
    public final synchronized void setTimeline(MediaItem mediaItem) {
        this.timeline = mediaItem;
    }

    public final void refreshSourceInfo() {
        // When useClipping is set, the new timeline is wrapped in a PlaceholderTimeline.
        Timeline timeline = new SinglePeriodTimeline(this.startUs, this.isDynamic, this.isLiveStream, getTimeline());
        updateSourceInfo(this.useClipping ? new PlaceholderTimeline(timeline) : timeline);
    }

    public final void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive) {
        // Example: with startUs 5000000, a sentinel duration, unchanged flags and useClipping
        // false, no field changes and no refresh happens.
        if (durationUs == -9223372036854775807L) {
            durationUs = this.startUs;
        }
        // While useClipping is true, one refresh is forced. The flag is then cleared, so repeated
        // identical reports are ignored. Note that isSeekable is stored into isDynamic.
        if (this.useClipping || this.startUs != durationUs || this.isDynamic != isSeekable || this.isLiveStream != isLive) {
            this.startUs = durationUs;
            this.isDynamic = isSeekable;
            this.isLiveStream = isLive;
            this.useClipping = false;
            refreshSourceInfo();
        }
    }
}
