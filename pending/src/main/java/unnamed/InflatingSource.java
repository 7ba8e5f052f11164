/*
 * Pulls compressed bytes from a buffered source, feeds them to a java.util.zip.Inflater without
 * copying, and appends the inflated output to a sink buffer. read3 lends the inflater the data of
 * the source's head segment and records how many bytes it lent in bufferBytesHeldByInflater. It
 * then skips from the source only the bytes the inflater has consumed, so the source must not be
 * read elsewhere between calls. Checked exceptions are rethrown unchanged through sneakyThrow, and
 * close ends the inflater and closes the source once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A source that uses DEFLATE to decompress data read from another source.
 */
public final class InflatingSource implements ReadableSource {
    public BufferedSource2 source;
    public Inflater inflater;

    /**
     * Bytes of the source's head segment currently lent to the inflater and not yet skipped from
     * the source; zero when nothing is lent.
     */
    public int bufferBytesHeldByInflater;
    public boolean closed;

    /**
     * Decompresses deflated bytes into {@code sink}. Returns the number of bytes read, or -1 if there
     * are no more bytes in the deflated stream.
     */
    @Override
    public final long read3(final Buffer2 sink, final long byteCount) {
        try {
            final BufferedSource2 source = this.source;
            final Inflater inflater = this.inflater;

            if (closed) {
                DebugLog.report("closed");
                return 0L;
            }

            if (byteCount == 0L) return 0L;

            // Repeats until at least one byte is inflated, the stream ends or input runs out; a
            // pass that inflates nothing while input remains loops back to feed more.
            while (true) {
                boolean sourceExhausted = false;
                if (inflater.needsInput()) {
                    final int remaining = bufferBytesHeldByInflater;
                    if (remaining != 0) {
                        // Only the bytes the inflater consumed are skipped; for example, 8192
                        // bytes lent with 100 still unread gives a skip of 8092 and leaves 100
                        // held.
                        final int toRelease = remaining - inflater.getRemaining();
                        bufferBytesHeldByInflater -= toRelease;
                        source.skip(toRelease);
                    }
                    if (inflater.getRemaining() != 0) {
                        DebugLog.report("?");
                        return 0L;
                    }

                    if (source.exhausted()) {
                        sourceExhausted = true;
                    } else {
                        final Segment head = source.buffer.head;
                        bufferBytesHeldByInflater = head.limit - head.pos;
                        inflater.setInput(head.data, head.pos, bufferBytesHeldByInflater);
                    }
                }

                try {
                    final Segment segment = sink.writableSegment(1);
                    // Fills at most the free space of one 8192-byte segment, and no more than byteCount.
                    final int bytesInflated = inflater.inflate(segment.data, segment.limit, (int) Math.min(byteCount,
                            8192 - segment.limit));
                    if (bytesInflated > 0) {
                        // The inflater wrote past the segment's old limit, so the segment limit
                        // and the sink size must both grow by the same count for the new bytes to
                        // become visible.
                        segment.limit += bytesInflated;
                        sink.size += bytesInflated;
                        return bytesInflated;
                    }

                    // The deflated stream has ended, or the inflater cannot go on without a preset
                    // dictionary; consumed input is released from the source and -1 is returned.
                    if (inflater.finished() || inflater.needsDictionary()) {
                        final int remaining = bufferBytesHeldByInflater;
                        if (remaining != 0) {
                            final int toRelease = remaining - inflater.getRemaining();
                            bufferBytesHeldByInflater -= toRelease;
                            source.skip(toRelease);
                        }

                        // The segment obtained above got no bytes, so it is unlinked from the sink
                        // and returned to the pool rather than left empty in the buffer.
                        if (segment.pos == segment.limit) {
                            sink.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }
                        return -1L;
                    }
                    if (sourceExhausted) {
                        // The inflater still wanted input but the source had none left, so the
                        // deflated stream was cut short.
                        throw new EOFException("source exhausted prematurely");
                    }
                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows {@code thrown} unchanged without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final AsyncBase timeout() {
        return source.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        if (closed) return;
        // Ending the inflater frees its native state, and the closed flag makes later close and
        // read3 calls return early.
        inflater.end();
        closed = true;
        source.close();
    }
}
