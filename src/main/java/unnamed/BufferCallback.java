/*
 * Receiver for samples: per-track buffers with timestamps, raw short arrays, and a flush signal.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferCallback {

    void writeSample(int trackIndex, long timeUs, ByteBuffer bufferSample);

    void writeShorts(short[] shortSamples);

    void flushSamples();

}
