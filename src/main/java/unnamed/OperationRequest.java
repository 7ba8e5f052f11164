/*
 * Operation request packet. serialize appends the device code, the 16-bit operation code, the
 * session id and then each parameter to whatever super.serialize() wrote, and flips the buffer so
 * it can be read from the start.
 */
package unnamed;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class OperationRequest extends BufferBase {

    /**
     * Evaluated once, when the class is initialized; level 3 is Log.DEBUG.
     */
    public static final boolean DEBUG = Log.isLoggable(OperationRequest.class.getSimpleName(), 3);

    public final DataPhase deviceCode;
    public final PtpOperationCode operation;
    public final int sessionId;
    public final int[] params;

    public OperationRequest(final DataPhase deviceCode, final PtpOperationCode op, final int sessionId, final int[] params) {
        // Body size is 4 (device code) + 2 (operation) + 4 (session id) = 10 bytes, plus 4 per
        // parameter; two parameters give 18.
        super(params.length * 4 + 10, PacketType.OperationRequestPacket);
        if (DEBUG) {
            MediaUtils2.logDebugCall(deviceCode, op, sessionId, params.toString());
        }
        this.deviceCode = deviceCode;
        this.operation = op;
        this.sessionId = sessionId;
        this.params = params;
    }

    @Override
    public ByteBuffer serialize() {
        final ByteBuffer bb = super.serialize();
        bb.putInt(this.deviceCode.code);
        bb.putShort((short) (this.operation.code & 0xFFFF));
        bb.putInt(this.sessionId);
        for (int param : this.params) {
            bb.putInt(param);
        }
        ((Buffer) bb).flip();
        return bb;
    }
}
