/*
 * Passes callbacks from the Veric stream interface to a VericPlayer. On the first onReceiveData it
 * creates and configures an AAC audio decoder from the stream's audio format, attaches the shared
 * AudioTrack to MediaSync and starts decoding. Every call then buffers usable audio output.
 * drainOutput hands the oldest ready video frame to the player's receivers.
 */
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
    public VericPlayer player;

    @Override
    public boolean drainOutput() {
        // Under metadataLock, each call removes at most one frame, and it returns true even when
        // the queue is empty.
        synchronized (this.player.metadataLock) {
            if (!this.player.readyVideoFrames.isEmpty()) {
                VericOutputInfo vericOutputInfo = (VericOutputInfo) this.player.readyVideoFrames.remove(0);
                if (vericOutputInfo != null) {
                    VericPlayer.feedReceivers(this.player, vericOutputInfo);
                }
            }
        }
        return true;
    }

    @Override
    public void onReceiveData(int receiveId, VericOutputInfo vericOutputInfo, VericDataLostInfo vericDataLostInfo) {
        // The flag is false only before the first call. Because it is set before setup, a failed
        // setup is not retried.
        if (!this.player.released) {
            VericPlayer.LOG.info("[test]isFirstReceive = false");
            this.player.released = true;
            VericPlayer.LOG.info("[test]setupAudioMediaCodec");
            VericPlayer.LOG.info("[test]receiveId:" + receiveId);
            synchronized (this.player.audioCodecLock) {
                try {
                    // If creation throws, the error is logged and the null check below skips
                    // configuration.
                    this.player.audioDecoder = MediaCodec.createDecoderByType("audio/mp4a-latm");
                } catch (IOException e) {
                    VericPlayer.LOG.error(e.getMessage(), e);
                }
                if (this.player.audioDecoder != null) {
                    VericAudioFormat vericAudioFormat = new VericAudioFormat();
                    // A nonzero return leaves the decoder created but neither configured nor
                    // started.
                    if (VericInterface.getAudioFormat(receiveId, vericAudioFormat) != 0) {
                        VericPlayer.LOG.info("[test]error VericInterface.getAudioFormat");
                    } else {
                        VericPlayer.LOG.info("[test]else Not Error");
                        VericPlayer.LOG.info("[test]vericAudioFormat.sampleRate:" + vericAudioFormat.sampleRate);
                        VericPlayer.LOG.info("[test]vericAudioFormat.channel:" + vericAudioFormat.channel);
                        VericPlayer.LOG.info("[test]vericAudioFormat.mediaFormat:" + vericAudioFormat.mediaFormat);
                        VericPlayer.LOG.info("[test]vericAudioFormat.bitRate:" + vericAudioFormat.bitRate);
                        MediaFormat createMediaFormat = this.player.createMediaFormat(vericAudioFormat);
                        this.player.audioDecoder.configure(createMediaFormat, null, null, 0);
                        VericPlayer.LOG.info("[test]configure");
                        VericPlayer.LOG.info("[test]if (mAudioMediaCodec != null)");
                        // audioTrack is static and is created only once, from the first format
                        // seen.
                        if (VericPlayer.audioTrack == null) {
                            VericPlayer.audioTrack = VericPlayer.createAudioTrack(vericAudioFormat);
                        }
                        // MediaSync is wired only if it already exists, and playback speed is
                        // fixed at 1.0.
                        synchronized (this.player.syncLock) {
                            if (this.player.mediaSync != null) {
                                this.player.mediaSync.setAudioTrack(VericPlayer.audioTrack);
                                this.player.mediaSync.setCallback(new VericAudioSyncCallback(this.player), null);
                                this.player.mediaSync.setPlaybackParams(new PlaybackParams().setSpeed(1.0f));
                            }
                        }
                        // start comes after configure, as MediaCodec requires.
                        this.player.audioDecoder.start();
                    }
                }
            }
        }
        // Buffers reported as lost are dropped, although the first-call setup above has already
        // run.
        if (vericDataLostInfo != null) {
            VericPlayer.LOG.info("[test]if (lostInfo != null)");
            return;
        }
        if (vericOutputInfo.outputData != null) {
            long startTime = this.player.startTime;
            // A startTime of 0 means no start time is set, so nothing is buffered. Only output
            // whose pts is at or after startTime is kept.
            if (startTime != 0 && vericOutputInfo.pts >= startTime) {
                synchronized (this.player.audioInfoLock) {
                    this.player.pendingAudio.add(vericOutputInfo);
                    // The buffer holds at most 200 entries: adding the 201st removes the oldest.
                    if (this.player.pendingAudio.size() > 200) {
                        this.player.pendingAudio.remove(0);
                    }
                }
            }
        }
    }
}
