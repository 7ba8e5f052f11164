/*
 * A DecoderInputBuffer that also carries a mutable long position value.
 */
package unnamed;

public final class PositionTracker extends DecoderInputBuffer {
    public long position;

    public PositionTracker(int i) {
        super(i);
    }
}
