package unnamed;

/**
 * Parses a continuous audio byte stream and extracts individual frames.
 */
public final class AdtsStreamReader implements EventSink {

    /**
     * Parsing cycles from finding a sample to reading its header, then reading its sample, then
     * back to finding.
     */
    private static final int STATE_FINDING_SAMPLE = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;

    private final String trackId;
    private final ParsableByteArray scratch;
    private final AdtsHeader header;

    private int state;

    private String language;

    /**
     * Whether the format has been written to the output.
     */
    private boolean formatSent;
    private long timeUs;

    // Used when reading the samples.
    private SampleSink output;
    private long frameDurationUs;
    private final int pid;
    private int pendingCount;
    private boolean sawSyncByte;
    private int frameSize;

    public AdtsStreamReader(String trackId, int pid) {
        state = STATE_FINDING_SAMPLE;
        // A 4-byte scratch holds the frame header.
        scratch = new ParsableByteArray(4);
        // Byte 0 is preset to 0xFF because findNextSample consumes the first sync byte and copies
        // only the second, into data[1].
        scratch.data[0] = (byte) 0xFF;
        header = new AdtsHeader();
        // This value marks the timestamp as unset. readSample requires it to have been replaced
        // through onProgress.
        timeUs = -9223372036854775807L;
        this.trackId = trackId;
        this.pid = pid;
    }

    @Override
    public void onStart() {
        // Resets parsing and the timestamp. formatSent and output are kept, so the format is still
        // written only once.
        state = STATE_FINDING_SAMPLE;
        pendingCount = 0;
        sawSyncByte = false;
        timeUs = -9223372036854775807L;
    }

    @Override
    public void onConfigure(ParsableByteArray input) {
        // output is created in onEvent, which must run before any data arrives.
        MediaUtils2.checkNotNull(output);

        // Every state either consumes input or switches state, so the loop ends once the buffer is
        // drained.
        while (input.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SAMPLE:
                    findNextSample(input);
                    break;
                case STATE_READING_HEADER:
                    if (continueRead(input, scratch.data, 4 /* headerSize */)) {
                        parseHeader();
                    }
                    break;
                case STATE_READING_SAMPLE:
                    readSample(input);
                    break;
                default:
                    DebugLog.reportIllegalState();
                    return;
            }
        }
    }

    @Override
    public void setMuted(boolean muted) {
        // Do nothing.
    }

    @Override
    public void onProgress(int flags, long pesTimeUs) {
        timeUs = pesTimeUs;
    }

    @Override
    public void onEvent(TrackFactory trackFactory, TrackIdGenerator trackIdGenerator) {
        // ensureGenerated is called before each read of the generator's id fields.
        trackIdGenerator.generateNewId2();
        trackIdGenerator.ensureGenerated();
        language = trackIdGenerator.currentId;
        trackIdGenerator.ensureGenerated();
        output = trackFactory.createTrack(trackIdGenerator.current, 1);
    }

    /**
     * Attempts to locate the start of the next frame.
     * <p>
     * <p>The buffer's position is advanced past the sync bytes of the next frame (or to the limit
     * if no frame was found).
     *
     * @param pesBuffer  The buffer to search.
     */
    private void findNextSample(ParsableByteArray pesBuffer) {
        byte[] frameData = pesBuffer.data;
        int offset = pesBuffer.position;
        int limit = pesBuffer.limit;
        for (int i = offset; i < limit; i++) {
            boolean byteIsFF = (frameData[i] & 0xFF) == 0xFF;
            // A sync needs 0xFF followed by a byte with its top three bits set, so FF F1 matches
            // and FF 1F does not. sawSyncByte carries a trailing 0xFF over into the next buffer.
            boolean foundSync = sawSyncByte && (frameData[i] & 0xE0) == 0xE0;
            sawSyncByte = byteIsFF;
            if (foundSync) {
                // Skip past the syncword so that we don't check the position twice.
                pesBuffer.setPosition(i + 1);
                // Keep the second sync byte as part of the header.
                sawSyncByte = false;
                // pendingCount becomes 2 because scratch bytes 0 and 1 are already filled.
                scratch.data[1] = frameData[i];
                pendingCount = 2;
                state = STATE_READING_HEADER;
                return;
            }
        }
        pesBuffer.setPosition(limit);
    }

    /**
     * Continues reading data from {@code pesBuffer} into {@code target}, starting at
     * {@code pendingCount} bytes.
     *
     * @param pesBuffer    The buffer to read data from.
     * @param target       The target array to read data to.
     * @param targetSize   The target size of data.
     * @return Whether the target size was reached.
     */
    private boolean continueRead(ParsableByteArray pesBuffer, byte[] target, int targetSize) {
        // Reads resume at pendingCount, so a header split across two buffers is completed by a
        // later call.
        int remainingBytes = Math.min(pesBuffer.bytesLeft(), targetSize - pendingCount);
        pesBuffer.readBytes(target, pendingCount, remainingBytes);
        pendingCount += remainingBytes;
        return pendingCount == targetSize;
    }

    /**
     * Parses the sample header.
     */
    private void parseHeader() {
        scratch.setPosition(0);
        int headerData = scratch.readInt();

        if (!header.decode(headerData)) {
            // The header is invalid so we need to continue reading data to find the next frame.
            pendingCount = 0;
            state = STATE_FINDING_SAMPLE;
            return;
        }

        frameSize = header.frameSize;
        // The format is built from the first valid header only. Later headers never update it.
        if (!formatSent) {
            // Example: 1024 samples at 48000 Hz gives 1024000000 / 48000 = 21333 µs, truncated.
            // The long multiplier keeps the product from overflowing an int.
            frameDurationUs = header.samplesPerFrame * 1000000L / header.sampleRate;
            MediaEntryBuilder formatBuilder = new MediaEntryBuilder();
            formatBuilder.id = language;
            formatBuilder.label = StringUtil.normalize((String) header.mimeType);
            formatBuilder.height = 4096;
            formatBuilder.bufferSize = header.channelCount;
            formatBuilder.maxInputSize = header.sampleRate;
            formatBuilder.name = trackId;
            formatBuilder.endOffset = pid;
            MediaFormat2 format = formatBuilder.build();
            output.writeFormat(format);
            formatSent = true;
        }

        // pendingCount stays at 4 here. readSample therefore reads frameSize - 4 more bytes, and
        // each written sample totals frameSize including the header.
        scratch.setPosition(0);
        output.writeSampleData(scratch, 4, 0);
        state = STATE_READING_SAMPLE;
    }

    /**
     * Reads the data of the frame. {@link #parseHeader()} must be called before this method.
     *
     * @param pesBuffer The buffer from which to read.
     */
    private void readSample(ParsableByteArray pesBuffer) {
        // A frame may span several input buffers. Each call continues from pendingCount.
        int bytesToRead = Math.min(pesBuffer.bytesLeft(), frameSize - pendingCount);
        output.writeSampleData(pesBuffer, bytesToRead, 0);
        pendingCount += bytesToRead;
        if (pendingCount < frameSize) {
            // We haven't read the whole frame yet.
            return;
        }

        // onProgress must have supplied a timestamp before the first frame completes.
        MediaUtils2.checkStateFlag(timeUs != -9223372036854775807L);
        output.writeSampleMetadata(timeUs, 1, frameSize, 0, null);
        // Frames with no new onProgress get extrapolated times, for example 0, 21333, 42666.
        timeUs += frameDurationUs;
        pendingCount = 0;
        state = STATE_FINDING_SAMPLE;
    }
}
