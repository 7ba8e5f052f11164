package unnamed;

/**
 * The view that hosts a live-view player (MonitorScreenLayout): each player keeps it to reach the
 * monitor screen that shows its frames.
 */
public interface PlayerSource {
}
