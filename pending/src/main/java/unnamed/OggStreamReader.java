/*
 * Parses packets of a stream whose frames begin with a 0xFF byte. readPage builds StreamMetadata
 * from the first packet and rebuilds it with a seek table when a type-3 packet arrives. On the
 * first frame packet it hands a PageSeeker to the result. streamMetadata and seeker keep their
 * state across calls until reset(true) clears them.
 */
package unnamed;

import java.util.Arrays;

public final class OggStreamReader extends StreamReader {
    public StreamMetadata streamMetadata;
    public PageSeeker seeker;

    @Override
    public final long readTimestamp(ParsableByteArray byteBufferWrap) {
        // Only packets whose first byte is 0xFF are handled. The upper four bits of byte 2 give
        // the code passed to Checks.readFrameBlockSize. For codes 6 and 7, 4 bytes and a
        // variable-length number are skipped first, and the position is reset to 0 afterwards so
        // later reads see the whole packet.
        byte[] bArr = byteBufferWrap.data;
        if (bArr[0] == (byte) -1) {
            long j = (long) ((bArr[2] & 255) >> 4);
            if (j == 6 || j == 7) {
                byteBufferWrap.skipBytes(4);
                byteBufferWrap.readUtf8EncodedLong();
            }
            j = (long) Checks.readFrameBlockSize((int) j, byteBufferWrap);
            byteBufferWrap.setPosition(0);
            return j;
        }
        return -1;
    }

    @Override
    public final boolean readPage(ParsableByteArray byteBufferWrap, long position, DownloadResult files) {
        byte[] bArr = byteBufferWrap.data;
        // A null streamMetadata marks the first packet, and its bytes from index 9 up to limit
        // feed the format.
        if (this.streamMetadata == null) {
            StreamMetadata metadata = new StreamMetadata(17, bArr);
            this.streamMetadata = metadata;
            files.format = metadata.getFormat(Arrays.copyOfRange(bArr, 9, byteBufferWrap.limit), null);
            return true;
        } else if ((bArr[0] & Byte.MAX_VALUE) == 3) {
            StreamMetadata r1 = this.streamMetadata;
            LayoutBinder readSeekTable = MediaUtils2.readSeekTable(byteBufferWrap);
            this.streamMetadata = new StreamMetadata(r1.minBlockSize, r1.maxBlockSize, r1.minFrameSize, r1.maxFrameSize, r1.sampleRate, r1.channels, r1.bitsPerSample, r1.totalSamples, readSeekTable, r1.metadata);
            PageSeeker seekerVar = new PageSeeker();
            seekerVar.streamMetadata = this.streamMetadata;
            seekerVar.seekTable = readSeekTable;
            seekerVar.firstFrameOffset = -1;
            seekerVar.pendingSeekGranule = -1;
            this.seeker = seekerVar;
            return true;
        } else if (bArr[0] != (byte) -1) {
            return true;
        } else {
            PageSeeker seekerVar2 = this.seeker;
            if (seekerVar2 != null) {
                seekerVar2.firstFrameOffset = position;
                files.seeker = seekerVar2;
            }
            ((MediaFormat) files.format).getClass();
            return false;
        }
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        if (z) {
            this.streamMetadata = null;
            this.seeker = null;
        }
    }
}
