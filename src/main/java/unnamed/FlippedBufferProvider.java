package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FlippedBufferProvider extends BufferBase {
    public final int flipMode;

    public FlippedBufferProvider(int i, PacketType type, int i2) {
        super(i, type);
        this.flipMode = i2;
    }

    @Override
    public final ByteBuffer serialize() {
        // Every flipMode value yields the same result.
        switch (this.flipMode) {
            case 0:
                // flip sets the limit to the write position and the position to 0, so what the
                // superclass wrote becomes readable. The cast binds to Buffer.flip() rather than
                // the covariant ByteBuffer override that older runtimes lack.
                ByteBuffer newBuffer = super.serialize();
                ((Buffer) newBuffer).flip();
                return newBuffer;
            default:
                ByteBuffer newBuffer2 = super.serialize();
                ((Buffer) newBuffer2).flip();
                return newBuffer2;
        }
    }
}
