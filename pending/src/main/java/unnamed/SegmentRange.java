/*
 * Mutable holder for start and end factories, a start slot and a validity flag.
 */
package unnamed;

public final class SegmentRange {
    public ProducerFactory end;
    public boolean isValid;
    public int startSlot;
    public ProducerFactory start;
}
