package unnamed;

/**
 * The listener a PlaybackController2 keeps while no player view is shown
 * (MonitorPlayBackPresenter's controller.defaultListener): it takes every call and shows nothing.
 */
public final class DefaultAudioMeterListener implements AudioMeterListener {
}
