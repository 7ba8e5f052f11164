package unnamed;

/**
 * The clip player's view listener (PlaybackController2.positionTracker): the controller and its
 * runnables tell it the playing frame and time code, the buffering, error and enabled state, and
 * when playback stops or is released. MonitorPlayBackPresenter installs its own while it shows the
 * player and puts the controller's default listener back in save(). A listener takes only the
 * calls its view shows.
 */
public interface AudioMeterListener {
    default void setEnabled(boolean enabled) {
    }

    default void stop() {
    }

    default void release() {
    }

    default void setBuffering(boolean buffering) {
    }

    default void setState(int state) {
    }

    default void onError(int errorCode) {
    }

    default void update(boolean playing, boolean buffering) {
    }

    default void onPeakChanged(int frame) {
    }

    default void onTitleChanged(String timecode) {
    }

    default void onUnstable(int reason) {
    }
}
