package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.PlaybackParams;

import jp.co.draratro.playmemoriesmobile.proremote.IVericCallback;
import jp.co.draratro.playmemoriesmobile.proremote.VericAudioFormat;
import jp.co.draratro.playmemoriesmobile.proremote.VericDataLostInfo;
import jp.co.draratro.playmemoriesmobile.proremote.VericInterface;
import jp.co.draratro.playmemoriesmobile.proremote.VericOutputInfo;

import java.io.IOException;

public final class VericCallbackHandler implements IVericCallback, VericListener {
    public VericDecoder decoder;

    @Override
    public boolean drainOutputQueue() {
        synchronized (this.decoder.metadataLock) {
            if (!this.decoder.readyVideoFrames.isEmpty()) {
                VericOutputInfo vericOutputInfo = (VericOutputInfo) this.decoder.readyVideoFrames.remove(0);
                if (vericOutputInfo != null) {
                    VericDecoder.feedReceivers(this.decoder, vericOutputInfo);
                }
            }
        }
        return true;
    }

    @Override
    public void onReceiveData(int receiveId, VericOutputInfo vericOutputInfo, VericDataLostInfo vericDataLostInfo) {
        // released is set on the first call, so the audio setup below runs only once. If it fails
        // partway, it is not retried.
        if (!this.decoder.released) {
            VericDecoder.LOG.info("[test]isFirstReceive = false");
            this.decoder.released = true;
            VericDecoder.LOG.info("[test]setupAudioMediaCodec");
            VericDecoder.LOG.info("[test]receiveId:" + receiveId);
            synchronized (this.decoder.audioCodecLock) {
                try {
                    // "audio/mp4a-latm" is the AAC MIME type. When creation fails, audioDecoder
                    // stays null and the rest of the audio setup is skipped.
                    this.decoder.audioDecoder = MediaCodec.createDecoderByType("audio/mp4a-latm");
                } catch (IOException e) {
                    VericDecoder.LOG.error(e.getMessage(), e);
                }
                if (this.decoder.audioDecoder != null) {
                    VericAudioFormat vericAudioFormat = new VericAudioFormat();
                    // A nonzero result counts as failure. The decoder has then been created but is
                    // neither configured nor started.
                    if (VericInterface.getAudioFormat(receiveId, vericAudioFormat) != 0) {
                        VericDecoder.LOG.info("[test]error VericInterface.getAudioFormat");
                    } else {
                        VericDecoder.LOG.info("[test]else Not Error");
                        VericDecoder.LOG.info("[test]vericAudioFormat.sampleRate:" + vericAudioFormat.sampleRate);
                        VericDecoder.LOG.info("[test]vericAudioFormat.channel:" + vericAudioFormat.channel);
                        VericDecoder.LOG.info("[test]vericAudioFormat.mediaFormat:" + vericAudioFormat.mediaFormat);
                        VericDecoder.LOG.info("[test]vericAudioFormat.bitRate:" + vericAudioFormat.bitRate);
                        MediaFormat createMediaFormat = this.decoder.createMediaFormat(vericAudioFormat);
                        this.decoder.audioDecoder.configure(createMediaFormat, null, null, 0);
                        VericDecoder.LOG.info("[test]configure");
                        VericDecoder.LOG.info("[test]if (mAudioMediaCodec != null)");
                        // audioTrack is static, shared by every decoder, and created only when
                        // none exists yet.
                        if (VericDecoder.audioTrack == null) {
                            VericDecoder.audioTrack = VericDecoder.createAudioTrack(vericAudioFormat);
                        }
                        synchronized (this.decoder.syncLock) {
                            // Without a mediaSync, the decoder is still started, but no audio
                            // track or callback is attached.
                            if (this.decoder.mediaSync != null) {
                                this.decoder.mediaSync.setAudioTrack(VericDecoder.audioTrack);
                                this.decoder.mediaSync.setCallback(new PlaybackCallback(this.decoder), null);
                                this.decoder.mediaSync.setPlaybackParams(new PlaybackParams().setSpeed(1.0f));
                            }
                        }
                        // MediaCodec must be configured before start, as done above.
                        this.decoder.audioDecoder.start();
                    }
                }
            }
        }
        // Data-lost notifications queue nothing, though the first-call setup above has already
        // run.
        if (vericDataLostInfo != null) {
            VericDecoder.LOG.info("[test]if (lostInfo != null)");
            return;
        }
        if (vericOutputInfo.outputData != null) {
            long startTime = this.decoder.startTime;
            // Frames are queued only once startTime is nonzero and only at or after it.
            if (startTime != 0 && vericOutputInfo.pts >= startTime) {
                synchronized (this.decoder.audioInfoLock) {
                    this.decoder.pendingAudio.add(vericOutputInfo);
                    // The queue is capped at 200 entries by dropping the oldest.
                    if (this.decoder.pendingAudio.size() > 200) {
                        this.decoder.pendingAudio.remove(0);
                    }
                }
            }
        }
    }
}
