/*
 * Walks the samples of one track and writes, for each sample, a header byte, its per-sample data
 * and optional extra data into a TrackOutput. advanceSample moves the sample counters through run
 * lengths held in the shared encoderState. findCurrentEntry picks the sample entry for the current
 * sample. writeSample emits the bytes and returns how many it wrote. reset clears both the
 * counters and the shared encoderState fields, so it must run before the writer walks a new set of
 * samples.
 */
package unnamed;

public final class SampleWriter {
    public int sampleIndex;
    public int tableIndex;
    public int runLength;
    public int pendingWrites;
    public boolean started;
    public EncoderState encoderState;
    public EncodingFormat format;
    public SampleTable sampleTable;
    public ParsableByteArray headerBuffer;
    public ParsableByteArray dataBuffer;
    public ParsableByteArray scratchBuffer;
    public TrackOutput trackOutput;

    /**
     * Returns null until started. After that it prefers encoderState.cachedFormat and falls back
     * to the sample table entry at format.id, and it returns the entry only when that entry is
     * enabled.
     */
    public final SampleEntry findCurrentEntry() {
        if (started) {
            EncoderState state = encoderState;
            EncodingFormat format = state.format;
            int sdkInt = ObjectsHelper.sdkInt;
            int id = format.id;
            SampleEntry entry = state.cachedFormat;
            if (entry == null) {
                SampleEntry[] entries = sampleTable.track.entries;
                if (entries == null) {
                    entry = null;
                } else {
                    entry = entries[id];
                }
            }
            if (entry != null && entry.enabled) {
                return entry;
            }
        }
        return null;
    }

    /**
     * sampleIndex always grows. runLength counts samples inside the current run, and reaching
     * runLengths[tableIndex] moves to the next run. Example with runLengths[0] = 3: the calls
     * return true, true, then false with tableIndex 1 and runLength 0.
     */
    public final boolean advanceSample() {
        int nextIndex = sampleIndex + 1;
        sampleIndex = nextIndex;
        if (!started) {
            return false;
        }
        int nextRun = runLength + 1;
        runLength = nextRun;
        if (nextRun != this.encoderState.runLengths[tableIndex]) {
            return true;
        }
        tableIndex++;
        runLength = 0;
        return false;
    }

    /**
     * Returns 0 when there is no enabled entry; otherwise it returns the number of bytes written,
     * which is the header byte plus the data plus any extra block.
     */
    public final int writeSample(int offset, int track) {
        ParsableByteArray header = headerBuffer;
        ParsableByteArray data = dataBuffer;
        EncoderState state = encoderState;
        TrackOutput output = trackOutput;
        ParsableByteArray scratch = scratchBuffer;
        int result = 0;

        SampleEntry sampleEntry = findCurrentEntry();
        if (sampleEntry == null) {
            return result;
        }

        int tag = sampleEntry.tag;
        // A non-zero tag is the size of the per-sample data, which is read from state.bandwidth. A
        // zero tag means the entry's defaultData is passed to dataBuffer and its length becomes
        // the size.
        if (tag != 0) {
            data = state.bandwidth;
        } else {
            byte[] defaultData = sampleEntry.defaultData;
            int track2 = ObjectsHelper.sdkInt;
            data.writeBytes(defaultData.length, defaultData);
            tag = defaultData.length;
        }
        int triple = sampleIndex;
        boolean flag2 = false;
        // Extra data follows when this sample's sync flag is set (only while syncEnabled), or
        // whenever track is non-zero.
        boolean flag = state.syncEnabled && state.syncFlags[triple];
        if (flag || track != 0) {
            flag2 = true;
        }
        byte[] headerData = header.data;
        int extra = 0;
        byte flagBits = (byte) (!flag2 ? 0 : 128);
        // The top bit (128) marks that extra data follows, and the low bits hold the data size.
        // Example: size 8 with extra data gives 0x88.
        headerData[0] = (byte) (flagBits | tag);
        header.setPosition(0);
        output.writeData(header, 1, 1);
        output.writeData(data, tag, 1);
        if (flag2) {
            if (flag) {
                ParsableByteArray source = state.bandwidth;
                // The leading 16-bit count is read and then rewound with skip(-2), so the count
                // itself is written too. The block size is count*6 + 2; a count of 2 gives 14
                // bytes.
                int readShort = source.readShort();
                source.skip(-2);
                int size = (readShort * 6) + 2;
                ParsableByteArray bufferPool = source;
                // For a non-zero track the block is copied to scratch, and track is added to the
                // big-endian 16-bit value at bytes 2 and 3. Example: 0x0010 + 5 = 0x0015. The
                // masks keep only the low 16 bits.
                if (track != 0) {
                    scratch.reserve(size);
                    byte[] scratchData = scratch.data;
                    source.readBytes(scratchData, 0, size);
                    int track3 = (scratchData[2] & 255) << 8;
                    int track4 = scratchData[3] & 255;
                    int track5 = track3 | track4;
                    int track6 = track5 + track;
                    scratchData[2] = (byte) ((track6 >> 8) & 255);
                    scratchData[3] = (byte) (track6 & 255);
                    bufferPool = scratch;
                }
                output.writeData(bufferPool, size, 1);
                return tag + 1 + size;
            }
            // With no sync data but a non-zero track, an 8-byte block is written: a 16-bit value
            // of 1, a 16-bit value that keeps only the low byte of track, then offset as a
            // big-endian 32-bit value.
            scratch.reserve(8);
            byte[] scratchData = scratch.data;
            scratchData[0] = 0;
            scratchData[1] = 1;
            scratchData[2] = 0;
            scratchData[3] = (byte) (track & 255);
            scratchData[4] = (byte) ((offset >> 24) & 255);
            scratchData[5] = (byte) ((offset >> 16) & 255);
            scratchData[6] = (byte) ((offset >> 8) & 255);
            scratchData[7] = (byte) (offset & 255);
            output.writeData(scratch, 8, 1);
            extra = 8;
        }
        return tag + 1 + extra;
    }

    /**
     * Clears the shared encoderState as well as this writer's counters, so any other holder of
     * that state sees the cleared values.
     */
    public final void reset() {
        EncoderState state = encoderState;
        state.entryIndex = 0;
        state.timeOffset = 0;
        state.flagged = false;
        state.syncEnabled = false;
        state.active = false;
        state.cachedFormat = null;
        sampleIndex = 0;
        tableIndex = 0;
        runLength = 0;
        pendingWrites = 0;
        started = false;
    }
}
