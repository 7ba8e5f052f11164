/*
 * Plain record of a timestamp, a velocity and its source key.
 */
package unnamed;

public final class TimedSample {
    public long timestamp;
    public float velocity;
    public LogSessionKey source;
}
