/*
 * Converts times to stored byte positions through the parallel timestamps and positions arrays;
 * seekPointsFor brackets a requested time with one or two of these points.
 */
package unnamed;

public final class SeekTable {
    public int bitsPerSample;
    public int[] timestamps;
    public TrackOutput trackInfo;
    public int chunkCount;
    public int channelCount;
    public int frameCount;
    public long durationUnits;
    public long[] positions;
    public int sampleRate;
    public int maxSampleSize;
    public int timeScale;
    public int sampleCount;

    public final TimePosition seekPointAt(int i) {
        // The time is timestamps[i] times the integer quotient durationUnits/timeScale; e.g.
        // 1,000,000/1,000 = 1,000, so timestamp 5 gives 5,000.
        return new TimePosition((this.durationUnits / ((long) this.timeScale)) * ((long) this.timestamps[i]), this.positions[i]);
    }

    public final SeekPoints seekPointsFor(long j) {
        // Reverses that scaling with truncation; if durationUnits is below timeScale, the divisor
        // is zero and the division throws ArithmeticException.
        int i = (int) (j / (this.durationUnits / ((long) this.timeScale)));
        int binarySearch = MathUtil.binarySearchFloor(this.timestamps, i, true, true);
        // An exact hit returns the same point twice; otherwise the floor entry is paired with the
        // next one, or repeated when it is the last.
        if (this.timestamps[binarySearch] == i) {
            TimePosition seekPointAt = seekPointAt(binarySearch);
            SeekPoints seekPoints = new SeekPoints();
            seekPoints.first = seekPointAt;
            seekPoints.second = seekPointAt;
            return seekPoints;
        }
        TimePosition seekPointAt2 = seekPointAt(binarySearch);
        int i2 = binarySearch + 1;
        if (i2 < this.positions.length) {
            TimePosition seekPointAt3 = seekPointAt(i2);
            SeekPoints seekPoints2 = new SeekPoints();
            seekPoints2.first = seekPointAt2;
            seekPoints2.second = seekPointAt3;
            return seekPoints2;
        }
        SeekPoints seekPoints3 = new SeekPoints();
        seekPoints3.first = seekPointAt2;
        seekPoints3.second = seekPointAt2;
        return seekPoints3;
    }
}
