/*
 * Holds one shared sentinel instance with a fixed large negative timestamp and a false flag.
 */
package unnamed;

public final class SentinelTime {
    public boolean flag;
    public static final SentinelTime sentinel;
    public long timestamp;
    
    static {
        SentinelTime instance = new SentinelTime();
        instance.timestamp = -9223372036854775807L;
        instance.flag = false;
        sentinel = instance;
    }
}
