/*
 * Rewrites audio from several input encodings into 16-bit output. negotiateFormat picks the output
 * format and rejects unhandled encodings. convert sizes an output buffer from the input sample
 * width, copies or rescales each sample into it, then marks the input fully consumed. convert
 * switches on the inherited inputAudioFormat field rather than on a parameter.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmEncodingConverter extends AudioProcessor {
    @Override
    public final void convert(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        int size = limit - position;
        // Output is 16-bit samples, so the size depends on the input sample width
        switch (inputAudioFormat.encoding) {
            case 3:
                // One input byte becomes two output bytes, so 100 bytes give 200.
                size *= 2;
                break;
            case 21:
            case 1342177280:
                // Dividing before multiplying counts whole 3-byte samples: 300 bytes give 100
                // samples, then 200 bytes.
                size /= 3;
                size *= 2;
                break;
            case 1610612736:
            case 22:
                size /= 2;
                break;
            case 4:
                size /= 2;
                break;
            case 268435456:
                break;
            default:
                DebugLog.logUnsupported();
                return;
        }
        ByteBuffer outBuffer = allocate(size);
        switch (inputAudioFormat.encoding) {
            case 3:
                while (position < limit) {
                    outBuffer.put((byte) 0);
                    // The input byte is read unsigned and shifted down by 128, so 0x80 maps to 0;
                    // it becomes the high byte after a zero low byte.
                    outBuffer.put((byte) ((buffer.get(position) & 0xFF) - 128));
                    position++;
                }
                break;
            case 4:
                while (position < limit) {
                    // Clamping to [-1, 1] before scaling keeps the product within a short; 0.5f
                    // gives 16383 after truncation.
                    short value = (short) (MathUtil.clamp(buffer.getFloat(position), -1.0f, 1.0f) * 32767);
                    // The low byte is written first, then the high byte.
                    outBuffer.put((byte) (value & 0xFF));
                    outBuffer.put((byte) ((value >> 8) & 0xFF));
                    position += 4;
                }
                break;
            case 21:
                while (position < limit) {
                    // Keeps offsets 1 and 2 of each 3-byte group in their stored order and drops
                    // offset 0.
                    outBuffer.put(buffer.get(position + 1));
                    outBuffer.put(buffer.get(position + 2));
                    position += 3;
                }
                break;
            case 1342177280:
                while (position < limit) {
                    // Writes offset 1 then offset 0, swapping their order, and drops offset 2.
                    outBuffer.put(buffer.get(position + 1));
                    outBuffer.put(buffer.get(position));
                    position += 3;
                }
                break;
            case 22:
                while (position < limit) {
                    // Keeps offsets 2 and 3 of each 4-byte group and drops the first two.
                    outBuffer.put(buffer.get(position + 2));
                    outBuffer.put(buffer.get(position + 3));
                    position += 4;
                }
                break;
            case 268435456:
                while (position < limit) {
                    // Swaps the two bytes of each pair.
                    outBuffer.put(buffer.get(position + 1));
                    outBuffer.put(buffer.get(position));
                    position += 2;
                }
                break;
            case 1610612736:
                while (position < limit) {
                    // Takes offsets 1 and 0 of each 4-byte group in swapped order and drops the
                    // other two.
                    outBuffer.put(buffer.get(position + 1));
                    outBuffer.put(buffer.get(position));
                    position += 4;
                }
                break;
            default:
                DebugLog.logUnsupported();
                return;
        }
        ((Buffer) buffer).position(buffer.limit());
        ((Buffer) outBuffer).flip();
    }

    @Override
    public final AudioFormat2 negotiateFormat(AudioFormat2 inputFormat) throws UnsupportedFormatException {
        switch (inputFormat.encoding) {
            case 2:
            case 3:
            case 4:
            case 21:
            case 22:
            case 268435456:
            case 1342177280:
            case 1610612736:
                // Every accepted encoding maps to encoding 2. Input already in encoding 2 returns
                // the shared PCM_16BIT constant; other inputs keep their sample rate and channel
                // count.
                return inputFormat.encoding != 2 ? new AudioFormat2(inputFormat.sampleRate, inputFormat.channelCount, 2) : AudioFormat2.PCM_16BIT;
            default:
                throw new UnsupportedFormatException(inputFormat);
        }
    }
}
