/*
 * Named task that, when run, passes the stored stream id and window-size increment to the
 * connection's D.t. An IOException from that call is caught, and the connection's d method runs
 * instead.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask extends FormattedTask {
    public final rk1 connection;
    public final int streamId;
    public final long windowSizeIncrement;

    public WindowUpdateTask(rk1 connection, Object[] objArr, int streamId, long windowSizeIncrement) {
        super("OkHttp Window Update %s stream %d", objArr);
        this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    @Override
    public final void runNamed() {
        rk1 http2Connection = this.connection;
        try {
            http2Connection.D.t(this.streamId, this.windowSizeIncrement);
        } catch (IOException e) {
            http2Connection.d();
        }
    }
}
