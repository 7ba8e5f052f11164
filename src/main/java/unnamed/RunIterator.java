/*
 * Walks entries one at a time: each advance reads the next timestamp from reader, as a long or an
 * int value per useLongTimestamp, and at run boundaries reads run data from buffer.
 */
package unnamed;

public final class RunIterator {
    public int count;
    public int index;
    public int nextBoundary;
    public int nextSyncIndex;
    public ParsableByteArray buffer;
    public boolean useLongTimestamp;
    public ParsableByteArray reader;
    public int remainingRuns;
    public long timeUs;

    public final boolean advance() {
        ParsableByteArray buf = buffer;
        if (++index == count) return false;
        timeUs = useLongTimestamp ? reader.readUnsignedLongToLong() : reader.readUnsignedInt();
        if (index == nextSyncIndex) {
            nextBoundary = buf.readUnsignedIntToInt();
            buf.skipBytes(4);
            // Stored values are one-based; after the last run, -1 never matches index.
            nextSyncIndex = --remainingRuns > 0 ? buf.readUnsignedIntToInt() - 1 : -1;
        }
        return true;
    }
}
