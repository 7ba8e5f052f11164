/*
 * Callback interface for player events. Almost every method is a default no-op, so an implementer
 * overrides only the events it needs. Three methods have no default and must be written by every
 * implementer: onPlayerError, onRepeatModeChanged and onSeekStarted.
 */
package unnamed;

import java.util.List;

public interface PlayerListener {
    default void onCuesChanged(List list) {
    }

    default void onDeviceInfoChanged(EntryList entryList) {
    }

    default void onIsPlayingChanged(boolean z) {
    }

    default void onListChanged(ListWrapper listWrapper) {
    }

    default void onMediaMetadataChanged(MetadataInfo metadataInfo) {
    }

    default void onPlaybackParametersChanged(PlaybackSettings playbackSettings) {
    }

    default void onPlaybackReasonChanged(int i) {
    }

    default void onPlaybackStateChanged(int i) {
    }

    /**
     * Abstract, unlike onPlayerErrorChanged below, which does nothing by default.
     */
    void onPlayerError(ExceptionBase exceptionBase);

    default void onPlayerErrorChanged(ExceptionBase exceptionBase) {
    }

    default void onPlayingChanged(boolean z) {
    }

    default void onPlayWhenReadyChanged(int i, boolean z) {
    }

    default void onPositionDiscontinuity(AdPlaybackPosition adPlaybackPosition, AdPlaybackPosition adPlaybackPosition2, int i) {
    }

    void onRepeatModeChanged(int i);

    void onSeekStarted();

    default void onShuffleModeEnabledChanged(boolean z) {
    }

    default void onStateChanged(StateSnapshot stateSnapshot) {
    }

    default void onSurfaceSizeChanged(SurfaceSize surfaceSize) {
    }

    default void onTimelineChanged(PlaybackTimeline playbackTimeline, int i) {
    }

    default void onTracksChanged(TrackInfo trackInfo) {
    }

    default void onVideoSizeChanged(int i, int i2) {
    }

    default void onVolumeChanged(int i, boolean z) {
    }
}
