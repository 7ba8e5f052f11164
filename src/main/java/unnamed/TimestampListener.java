/*
 * Single-method callback that receives one long timestamp value.
 */
package unnamed;

public interface TimestampListener {
    void onTimestamp(long timestampUs);
}
