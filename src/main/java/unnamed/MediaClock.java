/*
 * Clock interface exposing playback parameters and position; implementations report no skip unless
 * they override hasSkipped.
 */
package unnamed;

public interface MediaClock {
    PlaybackParameters getPlaybackSettings();

    void setPlaybackSettings(PlaybackParameters settings);

    long getPosition();

    default boolean hasSkipped() {
        return false;
    }
}
