/*
 * Opens a remote playback stream in stages, each run only if the previous one left success true.
 * It chooses three local port numbers, then starts the receiver library on them with per-stream
 * callbacks and the cipher key and IV. It then asks the owner's cameraSettings, through
 * controlPlayback, to deliver the content to this device's address and ports. Last, it starts the
 * decode threads and their handlers. State passes through the host player's fields, and every
 * registered receiver gets notifyOpened with the final outcome, whether or not a stage failed.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import jp.co.draratro.playmemoriesmobile.proremote.VericCallbackInfo;
import jp.co.draratro.playmemoriesmobile.proremote.VericInterface;
import jp.co.draratro.playmemoriesmobile.proremote.VericStartOption;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.net.ServerSocket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.Timer;

public final class VericPlaybackStarter implements Runnable {
    public VericPlayer host;
    public long contentsId;
    public int slotAndFileId;
    public int frameRate;

    @Override
    public final void run() {
        VericPlayer player = this.host;

        long contentsIdLong = this.contentsId;
        int slotAndFileId = this.slotAndFileId;
        int frameRate = this.frameRate;
        // Only the low 32 bits of contentsId are kept; this int is what gets logged and encoded.
        int contentsId = (int) contentsIdLong;

        boolean delivering = false;
        boolean success = false;
        // Reserve free local ports for the video, audio and meta streams
        try (ServerSocket videoSocket = new ServerSocket(0);
             ServerSocket audioSocket = new ServerSocket(0);
             ServerSocket metaSocket = new ServerSocket(0)) {

            // Port 0 lets the system pick any free port; the sockets close when this block ends,
            // so only the numbers remain, kept in status for video, frameCount for meta and
            // errorCount for audio.
            player.status = videoSocket.getLocalPort();
            player.frameCount = metaSocket.getLocalPort();
            player.errorCount = audioSocket.getLocalPort();

            VericPlayer.LOG.info("[test]mVideoPort:" + player.status);
            VericPlayer.LOG.info("[test]mAudioPort:" + player.errorCount);
            VericPlayer.LOG.info("[test]mMetaPort:" + player.frameCount);

            success = true;

        } catch (IOException e) {
            // Failing to open any of the three leaves success false, which skips every later stage
            // except the final notification.
            VericPlayer.LOG.info("[test]e:" + e.getMessage());
        }

        VericPlayer.LOG.info("[test]decideVericPort:" + success);
        VericPlayer.LOG.info("[VERIC PLAYBACK]protocol=" + "TCP");

        if (success) {
            CameraFocusStateReader ownerReader = player.owner;
            if (ownerReader != null) {
                // A null result stops here; it supplies both this device's address and the sender
                // address that start receives.
                StartReceivingInfo txInfo = ownerReader.buildTxInfo();
                VericPlayer.LOG.info("[test]receivingInfo:" + txInfo);

                if (txInfo == null) {
                    success = false;
                } else {
                    // A nonzero status means the library did not initialize, so start is not
                    // attempted and finalizeLib is not called.
                    int libStatus = VericInterface.initializeLib();
                    if (libStatus != 0) {
                        VericPlayer.LOG.info("[test]Error initializeLib");
                        success = false;
                    } else {
                        synchronized (player.pendingLock) {
                        }

                        // Wires one callback object per stream, each pointing back at the host;
                        // each fence orders the player or target write ahead of storing the
                        // callback into cbInfo.
                        VericCallbackInfo cbInfo = new VericCallbackInfo();
                        PlaybackDataCallback videoCallback = new PlaybackDataCallback(1);
                        videoCallback.player = player;
                        VarHandle.storeStoreFence();
                        cbInfo.videoCb = videoCallback;
                        VericCallbackHandler audioCallback = new VericCallbackHandler();
                        audioCallback.player = player;
                        VarHandle.storeStoreFence();
                        cbInfo.audioCb = audioCallback;
                        PlaybackDataCallback metaCallback = new PlaybackDataCallback(0);
                        metaCallback.player = player;
                        VarHandle.storeStoreFence();
                        cbInfo.metaCb = metaCallback;
                        ViewCallbackAdapter commonCallback = new ViewCallbackAdapter(20);
                        commonCallback.target = player;
                        VarHandle.storeStoreFence();
                        cbInfo.commonCb = commonCallback;
                        cbInfo.videoDebugCb = new StreamDebugCallback(17);
                        cbInfo.audioDebugCb = new AudioDebugCallback(17);
                        cbInfo.metaDebugCb = new StreamDebugCallback(18);

                        CameraFocusStateReader reader = player.owner;
                        // The ports come from the first stage, the key and IV are strings read
                        // from the owner's cameraSettings and passed through encodeEvenBytes, and
                        // the reorder depth comes from the host's bufferCount.
                        VericStartOption startOption = new VericStartOption();
                        startOption.videoPort = player.status;
                        startOption.audioPort = player.errorCount;
                        startOption.metaPort = player.frameCount;
                        startOption.downTime = 60000;
                        CameraPropertyStore keySettings = reader.cameraSettings;
                        startOption.secretKey = CameraPropertyStore.encodeEvenBytes(keySettings.getStringValue(CameraPropertyCode.PlaybackCipherKey));
                        CameraPropertyStore ivSettings = reader.cameraSettings;
                        startOption.iv = CameraPropertyStore.encodeEvenBytes(ivSettings.getStringValue(CameraPropertyCode.PlaybackCipherIV));
                        startOption.authKey = null;
                        startOption.frameNumOfReOrderBuffer = player.bufferCount;

                        int receiverId = VericInterface.start(
                                4,
                                0,
                                txInfo.myIpAddress,
                                txInfo.txIpAddress,
                                cbInfo,
                                startOption
                        );

                        // A receiver id of 1 or more counts as started; anything lower is a
                        // failure, and finalizeLib is called to pair with the initializeLib that
                        // succeeded.
                        if (receiverId >= 1) {
                            player.tag = txInfo.myIpAddress;
                            VericPlayer.LOG.info("[test]mMyIpAddress = " + player.tag);

                            player.receiverId = receiverId;
                            VericPlayer.LOG.info("[test]mReceiverId = " + player.receiverId);

                            success = true;
                        } else {
                            VericPlayer.LOG.info("[test]Error start");
                            int finalizeLib = VericInterface.finalizeLib();
                            if (finalizeLib != 0) {
                                VericPlayer.LOG.info("[test]finalizeLib :" + finalizeLib);
                            }
                            success = false;
                        }
                    }
                }
            } else {
                // Without an owner, the library stage is skipped and reported as failed.
                success = false;
            }

            VericPlayer.LOG.info("[test]startReceiving:" + success);
        }

        // The delivery outcome replaces success, so a null owner here, or a result code other than
        // 2, ends with success false.
        if (success) {
            CameraFocusStateReader reader = player.owner;
            if (reader != null) {
                if (reader != null) {
                    reader.pending = false;
                }
                String myAddress = player.tag;
                int videoPort = player.status;
                int audioPort = player.errorCount;
                int metaPort = player.frameCount;
                PlaybackDeliveryListener listener = player.listener;
                // Reset before the request; it is overwritten only when controlPlayback reports
                // success. The host's listener is registered under listenerLock first.
                reader.deliveryId = 0;
                synchronized (reader.listenerLock) {
                    reader.listenerRegistry.register(listener);
                }
                CameraPropertyStore settings = reader.cameraSettings;
                CameraPropertyStore.LOG.info("[test]contentsId:" + contentsId);
                CameraPropertyStore.LOG.info("[test]slotAndFileId:" + slotAndFileId);

                // Builds a one-element target list for this device with the three ports and mode
                // 2; the encoding loop below handles any number of targets.
                LinkedList<DeliveryTarget> targets = new LinkedList<>();
                DeliveryTarget target = new DeliveryTarget();
                target.address = myAddress;
                target.videoPort = videoPort;
                target.audioPort = audioPort;
                target.metaPort = metaPort;
                target.mode = 2;
                VarHandle.storeStoreFence();
                targets.add(target);
                int targetCount = targets.size();

                // Encode each target: address length, NUL-terminated address, three ports, two shorts
                LinkedList<byte[]> encodedTargets = new LinkedList<>();
                // Header of 16 bytes: the short 100, two bytes skipped and left zero by allocate,
                // then the target count, contentsId and slotAndFileId as ints.
                int totalLength = 16;
                for (DeliveryTarget entry : targets) {
                    String address = entry.address;
                    int length;
                    if (TextUtils.isEmpty(address)) {
                        length = 0;
                    } else {
                        // getBytes uses the platform default charset, and the extra byte is for
                        // the NUL terminator.
                        length = address.getBytes().length + 1;
                    }
                    // The 18 covers the 2-byte length, three 4-byte ports and two 2-byte shorts.
                    // Example: a 9-byte address needs 10 + 18 = 28 bytes, and one such target
                    // makes the whole message 16 + 28 = 44 bytes.
                    length += 18;
                    ByteBuffer buffer = ByteBuffer.allocate(length);
                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                    buffer.order(order);
                    int addressLength;
                    byte[] addressBytes;
                    if (!TextUtils.isEmpty(address)) {
                        byte[] bytes = address.getBytes();
                        // Gives the same count as the size above, so the length short and the
                        // buffer size agree; an empty or null address writes length 0 and no
                        // address bytes.
                        addressBytes = ByteBuffer.allocate(bytes.length + 1).order(order).put(bytes).put((byte) 0).array();
                        addressLength = addressBytes.length & 0xffff;
                    } else {
                        addressLength = 0;
                        addressBytes = null;
                    }
                    buffer.putShort((short) addressLength);
                    if (addressLength > 0) {
                        buffer.put(addressBytes);
                    }
                    // Masking and then casting keeps the low 32 bits unchanged; each port is
                    // written little-endian like every other field.
                    buffer.putInt((int) (entry.videoPort & 0xffffffffL));
                    buffer.putInt((int) (entry.audioPort & 0xffffffffL));
                    buffer.putInt((int) (entry.metaPort & 0xffffffffL));
                    buffer.putShort((short) 2);
                    buffer.putShort((short) (entry.mode & 0xffff));
                    ((Buffer) buffer).flip();
                    // array() returns the whole backing array regardless of flip, and that array
                    // is exactly full because the buffer was sized to length.
                    byte[] encoded = buffer.array();
                    encodedTargets.add(encoded);
                    totalLength += encoded.length;
                }

                ByteBuffer message = ByteBuffer.allocate(totalLength);
                message.order(ByteOrder.LITTLE_ENDIAN);
                message.putShort((short) 100);
                ((Buffer) message).position(message.position() + 2);
                message.putInt(targetCount);
                message.putInt(contentsId);
                message.putInt(slotAndFileId);
                for (byte[] encoded : encodedTargets) {
                    message.put(encoded);
                }
                ((Buffer) message).flip();

                // On success, the returned value becomes deliveryId, and a DeliveryTimerTask for
                // it is scheduled every 30 s, first after 30 s, and kept in keepAliveTasks under
                // keepAliveLock.
                PlaybackControlResult result = settings.controlPlayback(2, message.array());
                if (!result.success) {
                    CameraFocusStateReader.LOG.info("[test]startPlaybackDelivering :" + !result.success);
                } else {
                    reader.deliveryId = result.value;
                    int intValue = result.value;
                    synchronized (reader.keepAliveLock) {
                        DeliveryTimerTask task = new DeliveryTimerTask(reader, intValue, 1);
                        reader.keepAliveTimer.schedule(task, 30000L, 30000L);
                        reader.keepAliveTasks.add(task);
                    }
                }
                CameraFocusStateReader.LOG.info("[test]mDeliveryId = " + reader.deliveryId);

                int resultCode = result.resultCode;
                int deliveryId = reader.deliveryId;
                // Only result code 2 counts as delivering; playerId then takes deliveryId, which
                // stays 0 if controlPlayback failed.
                if (resultCode == 2) {
                    player.playerId = deliveryId;
                    VericPlayer.LOG.info("[test]mDeliveryId = " + player.playerId);
                    delivering = true;
                } else {
                    VericPlayer.LOG.info("[test]startDelivering Error");
                    delivering = false;
                }
                // Every receiver's session gets the raw result code in stepCount, plus event 11
                // with SUCCESS or FAILED, whatever the outcome.
                for (Object receiver : player.receivers) {
                    PlaybackController2 session = ((PlaybackEventSink) receiver).player;
                    session.stepCount = resultCode;
                    String outcome = "FAILED";
                    if (resultCode == 2) {
                        outcome = "SUCCESS";
                    }
                    session.stepper.sendEvent(11, outcome);
                }
            }
            VericPlayer.LOG.info("[test]startDelivering:" + delivering);
            success = delivering;
        }

        if (success) {
            // The threads are started before the getLooper calls below, which need a live thread
            // to return its looper.
            HandlerThread audioThread = player.audioThread;
            audioThread.start();
            HandlerThread videoThread = player.videoThread;
            videoThread.start();
            HandlerThread syncThread = player.syncThread;
            syncThread.start();

            // 動画の表示間隔調整
            int interval = 33;
            // Other frame rates keep 33, 23 and 24 give 41, and 25 and 50 give 40. The value goes
            // into sleepIntervalMs and is the first argument when posting the output handler,
            // where the other two queues get 10.
            switch (frameRate) {
                case 23:
                case 24:
                    interval = 41;
                    break;
                case 25:
                    interval = 40;
                    break;
                case 50:
                    interval = 40;
                    break;
            }

            player.sleepIntervalMs = interval;

            VericPlayer.LOG.info("[test] startDecodeThread(): videoFrameRate=" + frameRate + " ,videoInterval=" + interval);

            // videoQueue is posted with audioThread's looper and audioQueue with videoThread's
            // looper; each handler holds the host.
            Looper audioLooper = audioThread.getLooper();
            MultiRoleHandler videoHandler = new MultiRoleHandler(21);
            videoHandler.target = player;
            VarHandle.storeStoreFence();
            player.videoQueue.post(10, audioLooper, videoHandler);

            Looper videoLooper = videoThread.getLooper();
            MonitorHostAdapter audioHandler = new MonitorHostAdapter();
            audioHandler.host = player;
            VarHandle.storeStoreFence();
            player.audioQueue.post(10, videoLooper, audioHandler);

            Looper syncLooper = syncThread.getLooper();
            VericCallbackHandler outputHandler = new VericCallbackHandler();
            outputHandler.player = player;
            VarHandle.storeStoreFence();
            player.outputQueue.post(interval, syncLooper, outputHandler);

            long now = System.currentTimeMillis();
            // Each successful start puts a fresh Timer in the host's timer field.
            player.timer = new Timer();
        }
        // Runs on every path, so receivers learn of failure at any stage as well as of success;
        // the receivers list stays locked while it is walked.
        synchronized (player.receivers) {
            for (Object receiver : player.receivers) {
                ((PlaybackEventSink) receiver).notifyOpened(success);
            }
        }
    }
}
