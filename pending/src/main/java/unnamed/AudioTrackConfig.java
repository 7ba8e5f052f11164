/*
 * Holds the fixed output parameters of one audio track and turns them into a platform AudioTrack.
 * createAudioTrack calls createTrackWithSession, which picks a creation path by SDK level and asks
 * buildAudioAttributes for either fixed default attributes or the holder's own. Creation
 * exceptions and tracks that do not reach the initialized state are both turned into
 * AudioTrackInitException. Each of these exceptions carries the rate, channel mask, buffer size,
 * spec and offload flag.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Track creation uses sampleRateHz; sampleRate is only stored.
 */
public final class AudioTrackConfig {
    /**
     * In the shown code this is only passed into AudioTrackInitException, for error reporting.
     */
    public final MediaFormat2 audioSpec;
    public final AudioProcessorChain attributesProvider;
    public final int bufferSizeBytes;
    public final int channelConfig;
    public final int encoding;
    public final boolean legacyPlayback;
    public final boolean lowLatency;
    public final boolean useDefaultAttributes;
    /**
     * Only the value 1 means offload. It enables offloaded playback on the API 29 path and is
     * passed as true in every exception.
     */
    public final int offloadMode;
    public final int sampleRate;
    public final int sampleRateHz;
    public final int sessionType;

    public AudioTrackConfig(MediaFormat2 audioSpec, int sampleRate, int offloadMode, int sessionType, int sampleRateHz, int channelConfig, int encoding, int bufferSizeBytes, AudioProcessorChain attributesProvider, boolean legacyPlayback, boolean lowLatency, boolean useDefaultAttributes) {
        this.audioSpec = audioSpec;
        this.sampleRate = sampleRate;
        this.offloadMode = offloadMode;
        this.sessionType = sessionType;
        this.sampleRateHz = sampleRateHz;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
        this.bufferSizeBytes = bufferSizeBytes;
        this.attributesProvider = attributesProvider;
        this.legacyPlayback = legacyPlayback;
        this.lowLatency = lowLatency;
        this.useDefaultAttributes = useDefaultAttributes;
    }

    // Defaults: movie content, hardware A/V sync flag, media usage.
    public static AudioAttributes buildAudioAttributes(AudioAttributesHolder holder, boolean useDefaults) {
        // The holder is read only when useDefaults is false, so a null holder is acceptable only
        // when defaults are requested.
        return useDefaults ? new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build() : (AudioAttributes) holder.getAttributes().audioAttributes;
    }

    // Transfer mode 1 is streaming; stream type 3 is music.
    public final AudioTrack createTrackWithSession(AudioAttributesHolder provider, int sessionId) {
        boolean useDefaults = this.useDefaultAttributes;
        int trackEncoding = this.encoding;
        int trackChannelConfig = this.channelConfig;
        int trackSampleRate = this.sampleRateHz;
        // API 29 and later use the builder, the only path that honors offload. Levels 21 to 28 use
        // the attributes constructor, and older releases use the stream-type constructors.
        if (MathUtil.SDK_INT >= 29) {
            AudioFormat format = MathUtil.buildAudioFormat(trackSampleRate, trackChannelConfig, trackEncoding);
            AudioAttributes attributes = buildAudioAttributes(provider, useDefaults);
            AudioTrack.Builder builder = new AudioTrack.Builder().setAudioAttributes(attributes).setAudioFormat(format).setTransferMode(1).setBufferSizeInBytes(this.bufferSizeBytes).setSessionId(sessionId);
            // Offload can be requested only here. Below API 29 the offload setting has no effect
            // on creation, though it still appears in failure reports.
            if (this.offloadMode == 1) {
                builder.setOffloadedPlayback(true);
            }
            return builder.build();
        } else if (MathUtil.SDK_INT >= 21) {
            AudioAttributes attributes = buildAudioAttributes(provider, useDefaults);
            AudioFormat format = MathUtil.buildAudioFormat(trackSampleRate, trackChannelConfig, trackEncoding);
            int bufferSize = this.bufferSizeBytes;
            // The argument 1 here is the same streaming transfer mode the builder path sets.
            return new AudioTrack(attributes, format, bufferSize, 1, sessionId);
        } else {
            // Session 0 picks the constructor without a session id, so the platform allocates one.
            if (sessionId == 0) {
                return new AudioTrack(3, this.sampleRateHz, this.channelConfig, this.encoding, this.bufferSizeBytes, 1);
            }
            return new AudioTrack(3, this.sampleRateHz, this.channelConfig, this.encoding, this.bufferSizeBytes, 1, sessionId);
        }
    }

    public final AudioTrack createAudioTrack(AudioAttributesHolder provider, int sessionId) throws AudioTrackInitException {
        AudioTrack audioTrack;
        // Captured up front for the report thrown after an uninitialized track is released.
        boolean offloaded = this.offloadMode == 1;
        // Creation errors are wrapped with state 0.
        try {
            audioTrack = createTrackWithSession(provider, sessionId);
        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            // For example, a buffer size the platform rejects raises IllegalArgumentException. It
            // is reported with state 0 and the original exception as cause.
            throw new AudioTrackInitException(0, this.sampleRateHz, this.channelConfig, this.bufferSizeBytes, this.audioSpec, this.offloadMode == 1, e);
        }
        // A constructed track can still fail to initialize without throwing, so its state must be
        // checked before the track is handed out.
        int state = audioTrack.getState();
        // State 1 is STATE_INITIALIZED. Any other state releases the track, ignoring release
        // errors, and reports the observed state.
        if (state == 1) {
            return audioTrack;
        }
        try {
            audioTrack.release();
        } catch (Exception e2) {
        }
        // No exception caused this failure, so the cause is null and the observed state is what
        // distinguishes it from creation errors.
        throw new AudioTrackInitException(state, this.sampleRateHz, this.channelConfig, this.bufferSizeBytes, this.audioSpec, offloaded, null);
    }
}
