/*
 * Decodes a PTP operation response from a byte buffer. It reads a 16-bit response code, a 32-bit
 * request id, then up to five 32-bit parameters, reading each only while bytes remain. The results
 * are set on a new packet sized 6 header bytes plus 4 per parameter, with optional debug logging.
 */
package unnamed;

import android.util.Log;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.LinkedList;

public final class OperationResponse extends BufferBase {
    public static final boolean DEBUG;
    public LinkedList values;
    public PtpResponseCode type;
    public int requestId;

    static {
        // Level 3 is Log.DEBUG, so logging depends on the level configured for this class's tag.
        DEBUG = Log.isLoggable(OperationResponse.class.getSimpleName(), 3);
    }

    public static OperationResponse parse(ByteBuffer byteBuffer) {
        // Masking with 65535 turns the signed short into the range 0 to 65535 before the lookup.
        PtpResponseCode type = PtpResponseCode.fromCode(byteBuffer.getShort() & 65535);
        int requestId = byteBuffer.getInt();
        LinkedList linkedList = new LinkedList();
        if (byteBuffer.remaining() != 0) {
            linkedList.add(Integer.valueOf(byteBuffer.getInt()));
        }
        if (byteBuffer.remaining() != 0) {
            linkedList.add(Integer.valueOf(byteBuffer.getInt()));
        }
        if (byteBuffer.remaining() != 0) {
            linkedList.add(Integer.valueOf(byteBuffer.getInt()));
        }
        if (byteBuffer.remaining() != 0) {
            linkedList.add(Integer.valueOf(byteBuffer.getInt()));
        }
        if (byteBuffer.remaining() != 0) {
            linkedList.add(Integer.valueOf(byteBuffer.getInt()));
        }
        boolean debug = DEBUG;
        if (debug) {
            PacketLogger.logOperationResponse(type, requestId, linkedList);
        }
        // For example, three parameters give a size of 6 + 3·4 = 18.
        OperationResponse operationResponse = new OperationResponse(6 + (linkedList.size() * 4), PacketType.OperationResponsePacket);
        if (debug) {
            PacketLogger.logOperationResponse(type, requestId, linkedList);
        }
        operationResponse.type = type;
        operationResponse.requestId = requestId;
        operationResponse.values = linkedList;
        // The store-store fence orders the field writes before the reference is returned and
        // possibly shared with other threads.
        VarHandle.storeStoreFence();
        return operationResponse;
    }

    public OperationResponse(int size, PacketType packetType) {
        super(size, packetType);
    }
}
