/*
 * Mutable pair holding a player config and an enabled flag, with no behaviour of its own.
 */
package unnamed;

public final class PendingState {
    public MotionJpegPlayer config;
    public boolean enabled;
}
