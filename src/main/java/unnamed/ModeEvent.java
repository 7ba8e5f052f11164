package unnamed;

import java.nio.ByteBuffer;

/**
 * Takes what a USB connection read for one request: the byte count, the response flag, and the
 * little-endian data (null when the transfer brought no data).
 */
public interface ModeEvent {
    void onPacketReceived(int length, ResponseFlag flag, ByteBuffer data);
}
