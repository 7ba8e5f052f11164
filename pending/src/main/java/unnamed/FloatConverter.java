/*
 * Converts 24- and 32-bit integer sample bytes into 32-bit floats scaled to [-1, 1]. g accepts the
 * four integer encodings plus 4. For the integer encodings it returns a format with the same rate
 * and channel count but encoding 4, and for input already at 4 it returns NOT_SET. f then reads
 * the input from position to limit with absolute gets, choosing byte order and sample width from
 * the encoding, and writes one float per sample through putNormalizedFloat.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FloatConverter extends gm {
    /**
     * Bit pattern of the NaN produced by 0/0, which putNormalizedFloat compares each converted
     * sample against.
     */
    public static final int NAN_BITS = Float.floatToIntBits(0.0F / 0.0F);

    // Scales a 32-bit signed sample to a float in [-1, 1]; NaN is written as 0.
    public static void putNormalizedFloat(int n, ByteBuffer byteBuffer) {
        // The factor is 1/2^31, so 0x40000000 gives 0.5 and Integer.MIN_VALUE gives exactly -1.0.
        int n2 = Float.floatToIntBits((float)(n * 4.656612875245797e-10));
        if (n2 == NAN_BITS) {
            byteBuffer.putInt(Float.floatToIntBits(0.0f));
        } else {
            byteBuffer.putInt(n2);
        }
    }

    @Override
    public final void f(ByteBuffer byteBuffer) {
        ByteBuffer byteBuffer2;
        int n = byteBuffer.position();
        int n2 = byteBuffer.limit() - n;
        int n3 = b.encoding;
        if (n3 != 21) {
            if (n3 != 22) {
                if (n3 != 1342177280) {
                    if (n3 != 1610612736) {
                        // Any other encoding is reported and returns before the input position is
                        // moved.
                        DebugLog.reportUnhandled();
                        return;
                    }
                    // Four input bytes per float, so the size passed to k equals the input byte
                    // count; bytes are read most significant first.
                    byteBuffer2 = k(n2);
                    for (n2 = n; n2 < byteBuffer.limit(); n2 += 4) {
                        n = (byteBuffer.get(n2) & 255) << 24;
                        n |= (byteBuffer.get(n2 + 1) & 255) << 16;
                        n |= (byteBuffer.get(n2 + 2) & 255) << 8;
                        n |= byteBuffer.get(n2 + 3) & 255;
                        FloatConverter.putNormalizedFloat(n, byteBuffer2);
                    }
                } else {
                    // Each three-byte sample becomes a four-byte float, so 12 input bytes give 16.
                    // Bytes fill the top 24 bits most significant first and leave the low byte
                    // zero, so the full 24-bit range still spans [-1, 1].
                    byteBuffer2 = k(n2 / 3 * 4);
                    for (n2 = n; n2 < byteBuffer.limit(); n2 += 3) {
                        n = (byteBuffer.get(n2) & 255) << 24;
                        n |= (byteBuffer.get(n2 + 1) & 255) << 16;
                        n |= (byteBuffer.get(n2 + 2) & 255) << 8;
                        FloatConverter.putNormalizedFloat(n, byteBuffer2);
                    }
                }
            } else {
                // Same four-byte width, but the least significant byte comes first.
                byteBuffer2 = k(n2);
                for (n2 = n; n2 < byteBuffer.limit(); n2 += 4) {
                    n = byteBuffer.get(n2) & 255;
                    n |= (byteBuffer.get(n2 + 1) & 255) << 8;
                    n |= (byteBuffer.get(n2 + 2) & 255) << 16;
                    n |= (byteBuffer.get(n2 + 3) & 255) << 24;
                    FloatConverter.putNormalizedFloat(n, byteBuffer2);
                }
            }
        } else {
            // Three bytes, least significant first, shifted into bits 8 to 31 so the sample's sign
            // lands in the top bit.
            byteBuffer2 = k(n2 / 3 * 4);
            for (n2 = n; n2 < byteBuffer.limit(); n2 += 3) {
                n = (byteBuffer.get(n2) & 255) << 8;
                n |= (byteBuffer.get(n2 + 1) & 255) << 16;
                n |= (byteBuffer.get(n2 + 2) & 255) << 24;
                FloatConverter.putNormalizedFloat(n, byteBuffer2);
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) byteBuffer2).flip();
    }

    @Override
    public final AudioFormat2 g(AudioFormat2 audioFormat2) throws UnsupportedFormatException {
        int n = audioFormat2.encoding;
        // Only these five encodings pass; any other throws UnsupportedFormatException.
        if (n != 21 && n != 1342177280 && n != 22 && n != 1610612736 && n != 4) {
            throw new UnsupportedFormatException(audioFormat2);
        }
        if (n != 4) {
            return new AudioFormat2(audioFormat2.sampleRate, audioFormat2.channelCount, 4);
        }
        return AudioFormat2.NOT_SET;
    }
}
