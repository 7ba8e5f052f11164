/*
 * Encodes recorded audio to AAC and feeds the encoded samples into a shared muxer. prepare sets up
 * a MediaCodec encoder for AAC-LC at 48 kHz, stereo, 128 kbit/s. onOutputBuffer handles each codec
 * output event: on the output format change it adds a track and waits for the muxer to start, then
 * it forwards valid sample buffers. A FlagState is passed back and forth across calls to record
 * whether the track is live. recordStarted and recordFinished register and unregister a RecordTask
 * with the capture registry.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;

public final class AacRecorder extends Recorder {
    public static final Logger2 LOG = LoggerFactory.getLogger(AacRecorder.class.getName());
    /**
     * Set to -1 when recording finishes; volatile so threads other than the one that reset it see
     * the new value.
     */
    public volatile long lastTimestamp;
    /**
     * Non-null only between recordStarted and recordFinished; recordFinished uses it to unregister
     * the same task.
     */
    public RecordTask recordingSession;

    public AacRecorder(MuxerRecorder recorder) {
        super(recorder);
    }




    @Override
    public final boolean prepare() {
        LOG.logInfo("prepare:");

        // select a codec
        MediaCodecInfo info = CodecUtils.findEncoderInfo("audio/mp4a-latm");
        // Returning false reports that no AAC encoder exists on the device; codec stays unset in
        // that case.
        if (info == null) {
            LOG.logWarning("prepare Unable to find an appropriate codec for {}", "audio/mp4a-latm");
            return false;
        }

        LOG.logDebug("prepare selected codec: {}", info.getName());

        // select a format
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2);
        format.setInteger("aac-profile", MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger("bitrate", 128000);
        format.setInteger("channel-count", 2);
        format.setInteger("channel-mask", 12);
        LOG.logDebug("format: {}", format);

        try {
            // create encoder
            codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            LOG.logException(e.getMessage(), e);
            return false;
        }

        return true;
    }

    @Override
    public final Serializable onOutputBuffer(int index, MediaCodec.BufferInfo buffer, Serializable serializable) {
        try {
            // The caller must pass back the object returned by the previous call. A null starts a
            // new state with the track not yet added.
            FlagState flagState = (serializable != null) ? (FlagState) serializable : new FlagState();
            MuxerRecorder muxState = muxerHolder;

            switch (index) {
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    // should happen before receiving buffers, and should only happen once
                    MediaFormat newFormat = codec.getOutputFormat();
                    LOG.logFormat("format changed is found.{}", newFormat);

                    // A second format change on the same state throws, because the track has
                    // already been added to the muxer.
                    if (flagState.enabled) {
                        throw new DoubleFormatChangeException("Detected double format change.");
                    }

                    muxState.addTrack(this, newFormat);

                    // Blocks this output thread, polling every 10 ms, until the muxer reports it
                    // has started. Sleep interruptions are only logged, and polling continues.
                    while (!muxState.tryStartMuxer(this)) {
                        try {
                            Thread.sleep(10L);
                        } catch (Exception e) {
                            LOG.logException(e.getMessage(), e);
                        }
                    }

                    flagState.enabled = true;
                    break;

                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    // ignore
                    break;

                default:
                    // otherwise should be encoded data
                    if (index >= 0) {
                        // Empty buffers, codec-config buffers and the end-of-stream buffer are
                        // logged and skipped instead of being written as samples.
                        if (buffer.size <= 0
                                || (buffer.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0
                                || (buffer.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            LOG.logInvalid("invalid data flag={} data size={}", buffer.flags, buffer.size);
                            break;
                        }

                        // Samples that arrive before the format change has added the track are
                        // dropped.
                        if (flagState.enabled) // muxer should have been started and ready
                        {
                            // write the encoded sample to the muxer
                            ByteBuffer outputBuffer = codec.getOutputBuffer(index);
                            muxState.dispatchSample(this, outputBuffer, buffer);
                        }
                        break;
                    }
                    break;
            }

            return flagState;
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged without wrapping it, including checked exceptions
            // from the muxer calls.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void recordStarted() {
        LOG.logInfo("recordStarted");

        RecordTask session = new RecordTask();
        session.recorder = this;
        VarHandle.storeStoreFence();
        recordingSession = session;

        // The field is set before registration, so recordFinished can always find the task that
        // was registered.
        AudioCaptureRegistry.register(session, true);
    }




    @Override
    public final void recordFinished() {
        CodecUtils.LOG.logInfo("recordFinished");

        RecordTask session = recordingSession;
        if (session != null) {
            AudioCaptureRegistry.unregister(session);
            recordingSession = null;
        }

        // Resets the timestamp to -1 on every finish, even when no session was registered.
        lastTimestamp = -1L;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
