package unnamed;

/**
 * A value held as one int (StyledValue: a latency, a TTL or a packed colour, read by getValue).
 */
public interface IntValue {
    int getValue();
}
