package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * The session setup step that sends SDIO_GetExtDeviceInfo: its data phase (the protocol version,
 * then the supported property codes and control codes, little-endian) is gathered in data, which
 * is ready to read from the start once the command completed (SessionController parses it).
 */
public final class ParsedInfoState extends SessionSetupStep {
    public ByteBuffer data;

    public ParsedInfoState(Connection channel) {
        super(channel);
    }

    @Override
    public void onPacket(PtpOperationCode code, long offset, long totalSize, byte[] chunk) {
        super.onPacket(code, offset, totalSize, chunk);
        if (this.data == null) {
            this.data = ByteBuffer.allocate((int) totalSize).order(ByteOrder.LITTLE_ENDIAN);
        }
        this.data.put(chunk);
    }

    @Override
    public void onItems(PtpOperationCode code, List params) {
        super.onItems(code, params);
        if (this.data == null) {
            this.data = ByteBuffer.allocate(0).order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) this.data).flip();
    }
}
