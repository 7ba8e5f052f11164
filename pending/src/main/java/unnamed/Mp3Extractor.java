/*
 * Detects and reads a stream framed by 16-bit sync words. accept peeks past leading tag headers
 * and then looks for four back-to-back frames, while read feeds raw chunks to a PacketReader.
 * setListener must run first so the reader has its tracks. seek clears seenFirstPacket so the next
 * read restarts the reader's time at zero.
 */
package unnamed;

public final class Mp3Extractor implements Extractor {
    public final PacketReader reader = new PacketReader(null, 0, 1);
    public final ParsableByteArray buffer = new ParsableByteArray(16384);
    public boolean seenFirstPacket;

    @Override
    public final void reset() {
    }

    @Override
    public final boolean accept(StreamInput input) {
        ParsableByteArray utSampleUtil = new ParsableByteArray(10);
        DefaultStreamInput peekInput = (DefaultStreamInput) input;
        int startPosition = 0;
        // Skip any leading ID3 tags
        while (true) {
            peekInput.peekFully(utSampleUtil.data, 0, 10, false);
            utSampleUtil.setPosition(0);
            // Each tag header is 10 bytes, and bytes 6 to 9 hold its synch-safe size, so the next
            // candidate starts tagSize + 10 bytes later.
            if (utSampleUtil.readUnsignedInt24() != 4801587) {
                break;
            }
            utSampleUtil.skipBytes(3);
            int tagSize = utSampleUtil.readSynchSafeInt();
            startPosition += tagSize + 10;
            peekInput.advancePeekPosition(tagSize, false);
        }
        peekInput.peekPosition = 0;
        peekInput.advancePeekPosition(startPosition, false);
        int position = startPosition;
        int validFrames = 0;
        // Require four consecutive frames with a valid sync word
        while (true) {
            peekInput.peekFully(utSampleUtil.data, 0, 7, false);
            utSampleUtil.setPosition(0);
            int syncWord = utSampleUtil.readUnsignedShort();
            // On a mismatch the search restarts one byte further on and the run of valid frames
            // starts over; it gives up once 8192 bytes past the tags have been tried.
            if (syncWord != 44096 && syncWord != 44097) {
                peekInput.peekPosition = 0;
                position++;
                if (position - startPosition >= 8192) {
                    return false;
                }
                peekInput.advancePeekPosition(position, false);
                validFrames = 0;
            } else {
                int headerSize = 7;
                validFrames++;
                if (validFrames >= 4) {
                    return true;
                }
                byte[] header = utSampleUtil.data;
                int frameSize = -1;
                if (header.length >= 7) {
                    // Bytes 2 and 3 give the payload size. The value 65535 means the size is
                    // instead the 24-bit number in bytes 4 to 6 with a 7-byte header; otherwise
                    // the header is 4 bytes. The second sync value adds 2. Example: sync 44096
                    // with size 100 gives a 104-byte frame.
                    int payloadSize = ((header[2] & 255) << 8) | (header[3] & 255);
                    if (payloadSize == 65535) {
                        payloadSize = (header[6] & 255) | ((header[4] & 255) << 16) | ((header[5] & 255) << 8);
                    } else {
                        headerSize = 4;
                    }
                    if (syncWord == 44097) {
                        headerSize += 2;
                    }
                    frameSize = headerSize + payloadSize;
                }
                if (frameSize == -1) {
                    return false;
                }
                // Seven header bytes are already peeked, so the next frame begins frameSize - 7
                // bytes further on.
                peekInput.advancePeekPosition(frameSize - 7, false);
            }
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.seenFirstPacket = false;
        this.reader.seek();
    }

    @Override
    public final void setListener(ExtractorOutput output) {
        TrackIdGenerator generator = new TrackIdGenerator(0, 1);
        this.reader.createTracks(output, generator);
        output.endTracks();
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public final int read(StreamInput input, StreamPort track) throws HttpDataSourceException, StreamReadException, SourceReadException, InputReadException, DataReadException, DataSourceException {
        ParsableByteArray utSampleUtil = this.buffer;
        int read = input.read(utSampleUtil.data, 0, 16384);
        if (read == -1) {
            return -1;
        }
        utSampleUtil.setPosition(0);
        utSampleUtil.setLimit(read);
        // Only the first chunk after construction or seek resets timeUs.
        if (!this.seenFirstPacket) {
            this.reader.timeUs = 0L;
            this.seenFirstPacket = true;
        }
        this.reader.consume(utSampleUtil);
        return 0;
    }
}
