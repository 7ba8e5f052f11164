/*
 * Handles decoded-data callbacks for a VericPlayer in one of two roles chosen by kind. Kind 0
 * stores each output that carries data in the player's metadata map, under metadataLock. Any other
 * kind records the stream's start pts and last arrival time, and alerts each receiver's controller
 * when data is lost. Otherwise it queues video output in a bounded list and records key-frame
 * timestamps.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.IVericCallback;
import jp.co.draratro.playmemoriesmobile.proremote.VericDataLostInfo;
import jp.co.draratro.playmemoriesmobile.proremote.VericOutputInfo;

import java.util.Iterator;

public final class PlaybackDataCallback implements IVericCallback {
    // 0: collects output metadata by timestamp; otherwise: buffers video output and reports data loss
    public final int kind;
    public VericPlayer player;

    @Override
    public final void onReceiveData(int resultType, VericOutputInfo outputInfo, VericDataLostInfo lostInfo) {
        switch (this.kind) {
            case 0:
                if (outputInfo.outputData != null) {
                    synchronized (this.player.metadataLock) {
                        // The key is pts divided by 1000, so pts 5,000,000 is stored under 5000. A
                        // later output with the same key replaces the earlier one.
                        this.player.metadataMap.put(Long.valueOf(outputInfo.pts / 1000), outputInfo);
                    }
                    break;
                }
                break;
            default:
                VericPlayer veric = this.player;
                // A startTime of 0 means unset, so the first callback's pts becomes the baseline.
                // Outputs whose pts is earlier than it are not queued below.
                if (veric.startTime == 0) {
                    veric.startTime = outputInfo.pts;
                }
                // lastPts receives wall-clock milliseconds of the latest callback, not a stream
                // timestamp.
                veric.lastPts = System.currentTimeMillis();
                if (lostInfo != null) {
                    VericPlayer.LOG.info("[VERIC PLAYBACK]lost data receiving");
                    Iterator it = veric.receivers.iterator();
                    while (it.hasNext()) {
                        PlaybackController2 playbackController22 = ((PlaybackEventSink) it.next()).player;
                        PlayerState currentState = playbackController22.stepper.getCurrentState();
                        // Controllers in a notifiable state other than PAUSED_WAIT_PLAY_LAST are
                        // marked seeking and reported unstable. Event 13 is sent to every
                        // controller's stepper regardless of state.
                        if (currentState.notifiable && currentState != PlayerState.PAUSED_WAIT_PLAY_LAST) {
                            PlaybackController2.LOG.info("[VERIC PLAYBACK]Notify UnStable:");
                            playbackController22.seeking = true;
                            playbackController22.positionTracker.onUnstable(2);
                        }
                        playbackController22.stepper.sendEvent(13, null);
                    }
                } else if (outputInfo.outputData != null && veric.startTime != 0 && outputInfo.pts >= veric.startTime) {
                    // Frames with videoFrameType 1 update keyFramePts under ptsLock.
                    if (outputInfo.videoFrameType == 1) {
                        synchronized (veric.ptsLock) {
                            veric.keyFramePts = outputInfo.pts;
                        }
                    }
                    synchronized (veric.videoInfoLock) {
                        veric.pendingVideo.add(outputInfo);
                        // Caps the backlog at 200 by removing the entry at index 0, the oldest. A
                        // slow consumer therefore loses the earliest frames instead of memory
                        // growing without bound.
                        if (veric.pendingVideo.size() > 200) {
                            veric.pendingVideo.remove(0);
                        }
                    }
                    break;
                }
                break;
        }
    }

    public PlaybackDataCallback(int i) {
        this.kind = i;
    }
}
