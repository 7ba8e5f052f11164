/*
 * Runs one playback command on a shared player, chosen by commandType: 0 pauses, 1 closes and
 * tears everything down, 2 restarts playing from a key frame, and any other value flushes the
 * decoders. The constructor does not set playbackReceiver, so it must be assigned before run.
 * Pause and close each send the player id to the camera as a small little-endian message through
 * CameraPropertyStore.controlPlayback. They report the outcome to every listener in the player's
 * receivers list, iterating under that list's lock.
 */
package unnamed;

import android.os.Handler;

import jp.co.draratro.playmemoriesmobile.proremote.VericInterface;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Timer;

public final class PlaybackCommandTask implements Runnable {
    public final int commandType;
    public VericPlayer playbackReceiver;

    public PlaybackCommandTask(int i) {
        this.commandType = i;
    }

    /**
     * Shuts playback down fully: it stops the receiver, asks the camera to stop delivery, then
     * clears timers, queues, threads and buffers, notifying listeners before and after the
     * teardown.
     */
    private final void close() {
        VericPlayer vericPlayer = this.playbackReceiver;
        Logger2 logger = VericPlayer.LOG;
        logger.debug("VericPlayBackReceiver close.");
        vericPlayer.buffering = false;
        // The receiver is stopped and the library finalized only when the receiver id is non-zero.
        // Non-zero return codes are only logged, and the id is reset to 0 either way.
        if (vericPlayer.receiverId != 0) {
            logger.info("[test]if");
            int stop = VericInterface.stop(vericPlayer.receiverId);
            if (stop != 0) {
                logger.info("[test]Stop :" + stop);
            }
            int finalizeLib = VericInterface.finalizeLib();
            if (finalizeLib != 0) {
                logger.info("[test]finalizeLib :" + finalizeLib);
            }
            vericPlayer.receiverId = 0;
            // The empty block waits until no other thread holds pendingLock before the teardown
            // continues.
            synchronized (vericPlayer.pendingLock) {
            }
        }
        logger.info("[test]stopReceiving");
        logger.info("[test]mReceiverId" + ":" + vericPlayer.receiverId);
        // Stays false when there is no player id or no owner, so in that case listeners are told
        // FAILED.
        boolean success = false;
        if (vericPlayer.playerId != 0) {
            logger.info("[test]if");
            CameraFocusStateReader cameraFocusStateReader = vericPlayer.owner;
            if (cameraFocusStateReader != null) {
                // The owner's pending flag is cleared and its keep-alive timer for this id is
                // cancelled before the stop request is sent.
                cameraFocusStateReader.pending = false;
            }
            if (cameraFocusStateReader != null) {
                int playerId = vericPlayer.playerId;
                cameraFocusStateReader.cancelKeepAliveTimer(playerId);
                CameraPropertyStore cameraPropertyStore = cameraFocusStateReader.cameraSettings;
                Logger2 logger2 = CameraPropertyStore.LOG;
                logger2.info("[test]stopPlayback");
                LinkedList linkedList = new LinkedList();
                StopRequest stopRequest = new StopRequest();
                stopRequest.id = playerId;
                // Keeps the write of the id ordered before the later stores that place the request
                // in the list.
                VarHandle.storeStoreFence();
                linkedList.add(stopRequest);
                logger2.log("[VERIC] <controlPlayback><Stop> ID[{}]", playerId);
                int size = linkedList.size();
                LinkedList linkedList2 = new LinkedList();
                Iterator it = linkedList.iterator();
                // Starts at 8 for the header and then adds 4 bytes per id.
                int totalLength = 8;
                while (it.hasNext()) {
                    StopRequest request = (StopRequest) it.next();
                    // each entry is the id as a little-endian 32-bit value
                    ByteBuffer entry = ByteBuffer.allocate(4);
                    entry.order(ByteOrder.LITTLE_ENDIAN);
                    entry.putInt((int) (request.id & 0xffffffffL));
                    ((Buffer) entry).flip();
                    byte[] bytes = entry.array();
                    linkedList2.add(bytes);
                    totalLength += bytes.length;
                }
                // header: command 100, two skipped bytes, entry count
                ByteBuffer message = ByteBuffer.allocate(totalLength);
                message.order(ByteOrder.LITTLE_ENDIAN);
                message.putShort((short) 100);
                ((Buffer) message).position(message.position() + 2);
                // With one id of 5, the 12-byte message is 64 00 00 00 01 00 00 00 05 00 00 00 in
                // hex. The skipped bytes stay zero because allocate zero-fills the buffer.
                message.putInt(size);
                Iterator it2 = linkedList2.iterator();
                while (it2.hasNext()) {
                    message.put((byte[]) it2.next());
                }
                ((Buffer) message).flip();
                // Command code 3 carries the stop request, and its result decides the status sent
                // to listeners.
                success = cameraPropertyStore.controlPlayback(3, message.array()).success;
            }
            // Reset even when no owner was present, so a second close skips the stop request.
            vericPlayer.playerId = 0;
        }
        synchronized (vericPlayer.receivers) {
            Iterator it = vericPlayer.receivers.iterator();
            while (it.hasNext()) {
                PlaybackEventSink listener = (PlaybackEventSink) it.next();
                String status = "FAILED";
                if (success) {
                    status = "SUCCESS";
                }
                // Event 12 goes out before the teardown. Event 9 follows after the threads are
                // quit and the buffers cleared, and both carry the same status.
                listener.player.stepper.sendEvent(12, status);
            }
        }
        vericPlayer.stopDelivering();
        Logger2 logger3 = VericPlayer.LOG;
        logger3.info("[test]stopDelivering");
        logger3.info("[test]mReceiverId" + ":" + vericPlayer.receiverId);
        // Player fields return to their idle values. The timer is cancelled, which discards its
        // scheduled tasks, and then dropped.
        vericPlayer.startTime = 0L;
        vericPlayer.released = false;
        Timer timer = vericPlayer.timer;
        if (timer != null) {
            timer.cancel();
        }
        vericPlayer.timer = null;
        vericPlayer.lastPts = 0L;
        vericPlayer.paused = false;
        synchronized (vericPlayer.ptsLock) {
            vericPlayer.keyFramePts = -1L;
        }
        HandlerQueue handlerQueue = vericPlayer.videoQueue;
        // Each queue's pending task is removed from its handler under that queue's own lock, and
        // task is nulled so the queue records nothing pending.
        synchronized (handlerQueue.lock) {
            if (handlerQueue.task != null) {
                handlerQueue.handler.removeCallbacks(handlerQueue);
                handlerQueue.task = null;
            }
        }
        HandlerQueue handlerQueue2 = vericPlayer.audioQueue;
        synchronized (handlerQueue2.lock) {
            if (handlerQueue2.task != null) {
                handlerQueue2.handler.removeCallbacks(handlerQueue2);
                handlerQueue2.task = null;
            }
        }
        HandlerQueue handlerQueue3 = vericPlayer.outputQueue;
        synchronized (handlerQueue3.lock) {
            if (handlerQueue3.task != null) {
                handlerQueue3.handler.removeCallbacks(handlerQueue3);
                handlerQueue3.task = null;
            }
        }
        // The worker threads are quit only after their queued tasks have been removed.
        vericPlayer.audioThread.quit();
        vericPlayer.videoThread.quit();
        vericPlayer.syncThread.quit();
        vericPlayer.clearBuffers();
        synchronized (vericPlayer.receivers) {
            Iterator it = vericPlayer.receivers.iterator();
            while (it.hasNext()) {
                PlaybackEventSink listener = (PlaybackEventSink) it.next();
                PlaybackController2.LOG.info("[VERIC PLAYBACK]onClosed:" + success);
                String status = "FAILED";
                if (success) {
                    status = "SUCCESS";
                }
                listener.player.stepper.sendEvent(9, status);
            }
        }
    }

    @Override
    public final void run() {
        boolean bothDecoders = true;
        switch (this.commandType) {
            case 0: {
                VericPlayer vericPlayer = this.playbackReceiver;
                Logger2 logger = VericPlayer.LOG;
                logger.debug("VericPlayBackReceiver pause.");
                vericPlayer.buffering = false;
                // A null token removes every pending callback and message on the player's handler.
                vericPlayer.handler.removeCallbacksAndMessages(null);
                logger.info("[test]pauseDelivering():mDeliveryId = " + vericPlayer.playerId);
                int playerId = vericPlayer.playerId;
                // With no player id or no owner, nothing is sent and no listener is told; the
                // local reset below still runs.
                if (playerId != 0) {
                    CameraFocusStateReader cameraFocusStateReader = vericPlayer.owner;
                    if (cameraFocusStateReader != null) {
                        // Clears the owner's pending flag before the pause request, as close()
                        // does.
                        cameraFocusStateReader.pending = false;
                        CameraFocusStateReader.LOG.info("[test]pausePlaybackDelivering():deliveryId=" + playerId);
                        CameraPropertyStore cameraPropertyStore = cameraFocusStateReader.cameraSettings;
                        CameraPropertyStore.LOG.info("[test]pausePlayback():deliveryId=" + playerId);
                        LinkedList linkedList = new LinkedList();
                        PauseRequest pauseRequest = new PauseRequest();
                        pauseRequest.id = playerId;
                        VarHandle.storeStoreFence();
                        linkedList.add(pauseRequest);
                        int size = linkedList.size();
                        LinkedList linkedList2 = new LinkedList();
                        Iterator it = linkedList.iterator();
                        int totalLength = 8;
                        while (it.hasNext()) {
                            PauseRequest request = (PauseRequest) it.next();
                            // each entry is the id as a little-endian 32-bit value
                            ByteBuffer entry = ByteBuffer.allocate(4);
                            entry.order(ByteOrder.LITTLE_ENDIAN);
                            entry.putInt((int) (request.id & 0xffffffffL));
                            ((Buffer) entry).flip();
                            byte[] bytes = entry.array();
                            linkedList2.add(bytes);
                            totalLength += bytes.length;
                        }
                        // header: command 100, two skipped bytes, entry count
                        ByteBuffer message = ByteBuffer.allocate(totalLength);
                        message.order(ByteOrder.LITTLE_ENDIAN);
                        message.putShort((short) 100);
                        ((Buffer) message).position(message.position() + 2);
                        message.putInt(size);
                        Iterator it2 = linkedList2.iterator();
                        while (it2.hasNext()) {
                            message.put((byte[]) it2.next());
                        }
                        ((Buffer) message).flip();
                        // Command code 6 carries the pause request, which is built the same way as
                        // the stop message in close().
                        boolean success = cameraPropertyStore.controlPlayback(6, message.array()).success;
                        synchronized (vericPlayer.receivers) {
                            Iterator it3 = vericPlayer.receivers.iterator();
                            while (it3.hasNext()) {
                                ((PlaybackEventSink) it3.next()).notifyRequestCompleted(4, success);
                            }
                        }
                        // Listeners get request code 4 with the result, but the owner learns of
                        // the pause only on success.
                        if (success) {
                            cameraFocusStateReader.onPlaybackPaused(vericPlayer.playerId);
                        }
                    }
                }
                // Runs whatever the outcome, so the start time and buffers are cleared even when
                // no pause request was sent.
                vericPlayer.startTime = 0L;
                vericPlayer.paused = false;
                vericPlayer.clearBuffers();
                return;
            }
            case 1:
                close();
                return;
            case 2: {
                VericPlayer vericPlayer = this.playbackReceiver;
                VericPlayer.LOG.debug("VericPlayBackReceiver play.");
                vericPlayer.buffering = false;
                vericPlayer.handler.removeCallbacksAndMessages(null);
                vericPlayer.waitKeyFrame();
                vericPlayer.startPlaying(0, false);
                vericPlayer.paused = true;
                vericPlayer.seekToKeyFrame();
                vericPlayer.startBuffering();
                return;
            }
            default: {
                VericPlayer vericPlayer2 = this.playbackReceiver;
                // Each decoder is flushed under its own lock, and buffering ends true only if both
                // decoders exist. With video present and audio null, video is still flushed but
                // buffering becomes false.
                synchronized (vericPlayer2.videoCodecLock) {
                    if (vericPlayer2.videoDecoder != null) {
                        VericPlayer.LOG.info("Video MediaCodec flush");
                        vericPlayer2.videoDecoder.flush();
                    } else {
                        bothDecoders = false;
                    }
                }
                synchronized (vericPlayer2.audioCodecLock) {
                    if (vericPlayer2.audioDecoder != null) {
                        VericPlayer.LOG.info("Audio MediaCodec flush");
                        vericPlayer2.audioDecoder.flush();
                    } else {
                        bothDecoders = false;
                    }
                }
                vericPlayer2.buffering = bothDecoders;
                return;
            }
        }
    }
}
