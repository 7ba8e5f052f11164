/*
 * For a time, looks up a sample index in yValues with MathUtil.binarySearchFloor and returns that
 * sample and the next one, each pairing a yValues entry with the xValues entry at the same index;
 * an empty curve answers with TimePosition.ZERO twice.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SampledCurve implements SeekMap {
    public final long[] xValues;
    public final long[] yValues;
    public final long endTime;
    public final boolean hasData;

    public SampledCurve(long endTime, long[] xValues, long[] yValues) {
        MediaUtils2.checkArgument(xValues.length == yValues.length);
        int length = yValues.length;
        boolean hasData = length > 0;
        this.hasData = hasData;
        // A leading zero entry is added when the samples do not start at zero
        boolean prependZero = hasData && yValues[0] > 0;
        // Fresh arrays are zero-filled: y {100, 200}, x {5, 9} become y {0, 100, 200}, x {0, 5,
        // 9}; otherwise the caller's arrays are used as they are.
        this.xValues = prependZero ? new long[length + 1] : xValues;
        this.yValues = prependZero ? new long[length + 1] : yValues;
        if (prependZero) {
            System.arraycopy(xValues, 0, this.xValues, 1, length);
            System.arraycopy(yValues, 0, this.yValues, 1, length);
        }
        this.endTime = endTime;
    }

    @Override // unnamed.SeekMap
    public final SegmentPair bracket(long time) {
        TimePosition first;
        TimePosition second;
        if (this.hasData) {
            long[] yValues = this.yValues;
            int index = MathUtil.binarySearchFloor(yValues, time, true);
            long floorTime = yValues[index];
            first = new TimePosition(floorTime, this.xValues[index]);
            // An exact hit or the final sample has no later neighbour to pair with, so both halves
            // hold the same point.
            if (floorTime == time || index == yValues.length - 1) {
                second = first;
            } else {
                second = new TimePosition(yValues[index + 1], this.xValues[index + 1]);
            }
        } else {
            TimePosition zero = TimePosition.ZERO;
            first = zero;
            second = zero;
        }
        SegmentPair segmentPair = new SegmentPair();
        segmentPair.first = first;
        segmentPair.second = second;
        // Orders the stores to first and second before any later store that publishes the pair.
        VarHandle.storeStoreFence();
        return segmentPair;
    }

    @Override // unnamed.SeekMap
    public final long getEndTime() {
        return this.endTime;
    }

    @Override // unnamed.SeekMap
    public final boolean hasEntries() {
        return this.hasData;
    }
}
