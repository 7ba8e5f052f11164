/*
 * Seek map that takes its seek points from a second map and moves their positions by
 * offsetConfig.bits, leaving the times unchanged. The first delegate goes to the base class, and
 * only getSeekPoints is routed to delegate2.
 */
package unnamed;

public final class OffsetSeekTable extends ForwardingSeekMap {
    public final TrackedExtractorInput offsetConfig;

    public OffsetSeekTable(TrackedExtractorInput offsetConfig, SeekMap delegate, SeekMap delegate2) {
        super(delegate);
        this.offsetConfig = offsetConfig;
        this.delegate2 = delegate2;
    }

    public final SeekMap delegate2;

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoints points = delegate2.getSeekPoints(timeUs);
        TimePosition firstPoint = points.firstPoint;
        // Example: a point at position 1000 with bits 44 comes back at 1044. A new SeekPoints is
        // built, so the object delegate2 returned is not modified.
        TimePosition adjustedFirst = new TimePosition(firstPoint.timeUs, firstPoint.position + offsetConfig.bits);
        TimePosition secondPoint = points.secondPoint;
        TimePosition adjustedSecond = new TimePosition(secondPoint.timeUs, secondPoint.position + offsetConfig.bits);
        SeekPoints adjustedPoints = new SeekPoints();
        adjustedPoints.firstPoint = adjustedFirst;
        adjustedPoints.secondPoint = adjustedSecond;
        return adjustedPoints;
    }
}
