package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * The local recording's audio feed (AacRecorder.recordStarted registers it with the audio
 * capture, AudioCaptureRegistry): each 4096-byte PCM block goes into the AAC codec's input. The
 * capture stamps blocks in System.nanoTime microseconds; the muxer clock holds that time for the
 * first video sample, whose presentation time is 0, so the block's presentation time is its stamp
 * less that start. Blocks before the video starts, and any that would not move time forward, are
 * dropped.
 */
public final class RecordTask implements BufferCallback {
    public AacRecorder recorder;

    @Override
    public void writeSample(int size, long timeUs, ByteBuffer bufferSample) {
        AacRecorder audio = recorder;
        MediaCodec codec = audio.codec;
        if (codec == null || !audio.running) {
            return;
        }
        MuxerRecorder muxer = audio.muxerHolder;
        long startTimeUs;
        synchronized (muxer) {
            startTimeUs = muxer.clock.startTimeUs;
        }
        long presentationTimeUs = timeUs - startTimeUs;
        if (startTimeUs == 0L || presentationTimeUs < 0L || presentationTimeUs <= audio.lastTimestamp) {
            return;
        }
        int index = codec.dequeueInputBuffer(10000L);
        if (index < 0) {
            AacRecorder.LOG.warn("audio input dropped at {}", Long.valueOf(presentationTimeUs));
            return;
        }
        ByteBuffer input = codec.getInputBuffer(index);
        input.clear();
        int length = bufferSample.remaining();
        input.put(bufferSample);
        codec.queueInputBuffer(index, 0, length, presentationTimeUs, 0);
        audio.lastTimestamp = presentationTimeUs;
    }

    /** The level meter's copy of the samples; the encoder takes the byte blocks alone. */
    @Override
    public void writeShorts(short[] shortSamples) {
    }

    /** Each block is queued as it comes, so nothing waits here when the capture stops. */
    @Override
    public void flushSamples() {
    }
}
