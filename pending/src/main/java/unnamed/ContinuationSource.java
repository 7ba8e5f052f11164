/*
 * Presents the header block of one HTTP/2 stream as a single byte source that spans the frame that
 * began it and any CONTINUATION frames after it. When the current payload is used up, read skips
 * that frame's padding. Unless END_HEADERS was set, it then reads the next 9-byte frame header
 * from the upstream source. The fields describe the frame being read, so they must hold the first
 * frame's values before read is first called.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationSource implements ReadableSource
{
    public BufferedSource2 source;
    public int length;
    public byte flags;
    public int streamId;
    /**
     * Payload bytes of the current frame not yet handed out. When this reaches zero, read moves to
     * the next frame header.
     */
    public int remaining;
    /**
     * Padding bytes after the current payload, skipped before the next frame header is read.
     */
    public short padding;

    @Override
    public final AsyncBase timeout()
    {
        return this.source.upstream.timeout();
    }

    /**
     * Closing this view leaves the upstream source open.
     */
    @Override
    public final void close() {}

    @Override
    public final long read(Buffer2 sink, long byteCount)
    {
        BufferedSource2 source = this.source;
        for (;;)
        {
            int remaining = this.remaining;
            if (remaining != 0)
            {
                // Reads at most byteCount bytes and never goes past the current frame's payload.
                long read = source.read(sink, Math.min(byteCount, remaining));
                if (read != -1L)
                {
                    this.remaining = (int)(this.remaining - read);
                    return read;
                }
                return -1L;
            }
            // Padding follows the payload, so it is skipped and cleared before another frame is
            // looked for.
            source.skip(this.padding);
            this.padding = 0;
            // Flag bit 4 is END_HEADERS: the header block is complete, so the source reports end
            // of stream instead of reading on.
            if ((this.flags & 4) != 0)
            {
                return -1L;
            }
            // The old stream id is kept so that a CONTINUATION frame for a different stream is
            // rejected.
            int previousStreamId = this.streamId;
            this.length = FrameReaderSupport.readMedium(source);
            this.remaining = this.length;
            byte type = (byte) (source.readByte() & 0xFF);
            this.flags = (byte) (source.readByte() & 0xFF);
            Logger logger = FrameReaderSupport.logger;
            if (logger.isLoggable(Level.FINE))
            {
                logger.fine(FrameFormat.formatFrame(true, this.streamId, this.length, type, this.flags));
            }
            // The reserved top bit of the stream id is masked off.
            this.streamId = source.readInt() & Integer.MAX_VALUE;
            // type 9 is a CONTINUATION frame
            if (type == 9)
            {
                // A CONTINUATION frame for the same stream loops back to serve its payload. For
                // example, a 5-byte HEADERS payload followed by a 3-byte CONTINUATION with
                // END_HEADERS yields 8 bytes over the reads, then -1.
                if (this.streamId == previousStreamId)
                    continue;
                FrameFormat.protocolError("TYPE_CONTINUATION streamId changed");
                throw null;
            }
            FrameFormat.protocolError("%s != TYPE_CONTINUATION", type);
            throw null;
        }
    }
}
