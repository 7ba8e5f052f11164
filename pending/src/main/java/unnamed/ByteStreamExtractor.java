/*
 * Reads a whole input stream as one sample on a single track. setListener creates the track, gives
 * it a format labelled from mimeTag and moves to state 1. Each read then appends up to 1024 bytes
 * and adds the count to sampleSize. When the input reports end, read commits one sample covering
 * every appended byte and moves to state 2, after which read returns -1.
 */
package unnamed;

public final class ByteStreamExtractor implements StreamExtractor {
    public int sampleSize;
    public int state;
    public final String mimeTag;
    public final int maxSize;
    public final int minSize;
    public StreamOutput extractorOutput;
    public SampleSink trackOutput;

    public ByteStreamExtractor(String mimeTag, int minSize, int maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.mimeTag = mimeTag;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean accept(StreamInput input) {
        // Both bounds must have been given real values; -1 in either fails the state check before
        // anything is peeked.
        ArrayUtil.checkStateFlag(this.minSize != -1 && this.maxSize != -1);
        ParsableByteArray buffer = new ParsableByteArray(this.maxSize);
        ((BufferedStreamInput) input).peek(buffer.data, 0, this.maxSize, false);
        // The peek does not consume input. The stream is accepted only when the value parsed from
        // the first maxSize bytes equals minSize.
        return buffer.readValue() == this.minSize;
    }

    @Override
    public final void seek(long j, long j2) {
        // A seek to position zero always restarts. A seek elsewhere restarts only while reading is
        // still in progress (state 1).
        if (j != 0) {
            if (this.state != 1) {
                return;
            }
        }
        this.state = 1;
        this.sampleSize = 0;
    }

    @Override
    public final int read(StreamInput input, StreamPort positionHolder) {
        int i = this.state;
        if (i != 1) {
            if (i != 2) {
                DebugLog.reportIllegalState();
                return 0;
            }
            return -1;
        }
        SampleSink trackOutput2 = this.trackOutput;
        trackOutput2.getClass();
        // Passing true lets the sink report end of input as -1 instead of throwing.
        int c = trackOutput2.appendData(input, 1024, true);
        if (c == -1) {
            this.state = 2;
            // Everything appended so far becomes a single sample at time zero. Clearing sampleSize
            // keeps a later restart from counting old bytes.
            this.trackOutput.commitSample(0L, 1, this.sampleSize, 0, null);
            this.sampleSize = 0;
            return 0;
        }
        this.sampleSize += c;
        return 0;
    }

    @Override
    public final void setListener(StreamOutput extractorOutput) {
        this.extractorOutput = extractorOutput;
        // The track must exist before read runs, because read appends to trackOutput without
        // creating it.
        SampleSink trackOutput = this.extractorOutput.createTrack(1024, 4);
        this.trackOutput = trackOutput;
        MediaEntryBuilder builder = new MediaEntryBuilder();
        builder.label = StringUtil.normalize(this.mimeTag);
        trackOutput.setFormat(builder.build());
        this.extractorOutput.finishTracks();
        this.extractorOutput.applySeekInfo(new SeekInfo());
        this.state = 1;
    }
}
