/*
 * Builds an end-of-data packet: the base buffer is sized for a 4-byte session id plus the payload,
 * and serialize appends both after whatever the base writes, then flips the buffer for reading.
 */
package unnamed;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DataEndPacket extends BufferBase {

    /**
     * Evaluated once at class load, so changing the log level later does not turn debug logging on
     * or off.
     */
    public static final boolean LOGGABLE = Log.isLoggable(DataEndPacket.class.getSimpleName(), Log.DEBUG);

    public final int sessionId;
    public final byte[] payload;

    public DataEndPacket(final int sessionId, final byte[] payload) {
        // Example: a 10-byte payload gives 14; a null payload throws NullPointerException here,
        // before any field is set.
        super(/* payload size */  payload.length + /* session-id */ 4, PacketType.EndDataPacket);
        if (LOGGABLE) DebugLog.logDebugCall(sessionId);

        this.sessionId = sessionId;
        // The array is stored, not copied, so later changes to it appear in serialize output.
        this.payload = payload;
    }

    @Override
    public final ByteBuffer serialize() {
        final ByteBuffer byteBuffer = super.serialize();
        byteBuffer.putInt(sessionId);
        byteBuffer.put(payload);
        ((Buffer) byteBuffer).flip();
        return byteBuffer;
    }
}
