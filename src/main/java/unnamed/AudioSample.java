package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * One encoded audio sample that waits in the local recording's queue (MuxerRecorder) until the
 * first video key frame is written: the pooled buffer holding its bytes and its own copy of the
 * codec's buffer info.
 */
public final class AudioSample {
    public ByteBuffer data;
    public MediaCodec.BufferInfo info;
}
