package unnamed;

/**
 * What the playback overlay shows while any other playback issue is open: the progress spinner.
 */
public final class LoadingIndicator {
}
