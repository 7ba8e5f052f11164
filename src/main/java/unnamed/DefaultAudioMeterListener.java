package unnamed;

/**
 * The listener a PlaybackController2 keeps while no player view is shown
 * (the one MonitorPlayBackPresenter sets before and after its own): it takes every call and shows
 * nothing.
 */
public final class DefaultAudioMeterListener implements AudioMeterListener {
}
