/*
 * Maps media timestamps in microseconds onto an output timeline by adding one offset, fixed on the
 * first sample as the wanted first time minus that sample's time. The 90 kHz helpers first undo
 * the wrap of a 33-bit clock, using the last adjusted sample as the reference, and then convert to
 * microseconds. All methods synchronize on the instance, and the offset being set is announced to
 * threads waiting on its monitor. resetTimestamps starts the mapping over.
 */
package unnamed;

public final class PtsTimestampAdjuster {
    /**
     * Per-thread first sample time, read only when firstSampleTimestamp holds the special value
     * noted below.
     */
    public final ThreadLocal cachedFirstSample;
    // -9223372036854775807L marks an unset time; a first sample time of
    // 9223372036854775806L means it is taken from cachedFirstSample.
    public long firstSampleTimestamp;
    public long lastSampleTimestamp;
    public long timestampOffset;

    /**
     * Sets the first sample time at once, so the offset is either fixed at 0 or left to be
     * computed by the first adjusted timestamp.
     */
    public PtsTimestampAdjuster(long firstSampleTimestampUs) {
        super();
        this.cachedFirstSample = new ThreadLocal();
        this.resetTimestamps(firstSampleTimestampUs);
    }

    /**
     * The first real pts fixes the offset. For example, with a first sample time of 0, pts
     * 1,000,000 gives an offset of -1,000,000 and returns 0, and a later pts of 1,033,333 returns
     * 33,333. An unset pts passes through unchanged and does not update lastSampleTimestamp.
     */
    public final synchronized long adjustTimestamp(long pts) {
        if (pts == -9223372036854775807L) {
            return -9223372036854775807L;
        }

        if (this.timestampOffset == -9223372036854775807L) {
            long firstSampleTimestamp = this.firstSampleTimestamp;
            if (firstSampleTimestamp == 9223372036854775806L) {
                Long first = (Long)this.cachedFirstSample.get();

                if (first != null) {
                    firstSampleTimestamp = first.longValue();
                }
                else {
                    // If the first sample time comes from the thread-local and this thread has
                    // none stored, this throws a NullPointerException.
                    throw null;
                }
            }

            this.timestampOffset = firstSampleTimestamp - pts;
            // Wakes any thread waiting on this object now that the offset is known.
            this.notifyAll();
        }

        this.lastSampleTimestamp = pts;
        return this.timestampOffset + pts;
    }
    public final synchronized long getFirstSampleTimestamp() {
        long first = this.firstSampleTimestamp;
        // Long.MAX_VALUE and the thread-local marker are not real times, so both are reported as
        // unset.
        return ((first == Long.MAX_VALUE || first == 9223372036854775806L) ? -9223372036854775807L : first);
    }
    public final synchronized void resetTimestamps(long firstSampleTimestampUs) {
        this.firstSampleTimestamp = firstSampleTimestampUs;
        // Long.MAX_VALUE as the first time means timestamps pass through with offset 0; any other
        // value leaves the offset unset until the next adjusted sample.
        this.timestampOffset = firstSampleTimestampUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        this.lastSampleTimestamp = -9223372036854775807L;
    }
    /**
     * Picks the copy of a 33-bit timestamp (8589934592 = 2^33) that is not earlier than the last
     * sample. For example, if the last sample is 100,000 us, that is 9,000 ticks in wrap 0. A new
     * value of 5,000 is below 9,000, so 2^33 + 5,000 is used. With no earlier sample the value is
     * taken as is.
     */
    public final synchronized long unrollTimestampForward(long timestamp90Khz) {
        long timestampUs;
        if (timestamp90Khz == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        else {
            if (this.lastSampleTimestamp != -9223372036854775807L) {
                long last90Khz = this.lastSampleTimestamp * 90000 / 1000000;
                long wrapCount = last90Khz / 8589934592L;
                long sameWrap = wrapCount * 8589934592L + timestamp90Khz;
                timestamp90Khz = (wrapCount + 1) * 8589934592L + timestamp90Khz;
                if (sameWrap >= last90Khz) {
                    timestamp90Khz = sameWrap;
                }
            }

            // Converts 90 kHz ticks to microseconds: 90,000 ticks become 1,000,000 us.
            timestampUs = timestamp90Khz * 1000000 / 90000;
        }

        return this.adjustTimestamp(timestampUs);
    }
    /**
     * Picks whichever copy of the 33-bit timestamp lies closest to the last sample, in either
     * direction. Adding 2^32 before dividing rounds to the nearest wrap. For example, if the last
     * sample is at 2^33 - 1,000 ticks, wrapCount is 1 and a new value of 500 becomes 2^33 + 500,
     * only 1,500 ticks later, rather than 500.
     */
    public final synchronized long unrollTimestampNearest(long timestamp90Khz) {
        if (timestamp90Khz == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        else {
            if (this.lastSampleTimestamp != -9223372036854775807L) {
                long last90Khz = this.lastSampleTimestamp * 90000 / 1000000;
                long wrapCount = (4294967296L + last90Khz) / 8589934592L;
                long previousWrap = (wrapCount - 1) * 8589934592L + timestamp90Khz;
                timestamp90Khz = wrapCount * 8589934592L + timestamp90Khz;
                if (Math.abs(previousWrap - last90Khz) < Math.abs(timestamp90Khz - last90Khz)) {
                    timestamp90Khz = previousWrap;
                }
            }

            return this.adjustTimestamp(timestamp90Khz * 1000000 / 90000);
        }
    }
}
