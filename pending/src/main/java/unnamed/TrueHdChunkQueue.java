/*
 * Batches samples and reports up to 16 at a time through one sampleMetadata call. checkSyncHeader
 * must find the sync pattern first, because queueSample records nothing until syncFound is set.
 * outputPendingSamples flushes what remains.
 */
package unnamed;

public final class TrueHdChunkQueue {
    public final byte[] syncBuffer = new byte[10];
    public long firstSampleTime;
    public int pendingCount;
    public boolean syncFound;
    public int firstSampleOffset;
    public int nextSampleOffset;
    public int pendingSize;

    public final void outputPendingSamples(final SampleSink output, final BytesKey aesCipher) {
        if (this.pendingCount > 0) {
            output.sampleMetadata(this.firstSampleTime, this.firstSampleOffset, this.pendingSize, this.nextSampleOffset, aesCipher);
            this.pendingCount = 0;
        }
    }

    public final void queueSample(final SampleSink trackOutput, final long timeUs, final int sampleFlags, final int sampleOffset, final int sampleSize, final BytesKey aesCipher) {
        // A call is rejected with an error log when nextSampleOffset exceeds sampleOffset plus
        // sampleSize.
        if (this.nextSampleOffset <= sampleOffset + sampleSize) {
            if (this.syncFound) {
                final int pendingCount = this.pendingCount;
                this.pendingCount = pendingCount + 1;
                // The first sample of a batch fixes the reported time and offset value and resets
                // the size total.
                if (pendingCount == 0) {
                    this.firstSampleTime = timeUs;
                    this.firstSampleOffset = sampleFlags;
                    this.pendingSize = 0;
                }
                this.pendingSize += sampleOffset;
                this.nextSampleOffset = sampleSize;
                if (this.pendingCount >= 16) {
                    this.outputPendingSamples(trackOutput, aesCipher);
                }
            }
        } else {
            DebugLog.error("TrueHD chunk samples must be contiguous in the sample queue.");
        }
    }

    public final void checkSyncHeader(final StreamInput streamInput) {
        if (!this.syncFound) {
            // Peeks 10 bytes and then resets the peek position.
            streamInput.peekFully(this.syncBuffer, 0, 10);
            streamInput.resetPeekPosition();
            int syncWord = 0;
            // A match on bytes 4 to 7 always gives a nonzero value, since 40 shifted left by 0 to
            // 7 is never zero, so syncFound depends only on this match. Byte 7 decides whether
            // byte 9 or byte 8 supplies the shift.
            if (this.syncBuffer[4] == -8 && this.syncBuffer[5] == 114 && this.syncBuffer[6] == 111 && (this.syncBuffer[7] & 0xFE) == 0xBA) {
                if ((this.syncBuffer[7] & 0xFF) == 0xBB) {
                    syncWord = 1;
                }
                syncWord = 40 << ((this.syncBuffer[(syncWord != 0) ? 9 : 8] >> 4 & 0x7) & 0xFF);
            }
            if (syncWord != 0) {
                this.syncFound = true;
            }
        }
    }
}
