/*
 * Byte sink that discards data: write skips byteCount bytes of the source, close and flush do
 * nothing, and no timeout applies.
 */
package unnamed;

public final class NullSink implements ByteSink {

    @Override
    public AsyncBase timeout() {
        return AsyncBase.NONE;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        source.skip(byteCount);
    }

    @Override
    public void close() {}

    @Override
    public void flush() {}
}
