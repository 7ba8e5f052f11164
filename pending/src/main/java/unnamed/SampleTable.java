/*
 * Holds a track's per-sample arrays, whose four lengths the constructor checks are equal.
 * indexOfSyncSampleAtOrAfter searches them to find a sample whose flags have bit 1 set, starting
 * at a given timestamp.
 */
package unnamed;

public final class SampleTable {
    public final int sampleCount;
    public final int[] sizes;
    public final int size;
    public final long[] timestamps;
    public final long[] timesUs;
    public final Track track;
    public final int[] flags;
    public final long durationUs;

    public SampleTable(Track track, long[] lArray, int[] nArray, int n, long[] lArray2, int[] nArray2, long l) {
        Assertions.checkArgument(nArray.length == lArray2.length);
        Assertions.checkArgument(lArray.length == lArray2.length);
        Assertions.checkArgument(nArray2.length == lArray2.length);
        this.track = track;
        this.timesUs = lArray;
        this.sizes = nArray;
        this.sampleCount = n;
        this.timestamps = lArray2;
        this.flags = nArray2;
        this.durationUs = l;
        this.size = lArray.length;
        // Sets bit 0x20000000 on the last sample's flags, writing into the array the caller
        // passed; an empty table is left as is.
        if (nArray2.length > 0) {
            int n2 = nArray2.length - 1;
            nArray2[n2] = nArray2[n2] | 0x20000000;
        }
    }

    public final int indexOfSyncSampleAtOrAfter(long l) {
        boolean bl;
        long[] lArray = this.timestamps;
        // Starts at the index binarySearchCeil gives for l and walks forward to the first sample
        // with flag bit 1, returning -1 if none remains.
        for (int n = MathUtil.binarySearchCeil(lArray, l, true); n < lArray.length; ++n) {
            bl = (this.flags[n] & 1) != 0;
            if (!bl) continue;
            return n;
        }
        return -1;
    }
}
