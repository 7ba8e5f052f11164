/*
 * Parses a transport stream of fixed 188-byte packets. accept finds a packet boundary from
 * repeated sync bytes. Each read either sends one packet to the payload reader registered for its
 * PID or, once output has started on input of known length, advances a duration probe that reads
 * the tail and head of the stream for timestamps. read returns 1 after writing a new offset into
 * the StreamPort, 0 to be called again and -1 at end of input. seek resets timestamp adjusters,
 * buffered bytes, continuity counters and all payload readers.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements Extractor {

    /**
     * Every packet has exactly this length and begins with TS_SYNC_BYTE; accept, the tail search
     * and the compaction check all step by this size.
     */
    private static final int TS_PACKET_SIZE = 188;
    private static final int TS_PAT_PID = 0;
    private static final int TS_SYNC_BYTE = 0x47;
    /**
     * Room for exactly 50 packets (50 × 188 = 9400).
     */
    private static final int BUFFER_SIZE = 9400;
    /**
     * The duration probe reads at most this many bytes, 600 packets (600 × 188), at each end of
     * the stream.
     */
    private static final long MAX_PCR_PEEK_BYTES = 112800L;
    /**
     * Marks an unknown timestamp or duration; compared by equality throughout.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final int flags;
    public final ListenerAdapter listenerAdapter;
    public final ResultResolver sourceFactory;
    public final List<PtsTimestampAdjuster> timestampAdjusters;
    public final ParsableByteArray buffer;
    public final SparseBooleanArray seenPids;
    public final SparseBooleanArray ignoredPids;
    public final SparseArray<StateCallback> payloadReaders;
    /**
     * Last continuity counter per PID; seek clears it so that the next packet of each PID counts
     * as in order.
     */
    public final SparseIntArray continuityCounters;
    /**
     * Duration probe: last and first timestamps, flags that record whether each search has run,
     * and the resulting durationUs.
     */
    public final SeekState seekState;

    /**
     * PID the probe parses timestamps from; -1 until assigned, and any value at or below 0 makes
     * read hand the probe to skipTo.
     */
    public int pcrPid;
    public int packetCount;
    /**
     * outputStarted switches on the probe in read, outputCreated guards the one-time seek map
     * setup, and pendingSeek asks read to rewind to the start after output first starts.
     */
    public boolean outputStarted;
    public boolean outputCreated;
    public boolean pendingSeek;
    public ExtractorOutput output;
    /**
     * Built only when a duration is found; while its reader is non-null, read hands the whole call
     * to it.
     */
    public TsSeeker trackedSeeker;

    public TsExtractor(
            int flags,
            ResultResolver sourceFactory,
            PtsTimestampAdjuster timestampAdjuster,
            ListenerAdapter listenerAdapter) {
        this.flags = flags;
        this.listenerAdapter = listenerAdapter;
        this.sourceFactory = sourceFactory;
        // Holds exactly one adjuster, the caller's instance, which seek iterates over.
        this.timestampAdjusters = Collections.singletonList(timestampAdjuster);
        this.buffer = new ParsableByteArray(0, new byte[BUFFER_SIZE]);
        this.seenPids = new SparseBooleanArray();
        this.ignoredPids = new SparseBooleanArray();
        this.payloadReaders = new SparseArray<>();
        this.continuityCounters = new SparseIntArray();

        // All three probe values start unset, so read must find both end timestamps before a
        // duration exists.
        SeekState durationReader = new SeekState(1);
        durationReader.ptsAdjuster = new PtsTimestampAdjuster(0L);
        durationReader.firstPts = TIME_UNSET;
        durationReader.lastPts = TIME_UNSET;
        durationReader.durationUs = TIME_UNSET;
        durationReader.buffer = new ParsableByteArray();
        // Store-store fence: the probe's fields are written before the object is stored into the
        // final field.
        VarHandle.storeStoreFence();
        seekState = durationReader;

        // Placeholder until setListener supplies the real output.
        output = ExtractorOutput.PLACEHOLDER;
        pcrPid = -1;

        seenPids.clear();
        payloadReaders.clear();
        SparseArray<StateCallback> initialPayloadReaders = new SparseArray<>();
        int initialPayloadReadersSize = initialPayloadReaders.size();
        for (int i = 0; i < initialPayloadReadersSize; i++) {
            payloadReaders.put(initialPayloadReaders.keyAt(i), initialPayloadReaders.valueAt(i));
        }

        // The PAT reader at PID 0 is the only reader present at construction; read skips packets
        // whose PID has no reader.
        SectionCallback patSectionCallback = new SectionCallback(15);
        patSectionCallback.extractor = this;
        byte[] sectionHeader = new byte[4];
        patSectionCallback.headerBits = new SectionBits(4, sectionHeader);
        VarHandle.storeStoreFence();
        payloadReaders.put(TS_PAT_PID, new PatReader(patSectionCallback));
    }

    @Override
    public final boolean accept(StreamInput input) {
        byte[] buffer = this.buffer.data;
        DefaultStreamInput peekInput = (DefaultStreamInput) input;
        // Peeks five packets (940 bytes) into the read buffer without consuming input.
        peekInput.tryPeekFully(buffer, 0, TS_PACKET_SIZE * 5, false);
        // Each offset within the first packet passes only if the bytes at offset, offset+188, …
        // offset+752 are all sync bytes; offset 3 checks 3, 191, 379, 567 and 755. The first
        // offset that passes advances the peek position by that amount.
        for (int startPosition = 0; startPosition < TS_PACKET_SIZE; startPosition++) {
            boolean isSyncBytePatternCorrect = true;
            for (int i = 0; i < 5; i++) {
                if (buffer[startPosition + i * TS_PACKET_SIZE] != TS_SYNC_BYTE) {
                    isSyncBytePatternCorrect = false;
                    break;
                }
            }
            if (isSyncBytePatternCorrect) {
                peekInput.advancePeekPosition(startPosition);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setListener(ExtractorOutput listener) {
        // With flag bit 0 clear the listener is wrapped in a SelectionRequest with sourceFactory;
        // with it set, the listener is used directly.
        output = (flags & 1) == 0
                ? new SelectionRequest(listener, sourceFactory) : listener;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int read(StreamInput sourceInput, StreamPort position)
            throws ParseException, HttpDataSourceException, ParserException, ExtractorException, ChannelException, SeekException, DataSourceException {
        // Length -1 means unknown: the probe is skipped, the duration stays unset and an
        // UnseekableSeekMap is used.
        long inputLength = sourceInput.getLength();
        if (outputStarted) {
            // Read the first and last timestamps of the stream to compute its duration.
            SeekState tsDurationReader = seekState;
            if (inputLength != -1 && !tsDurationReader.finished) {
                int pcrPid = this.pcrPid;
                PtsTimestampAdjuster ptsTimestampAdjuster = tsDurationReader.ptsAdjuster;
                ParsableByteArray packetBuffer = tsDurationReader.buffer;
                // With no usable PCR PID there is nothing to time, so the probe is handed to
                // skipTo.
                if (pcrPid <= 0) {
                    tsDurationReader.skipTo(sourceInput);
                    return 0;
                }
                if (!tsDurationReader.lastPtsFound) {
                    // Search the end of the stream backwards for the last timestamp.
                    long streamLength = sourceInput.getLength();
                    // A 1,000,000-byte stream is searched for 112,800 bytes from offset 887,200; a
                    // 50,000-byte stream is searched whole from offset 0.
                    int bytesToSearch = (int) Math.min(MAX_PCR_PEEK_BYTES, streamLength);
                    long lastPosition = streamLength - bytesToSearch;
                    // If the input is not at the search start, read returns 1 with the target in
                    // position; the caller seeks and calls read again, which then gets past this
                    // check.
                    if (sourceInput.getPosition() != lastPosition) {
                        position.position = lastPosition;
                        return 1;
                    }

                    packetBuffer.reserve(bytesToSearch);
                    sourceInput.resetPeekPosition();
                    sourceInput.peekFully(packetBuffer.data, 0, bytesToSearch);
                    final int startOfData = packetBuffer.position;
                    final int endOfData = packetBuffer.limit;

                    long lastPts = TIME_UNSET;
                    // Scans candidate packet starts backwards from the last full packet. For each
                    // one it counts sync bytes at −4 to +4 packets, ignoring offsets outside the
                    // data and restarting the count on a miss. Five in a row accept the candidate
                    // and parse a timestamp for pcrPid there; a found timestamp ends the search,
                    // an unset one moves to the next earlier index.
                    integers:
                    for (int index = endOfData - TS_PACKET_SIZE; index >= startOfData; index--) {
                        final byte[] data = packetBuffer.data;
                        int idx = 0;
                        for (int iterator = -4; iterator <= 4; iterator++) {
                            int byteIndex = index + iterator * TS_PACKET_SIZE;
                            if (byteIndex < startOfData || byteIndex >= endOfData || data[byteIndex] != TS_SYNC_BYTE) {
                                idx = 0;
                                continue;
                            }

                            idx++;
                            if (idx == 5) {
                                lastPts = MediaUtils.parseTimestamp(packetBuffer, index, pcrPid);
                                if (lastPts != TIME_UNSET) {
                                    break integers;
                                }

                                break;
                            }
                        }
                    }

                    // The search is marked done even if nothing was found, so it runs only once;
                    // each step returns 0 so the caller comes back for the next.
                    tsDurationReader.lastPts = lastPts;
                    tsDurationReader.lastPtsFound = true;
                    return 0;
                }

                // Without a last timestamp no duration can be computed.
                if (tsDurationReader.lastPts == TIME_UNSET) {
                    tsDurationReader.skipTo(sourceInput);
                    return 0;
                }

                // Runs only after a last timestamp was found, using the same seek-and-return-1
                // step to reach offset 0.
                if (!tsDurationReader.firstPtsFound) {
                    int bytesToSearch = (int) Math.min(MAX_PCR_PEEK_BYTES, sourceInput.getLength());
                    long initialPosition = 0;
                    if (sourceInput.getPosition() != initialPosition) {
                        position.position = initialPosition;
                        return 1;
                    }

                    packetBuffer.reserve(bytesToSearch);
                    sourceInput.resetPeekPosition();
                    sourceInput.peekFully(packetBuffer.data, 0, bytesToSearch);
                    final int startOfData = packetBuffer.position;
                    final int endOfData = packetBuffer.limit;

                    long firstPts = TIME_UNSET;
                    // Any single sync byte is a candidate here, with no check of neighbouring
                    // packets; the first index that yields a timestamp wins.
                    integers:
                    for (int index = startOfData; index < endOfData; index++) {
                        if (packetBuffer.data[index] == TS_SYNC_BYTE) {
                            firstPts = MediaUtils.parseTimestamp(packetBuffer, index, pcrPid);
                            if (firstPts != TIME_UNSET) {
                                break integers;
                            }
                        }
                    }

                    tsDurationReader.firstPts = firstPts;
                    tsDurationReader.firstPtsFound = true;
                    return 0;
                }

                if (tsDurationReader.firstPts == TIME_UNSET) {
                    tsDurationReader.skipTo(sourceInput);
                    return 0;
                }

                // durationUs is the difference of the two unrolled timestamps, computed only once
                // both are known; skipTo is called afterwards.
                long firstPtsUs = ptsTimestampAdjuster.unrollTimestampNearest(tsDurationReader.firstPts);
                long lastPtsUs = ptsTimestampAdjuster.unrollTimestampForward(tsDurationReader.lastPts);
                tsDurationReader.durationUs = lastPtsUs - firstPtsUs;
                tsDurationReader.skipTo(sourceInput);
                return 0;
            }

            // Runs once per extractor. A known duration yields a TsSeeker spanning offsets 0 to
            // inputLength with the packet size and five packets' length; an unknown one yields an
            // UnseekableSeekMap.
            if (!outputCreated) {
                outputCreated = true;
                long durationUs = tsDurationReader.durationUs;
                if (durationUs != TIME_UNSET) {
                    PtsTimestampAdjuster ptsTimestampAdjuster = tsDurationReader.ptsAdjuster;
                    int lastPid = pcrPid;
                    VibrationAndNetUtils seekerHelper = new VibrationAndNetUtils(11);
                    PickerCallback pcrSeeker = new PickerCallback((byte) 0, 7);
                    // The PCR seeker reads the same PID and shares the probe's timestamp adjuster,
                    // but gets its own buffer.
                    pcrSeeker.pcrPid = lastPid;
                    pcrSeeker.ptsAdjuster = ptsTimestampAdjuster;
                    pcrSeeker.buffer = new ParsableByteArray();
                    VarHandle.storeStoreFence();
                    trackedSeeker = new TsSeeker(
                            seekerHelper,
                            pcrSeeker,
                            durationUs,
                            durationUs + 1,
                            0L,
                            inputLength,
                            TS_PACKET_SIZE,
                            TS_PACKET_SIZE * 5);

                    output.setSeekMap(trackedSeeker.seekMap);
                } else {
                    output.setSeekMap(new UnseekableSeekMap(durationUs));
                }
            }

            // When output first starts part-way through, seek(0, 0) resets all state, and unless
            // input is already at offset 0, read returns 1 to rewind there so earlier packets are
            // parsed again.
            if (pendingSeek) {
                pendingSeek = false;
                seek(0, 0);
                if (sourceInput.getPosition() != 0) {
                    position.position = 0;
                    return 1;
                }
            }

            final TsSeeker localSeekHandler;
            // A seek in progress on the TsSeeker takes over the whole call.
            if ((localSeekHandler = trackedSeeker) != null
                    && localSeekHandler.reader != null) {
                return localSeekHandler.read(sourceInput, position);
            }
        }

        final ParsableByteArray incomingBuffer = buffer;
        final byte[] data = incomingBuffer.data;
        // Compacts when less than one packet of space remains after position: position 9300 with
        // limit 9400 copies the 100 unread bytes to index 0, then calls compact with that count.
        if (BUFFER_SIZE - incomingBuffer.position < TS_PACKET_SIZE) {
            int bytesLeft = incomingBuffer.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(data, incomingBuffer.position, data, 0, bytesLeft);
            }
            incomingBuffer.compact(bytesLeft, data);
        }

        // Read until a whole packet is buffered.
        while (incomingBuffer.bytesLeft() < TS_PACKET_SIZE) {
            final int lastIdx = incomingBuffer.limit;
            // Reads into the free space after limit; a read may return fewer bytes than asked, so
            // the loop repeats until one full packet is buffered.
            final int bytesRead = sourceInput.read(data, lastIdx, BUFFER_SIZE - lastIdx);
            if (bytesRead == -1) {
                // At the end of input, give waiting readers an empty packet.
                for (int i = 0; i < payloadReaders.size(); i++) {
                    StateCallback rawVar = payloadReaders.valueAt(i);
                    if (rawVar instanceof BufferedPayloadReader) {
                        BufferedPayloadReader pendingReader = (BufferedPayloadReader) rawVar;
                        // Only readers with streamType 3 and pendingLength -1 get the empty
                        // packet, flagged 1, the same value a payload unit start gets below.
                        if (pendingReader.streamType == 3 && pendingReader.pendingLength == -1) {
                            pendingReader.process(1, new ParsableByteArray());
                        }
                    }
                }
                return -1;
            }
            incomingBuffer.setLimit(lastIdx + bytesRead);
        }

        int startOfData = incomingBuffer.position;
        int endOfData = incomingBuffer.limit;
        byte[] byteArray = incomingBuffer.data;

        // Find first TS_SYNC_BYTE (0x47).
        int syncBytePosition = startOfData;
        // Bytes before the sync byte are dropped.
        while (syncBytePosition < endOfData && byteArray[syncBytePosition] != TS_SYNC_BYTE) {
            syncBytePosition++;
        }

        incomingBuffer.setPosition(syncBytePosition);
        int endOfPacket = syncBytePosition + TS_PACKET_SIZE;
        // If the packet starting at the sync byte is incomplete, read returns 0 with position kept
        // at the sync byte, so the next call buffers more.
        if (endOfPacket > endOfData) {
            return 0;
        }

        // The masks below follow the TS header layout: 0x800000 transport error, 0x400000 payload
        // unit start, 0x1fff00 the 13-bit PID, 0x20 and 0x10 adaptation field and payload present,
        // low four bits the continuity counter. For 0x47401011: no error, unit start set, PID 16,
        // payload only, counter 1.
        int tsPacketHeader = incomingBuffer.readHeader();

        if ((tsPacketHeader & 0x800000) != 0) {
            // Error flag set.
            incomingBuffer.setPosition(endOfPacket);
            return 0;
        }

        // Value 1 marks a payload unit start; value 2 may be added from the adaptation field
        // below.
        int payloadFlags = (tsPacketHeader & 0x400000) != 0 ? 1 : 0;
        int pid = (tsPacketHeader & 0x1fff00) >> 8;

        boolean adaptationField = (tsPacketHeader & 0x20) != 0;
        boolean payloadExists = (tsPacketHeader & 0x10) != 0;

        StateCallback payloadReader = null;
        if (payloadExists) {
            payloadReader = payloadReaders.get(pid);
        }

        // Packets with no payload, or whose PID has no reader, are skipped whole.
        if (payloadReader == null) {
            incomingBuffer.setPosition(endOfPacket);
            return 0;
        }

        // Continuity check.
        int countInHeader = tsPacketHeader & 0xf;
        // An unseen PID defaults to one below the current counter, so its first packet counts as
        // in order: counter 0 gives −1, and (−1 + 1) & 0xf = 0 matches.
        int lastCounterVal = continuityCounters.get(pid, countInHeader - 1);
        continuityCounters.put(pid, countInHeader);
        // A repeated counter marks a duplicate, which is skipped after the counter is stored.
        if (lastCounterVal == countInHeader) {
            incomingBuffer.setPosition(endOfPacket);
            return 0;
        }
        // Counters wrap at 16, so after 15 the expected next value is 0. A gap resets the reader,
        // but the packet is still processed.
        lastCounterVal = (lastCounterVal + 1) & 0xf;
        if (countInHeader != lastCounterVal) {
            payloadReader.reset();
        }

        if (adaptationField) {
            // The length byte also counts the flags byte that follows, hence the decrement after
            // reading it; flag 0x40, the random access indicator in the TS layout, adds 2 to
            // payloadFlags.
            int adaptationLength = incomingBuffer.readUnsignedByte();
            payloadFlags |= (incomingBuffer.readUnsignedByte() & 0x40) != 0 ? 2 : 0;
            adaptationLength--;
            incomingBuffer.skipBytes(adaptationLength);
        }

        boolean wereFirstSamplesRead = outputStarted;
        // Before output starts, PIDs in ignoredPids are not fed. limit is set to the packet end so
        // the reader cannot read into the next packet, then restored.
        if (wereFirstSamplesRead || !ignoredPids.get(pid, false)) {
            incomingBuffer.setLimit(endOfPacket);
            payloadReader.process(payloadFlags, incomingBuffer);
            incomingBuffer.setLimit(endOfData);
        }
        // If outputStarted becomes true during this packet on input of known length, a rewind is
        // scheduled for the start of a later read.
        if (!wereFirstSamplesRead && outputStarted && inputLength != -1) {
            pendingSeek = true;
        }

        // Position always moves to the next packet boundary, whatever the reader consumed.
        incomingBuffer.setPosition(endOfPacket);
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        SparseArray<StateCallback> streamReader = payloadReaders;
        List<PtsTimestampAdjuster> timestampAdjustersList = this.timestampAdjusters;
        for (int index = 0, count = timestampAdjustersList.size(); index < count; index++) {
            PtsTimestampAdjuster timestampAdjuster = timestampAdjustersList.get(index);
            long timestampOffset;
            // The offset is read under the adjuster's own lock.
            synchronized (timestampAdjuster) {
                timestampOffset = timestampAdjuster.timestampOffset;
            }

            // An unset offset always resets. Otherwise a first sample time of 0 never forces a
            // reset, so the seek(0, 0) rewind leaves such an adjuster as it is.
            boolean resetAdjuster = timestampOffset == TIME_UNSET;
            if (!resetAdjuster) {
                long firstSampleTimestampUs = timestampAdjuster.getFirstSampleTimestamp();
                // Reset only when a first sample time is known and differs from the seek time.
                resetAdjuster = firstSampleTimestampUs != TIME_UNSET
                        && firstSampleTimestampUs != 0
                        && firstSampleTimestampUs != timeUs;
            }

            if (resetAdjuster) {
                timestampAdjuster.resetTimestamps(timeUs);
            }
        }

        // Time 0 skips the TsSeeker, so a rewind to the start only clears state here.
        if (timeUs != 0 && trackedSeeker != null) {
            trackedSeeker.seek(timeUs);
        }

        // Calls reserve(0) on the buffer, forgets all continuity counters and resets every
        // registered payload reader, the PAT reader included.
        buffer.reserve(0);
        continuityCounters.clear();
        for (int i = 0; i < streamReader.size(); i++) {
            streamReader.valueAt(i).reset();
        }
    }

}
