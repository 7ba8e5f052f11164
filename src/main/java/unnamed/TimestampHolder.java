package unnamed;

/**
 * A mutable box around one long timestamp, which starts at 0.
 */
public final class TimestampHolder {
    public long timestamp;
}
