package unnamed;

/**
 * An open problem of the clip playback that MonitorPlayBackPresenter keeps in its issue set; packet
 * loss shows an error text, any other issue the loading spinner.
 */
public enum PlaybackIssue {
    PACKET_LOST
}
