package unnamed;

/**
 * What the playback overlay shows when packets are lost: the error text (MonitorPlayBackPresenter
 * picks it over the loading indicator).
 */
public final class ErrorIndicator {
    public String message;
}
