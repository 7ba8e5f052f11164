/*
 * Declares an audio stage that is configured with a format, given input buffers, read for output,
 * ended, flushed and reset. EMPTY_BUFFER is a zero-capacity direct buffer in native byte order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioBufferProcessor {
    public static final ByteBuffer EMPTY_BUFFER =
            ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean isActive();

    ByteBuffer getOutput();

    AudioFormat2 configure(AudioFormat2 format) throws UnsupportedFormatException;

    void queueEndOfStream();

    boolean isEnded();

    void queueInput(ByteBuffer buffer);

    void flush();

    void reset();
}
