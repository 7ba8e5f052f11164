/*
 * Throws away the pushed data for one stream: it skips byteCount bytes in the source, sends a
 * stream reset with code 6 for streamId, and then removes streamId from the connection's current
 * push requests under the connection's lock.
 */
package unnamed;

import java.io.IOException;

public final class PushDataTask extends FormattedTask {
    public final int byteCount;
    public final Http2Connection connection;
    public final int streamId;
    public final Buffer2 source;

    public PushDataTask(final Http2Connection connection, final Object[] args, final int streamId, final Buffer2 source, final int byteCount, final boolean finished) {
        super("OkHttp %s Push Data[%s]", args);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }
    
    @Override
    public final void runNamed() {
        final int byteCount = this.byteCount;
        try {
            final Buffer2 source = this.source;
            // Calling getClass on a null pushObserver throws NullPointerException before any bytes
            // are skipped.
            this.connection.pushObserver.getClass();
            source.skip(byteCount);
            // If the skip or the reset throws IOException, the removal below never runs and the
            // exception goes nowhere.
            this.connection.writer.rstStream(this.streamId, 6);
            synchronized (this.connection) {
                this.connection.currentPushRequests.remove(this.streamId);
            }
        }
        catch (IOException ex) {}
    }
}
