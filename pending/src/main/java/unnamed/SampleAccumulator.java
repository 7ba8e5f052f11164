/*
 * Packs the data of several input buffers into this one buffer. A batch is capped by
 * maxSampleCount and by a byte limit. Taking the first buffer's q and setting timeUs to the last
 * buffer's q, it records the batch's time span. p() clears the sample count along with the base
 * reset.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SampleAccumulator extends DecoderInputBuffer {
    public int maxSampleCount;
    public int sampleCount;
    public long timeUs;

    @Override
    public final void p() {
        super.p();
        this.sampleCount = 0;
    }

    public final boolean append(DecoderInputBuffer buffer) {
        // A buffer carrying any of these three flags is rejected by checkArgument instead of being
        // appended.
        MediaUtils2.checkArgument(!buffer.g(1073741824));
        MediaUtils2.checkArgument(!buffer.g(268435456));
        MediaUtils2.checkArgument(!buffer.g(4));
        // The limits apply only once a sample is held, so the first buffer is always accepted
        // whatever its size.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            Buffer incomingData = buffer.o;
            if (incomingData != null) {
                Buffer ownData = this.o;
                // Example: 3,000,000 bytes held plus 100,000 incoming is 3,100,000, above
                // 3,072,000, so false is returned and the caller keeps that buffer.
                if (ownData != null && incomingData.remaining() + ownData.position() > 3072000) {
                    return false;
                }
            }
        }
        int previousCount = this.sampleCount;
        this.sampleCount = previousCount + 1;
        // Only the first sample sets this buffer's q, and flag 1 on it becomes l = 1.
        if (previousCount == 0) {
            this.q = buffer.q;
            if (buffer.g(1)) {
                this.l = 1;
            }
        }
        ByteBuffer sampleData = buffer.o;
        if (sampleData != null) {
            s(sampleData.remaining());
            ByteBuffer byteBuffer = this.o;
            // put consumes every remaining byte of sampleData and advances both buffers'
            // positions.
            byteBuffer.put(sampleData);
        }
        // Each append overwrites timeUs, so it ends as the q of the last buffer taken.
        this.timeUs = buffer.q;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public SampleAccumulator(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
