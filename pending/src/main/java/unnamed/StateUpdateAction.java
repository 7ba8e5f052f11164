/*
 * Forwards part of a PlaybackState snapshot to a PlayerListener. eventType, fixed at construction,
 * chooses both the callback and the state field or derived value it receives, and onValue casts
 * its argument to PlayerListener.
 */
package unnamed;

public final class StateUpdateAction implements ValueListener2 {
    public final int eventType;
    /**
     * Must be assigned before onValue runs; every branch reads it, so a null state throws there.
     */
    public PlaybackState state;

    public StateUpdateAction(int EventType) {
        this.eventType = EventType;
    }

    @Override
    public final void onValue(Object obj) {
        // Cases 7 and 8 pass the same stored PlaybackException to onErrorChanged and onError; any
        // value above 8 or below 0 takes the default branch.
        switch (eventType) {
            case 0:
                PlayerListener listener = (PlayerListener) obj;
                listener.getClass();
                // Passes isLoading; the getClass() call above makes a null listener throw first.
                listener.onIsPlayingChanged(state.isLoading);
                break;
            case 1:
                ((PlayerListener) obj).onPlayWhenReadyChanged(this.state.playbackState, this.state.playWhenReady);
                break;
            case 2:
                ((PlayerListener) obj).setRepeatMode(this.state.playbackState);
                break;
            case 3:
                ((PlayerListener) obj).onVolumeChanged(this.state.repeatMode, this.state.playWhenReady);
                break;
            case 4:
                ((PlayerListener) obj).onPlaybackStateChanged(this.state.playbackSuppressionReason);
                break;
            case 5:
                ((PlayerListener) obj).onShuffleModeEnabledChanged(this.state.isPlaying());
                break;
            case 6:
                ((PlayerListener) obj).onPlaybackParametersChanged(this.state.playbackParameters);
                break;
            case 7:
                ((PlayerListener) obj).onErrorChanged(this.state.trackGroups);
                break;
            case 8:
                ((PlayerListener) obj).onError(this.state.trackGroups);
                break;
            // Casts trackSelector.surfaceSize to SurfaceSize, which throws ClassCastException if
            // it holds another type.
            default:
                ((PlayerListener) obj).onSurfaceSizeChanged((SurfaceSize) this.state.trackSelector.surfaceSize);
                break;
        }
    }
}
