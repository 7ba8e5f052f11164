package unnamed;

public interface ContentSource2 {
    PlaybackSettings getPlaybackSettings();

    void setPlaybackSettings(PlaybackSettings settings);

    long getPosition();

    /**
     * Sources that never skip can rely on this false default.
     */
    default boolean hasSkipped() {
        return false;
    }
}
