package unnamed;

/**
 * Listener notified of level changes, resets and index selections during playback.
 */
public interface PlaybackListener2 {
    void onLevelChanged(int level);

    void onReset();

    void onSelect(int index);
}
