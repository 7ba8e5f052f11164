package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.Surface;

import java.io.Serializable;

/**
 * One encoder of the local recording (Recorder: VideoEncoder, AacRecorder): the MediaCodec that
 * prepare() configures, and the worker thread that drains it (TaskRunnable kind 2, the loop that
 * names this type MediaEncoder) while running is set. The loop calls onStart before the first
 * dequeue, drain for every output index, and onStop when it ends.
 */
public abstract class CodecUtils {
    public static final Logger2 LOG = LoggerFactory.getLogger(CodecUtils.class.getName());

    public volatile MediaCodec codec;
    public volatile Thread thread;
    public volatile boolean running;

    /** Configures codec; false when no encoder can be had. */
    public abstract boolean prepare();

    /** The surface the video frames are drawn into; encoders fed from buffers have none. */
    public Surface getInputSurface() {
        return null;
    }

    /**
     * Handles one dequeued output index (or the format-change code -2) and returns the state that
     * the next call gets back (null on the first call).
     */
    public Serializable drain(int index, MediaCodec.BufferInfo info, Serializable state) {
        return handleOutput(index, info, state);
    }

    /** VideoEncoder's name for drain. */
    public Serializable handleOutput(int index, MediaCodec.BufferInfo info, Serializable state) {
        return onOutputBuffer(index, info, state);
    }

    /** AacRecorder's name for drain; each encoder overrides one of the two names. */
    public Serializable onOutputBuffer(int index, MediaCodec.BufferInfo info, Serializable state) {
        throw new IllegalStateException(getClass().getName() + " handles no codec output");
    }

    public void onStart() {
        recordStarted();
    }

    public void recordStarted() {
    }

    public void onStop() {
        recordFinished();
    }

    public void recordFinished() {
        onRecordFinished();
    }

    public void onRecordFinished() {
    }

    /** The first encoder on this device that takes mimeType, or null when there is none. */
    public static MediaCodecInfo selectCodec(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return info;
                }
            }
        }
        return null;
    }

    /** AacRecorder's name for selectCodec. */
    public static MediaCodecInfo findEncoderInfo(String mimeType) {
        return selectCodec(mimeType);
    }
}
