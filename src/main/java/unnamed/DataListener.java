/*
 * Receives ByteBuffer data through onData and PtpResponseCode events through onEvent.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface DataListener {
    void onData(ByteBuffer byteBuffer);

    void onEvent(PtpResponseCode errorCode);
}
