/*
 * BodySource that reports how reading ended. The first -1 from the wrapped read marks finished and
 * calls complete(true), while closing before that calls complete(false). Reads after the end keep
 * returning -1, and reads after close go to DebugLog.fail.
 */
package unnamed;

public final class ReadToEndSource extends BodySource {
    public boolean finished;

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        if (!this.finished) {
            this.complete(false, null);
        }
        this.closed = true;
    }

    @Override
    public final long read3(Buffer2 sink, long byteCount) {
        if (!this.closed) {
            if (this.finished) {
                return -1L;
            }
            long bytesRead = super.read3(sink, byteCount);
            if (bytesRead == -1L) {
                this.finished = true;
                this.complete(true, null);
                return -1L;
            }
            return bytesRead;
        }
        DebugLog.fail("closed");
        return 0L;
    }

    public ReadToEndSource(AudioReadClock clock) {
        super(clock);
    }
}
