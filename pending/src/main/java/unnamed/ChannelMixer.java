/*
 * Selects and reorders the channels of 16-bit PCM audio frame by frame using an index map. A
 * caller sets pendingChannelMap, onConfigure checks it against the input format, and onFlush
 * promotes it to channelMap, which queueInput reads. onReset clears both maps.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ChannelMixer extends AudioProcessor {
    public int[] pendingChannelMap;
    public int[] channelMap;

    @Override
    public final void onFlush() {
        this.channelMap = this.pendingChannelMap;
    }

    // Copies the 16-bit samples of every frame in channel-map order.
    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int[] map = this.channelMap;
        map.getClass();
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // The output holds one output frame per input frame: a 4-channel input (8 bytes per frame)
        // of 40 bytes gives 5 frames, and a 2-entry map makes that 5 * 4 = 20 bytes.
        ByteBuffer output = replaceOutputBuffer(((limit - position) / this.inputFormat.bytesPerFrame) * this.outputFormat.bytesPerFrame);
        while (position < limit) {
            for (int i : map) {
                // Channel i of a frame sits at byte offset i * 2. The absolute getShort does not
                // move the buffer's position, which is why the position is set to the limit after
                // the loop.
                output.putShort(byteBuffer.getShort((i * 2) + position));
            }
            position += this.inputFormat.bytesPerFrame;
        }
        byteBuffer.position(limit);
        output.flip();
    }

    @Override
    public final AudioFormat2 onConfigure(AudioFormat2 audioFormat) throws UnsupportedFormatException {
        int[] map = this.pendingChannelMap;
        if (map == null) {
            return AudioFormat2.NOT_SET;
        }
        int encoding = audioFormat.encoding;
        int channelCount = audioFormat.channelCount;
        boolean active = false;
        // Only encoding 2 is accepted; any other encoding throws.
        if (encoding != 2) {
            throw new UnsupportedFormatException(audioFormat);
        }
        // The processor is active only if the channel count changes or some index moves. For
        // stereo input, {0, 1} returns NOT_SET while {1, 0} or {0} returns a new format.
        active = channelCount != map.length;
        int i3;
        for(i3=0;i3<map.length;i3=i3+1){
            if(map[i3]>=channelCount){
                throw new UnsupportedFormatException(audioFormat);
            }
            active |= map[i3]!=i3;
        }
        return active ? new AudioFormat2(audioFormat.sampleRate, map.length, 2) : AudioFormat2.NOT_SET;
    }

    @Override
    public final void onReset() {
        this.channelMap = null;
        this.pendingChannelMap = null;
    }
}
