/*
 * Holds a MonitorJpegBasePlayer in its public field config.
 */
package unnamed;

public final class PlayerFrameListener {
    public MonitorJpegBasePlayer config;
}
