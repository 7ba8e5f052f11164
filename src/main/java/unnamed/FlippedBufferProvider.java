/*
 * A BufferBase whose serialize flips the buffer built by the parent. The limit becomes the end of
 * the written data and the position goes back to 0, so the caller can read it from the start.
 * flipMode 0 and all other values take the same steps.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FlippedBufferProvider extends BufferBase {
    public final int flipMode;

    public FlippedBufferProvider(int length, PacketType type, int flipMode) {
        super(length, type);
        this.flipMode = flipMode;
    }

    @Override
    public final ByteBuffer serialize() {
        switch (this.flipMode) {
            case 0:
                ByteBuffer newBuffer = super.serialize();
                ((Buffer) newBuffer).flip();
                return newBuffer;
            default:
                ByteBuffer buffer = super.serialize();
                ((Buffer) buffer).flip();
                return buffer;
        }
    }
}
