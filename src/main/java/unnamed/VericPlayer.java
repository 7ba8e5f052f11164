/*
 * Decodes a streamed audio and video feed with MediaCodec and sends a play-setting command through
 * the owner's cameraSettings. feedAudio and feedVideo each push one VericOutputInfo into a decoder
 * without blocking. Decoded audio goes to MediaSync, and decoded video is rendered at its
 * timestamp while its metadata entry moves from metadataMap to readyVideoFrames. feedReceivers
 * parses a packet's timecode and posts it to every receiver's handler. pendingVideo, pendingAudio,
 * metadataMap and keyFramePts are each guarded by their own lock object; clearBuffers and
 * seekToKeyFrame trim them, and stopDelivering releases the codecs, surface and MediaSync.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaSync;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import jp.co.draratro.playmemoriesmobile.proremote.VericAudioFormat;
import jp.co.draratro.playmemoriesmobile.proremote.VericOutputInfo;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VericPlayer {
    /**
     * Static, so one AudioTrack is shared by every VericPlayer; stopDelivering stops and flushes
     * it but keeps the reference.
     */
    public static AudioTrack audioTrack;
    public static final Logger2 LOG = LoggerFactory.getLogger(VericPlayer.class.getName());
    /**
     * One thread shared by all instances, so submitted tasks run one at a time in submission
     * order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Object metadataLock;
    /**
     * feedVideo looks entries up by the decoder's presentationTimeUs and removes each one once its
     * frame is decoded; guarded by metadataLock together with readyVideoFrames.
     */
    public LruCache metadataMap;
    public boolean released;
    public LinkedList readyVideoFrames;
    /**
     * pendingAudio and pendingVideo are queues with index 0 as the head; a feeder puts an info
     * back at index 0 when its decoder has no free input buffer.
     */
    public LinkedList pendingAudio;
    public Object audioInfoLock;
    public LinkedList pendingVideo;
    public Object videoInfoLock;
    public VericOutputInfo pendingAudioInfo;
    public VericOutputInfo pendingVideoInfo;
    public MediaCodec audioDecoder;
    public int bufferCount;
    public long bufferingTime;
    /**
     * Position in this list is used as the AAC sampling frequency index in createMediaFormat.
     */
    public ArrayList sampleRates;
    public MediaCodec videoDecoder;
    public Object audioCodecLock;
    public Object videoCodecLock;
    public Surface surface;
    public HandlerThread videoThread;
    public PlaybackDeliveryListener listener;
    public HandlerThread audioThread;
    public LinkedList receivers;
    public Timer timer;
    public boolean paused;
    public int status;
    public boolean buffering;
    public long pausedPosition;
    public boolean playbackActive;
    public int bufferingPct;
    public boolean releaseBuffers;
    public long lastAudioTime;
    public long videoFrameIndex;
    public HandlerQueue outputQueue;
    public HandlerQueue videoQueue;
    public Handler handler;
    public HandlerQueue audioQueue;
    public int errorCount;
    public int receiverId;
    public MediaCodec.BufferInfo videoBufferInfo;
    /**
     * Poll step for waitKeyFrame, in milliseconds.
     */
    public int sleepIntervalMs;
    public Object pendingLock;
    /**
     * -1 means no key frame time is recorded; guarded by ptsLock.
     */
    public long keyFramePts;
    public long startTime;
    public Object ptsLock;
    public CameraFocusStateReader owner;
    public long lastPts;
    public MediaCodec.BufferInfo audioBufferInfo;
    public int playerId;
    public int frameCount;
    public Object syncLock;
    public MediaSync mediaSync;
    /**
     * 0 means not yet set; the first audio or video unit fed with a nonzero pts fixes it.
     */
    public long firstPts;
    public HandlerThread syncThread;
    public String tag;

    public static void feedAudio(VericPlayer player, VericOutputInfo outputInfo)
    {
        ByteBuffer byteBuffer;
        // Timeout 0 makes both dequeue calls return at once; a negative index means no buffer is
        // free right now.
        int audioBufferIndex = player.audioDecoder.dequeueInputBuffer(0);
        if(audioBufferIndex >= 0) {
            byteBuffer = player.audioDecoder.getInputBuffer(audioBufferIndex);
            byte[] outputData = outputInfo.outputData;
            // Data of 7 bytes or fewer carries no payload and is not queued.
            if(outputData != null && outputData.length - 7 > 0) {
                if(player.firstPts == 0L) {
                    player.firstPts = outputInfo.pts;
                }

                // The first 7 bytes are a header and are not passed to the decoder
                if(byteBuffer != null) {
                    byteBuffer.put(outputData, 7, outputData.length - 7);
                }

                // pts is divided by 1000 to give the decoder's presentation time, so pts
                // 40,000,000 is queued as 40,000 µs; the size is the position reached by the put.
                player.audioDecoder.queueInputBuffer(audioBufferIndex, 0, byteBuffer.position(), outputInfo.pts / 1000L, 0);
            }
        } else {
            // With no free input buffer the unit goes back to the head of pendingAudio to be
            // retried first, but only while pendingAudioInfo is non-null; once clearBuffers or
            // seekToKeyFrame nulls it, the unit is dropped.
            Object audioLock = player.audioInfoLock;
            synchronized(audioLock) {
                if(player.pendingAudioInfo != null) {
                    player.pendingAudio.add(0, outputInfo);
                }
            }
        }

        audioBufferIndex = player.audioDecoder.dequeueOutputBuffer(player.audioBufferInfo, 0);
        if(audioBufferIndex >= 0) {
            ByteBuffer outputBuffer = player.audioDecoder.getOutputBuffer(audioBufferIndex);

            // syncLock makes this call and stopDelivering's release of mediaSync happen one after
            // the other; decoded audio is queued only while mediaSync is set.
            Object syncLock = player.syncLock;
            synchronized(syncLock) {
                MediaSync mediaSync = player.mediaSync;
                if(mediaSync != null) {
                    mediaSync.queueAudio(outputBuffer, audioBufferIndex, player.audioBufferInfo.presentationTimeUs);
                }
            }
        }

    }

    public static void feedVideo(VericPlayer player, VericOutputInfo outputInfo) {
        Log.d("test", "decodeAndPlayVideo()");
        ByteBuffer byteBuffer;
        int inputBufferIndex = player.videoDecoder.dequeueInputBuffer(0);
        if(inputBufferIndex >= 0) {
            byteBuffer = player.videoDecoder.getInputBuffer(inputBufferIndex);
            byte[] outputData = outputInfo.outputData;
            if(outputData != null) {
                if(player.firstPts == 0L) {
                    player.firstPts = outputInfo.pts;
                }

                if(byteBuffer != null) {
                    // Unlike audio, the whole array goes to the decoder with no header skipped.
                    byteBuffer.put(outputData);
                }

                player.videoDecoder.queueInputBuffer(inputBufferIndex, 0, byteBuffer.position(), outputInfo.pts / 1000L, 0);
            }
        } else {
            Object videoLock = player.videoInfoLock;
            synchronized (videoLock) {
                if(player.pendingVideoInfo != null) {
                    player.pendingVideo.add(0, outputInfo);
                }
            }
        }

        // The same local now holds the output buffer index.
        inputBufferIndex = player.videoDecoder.dequeueOutputBuffer(player.videoBufferInfo, 0L);
        if(inputBufferIndex >= 0) {
            long outputBufferPts = player.videoBufferInfo.presentationTimeUs;
            Object metadataLock = player.metadataLock;
            synchronized (metadataLock) {
                // A frame whose pts has no entry is only logged, and only when the map holds other
                // entries.
                if(!player.metadataMap.isEmpty()) {
                    VericOutputInfo metadataInfo = (VericOutputInfo) player.metadataMap.remove(outputBufferPts);
                    if(metadataInfo != null) {
                        player.readyVideoFrames.add(metadataInfo);
                    } else {
                        LOG.debug("Metadata not found. Video pts:{}", outputBufferPts);
                    }
                }
            }

            // The long overload of releaseOutputBuffer takes a render time in nanoseconds, so the
            // microsecond pts is scaled back by 1000; the frame is rendered whether or not its
            // metadata was found.
            player.videoDecoder.releaseOutputBuffer(inputBufferIndex, outputBufferPts * 1000L);
        }

    }

    public static void feedReceivers(VericPlayer player, VericOutputInfo output) {
        byte[] data = output.outputData;
        if(data != null) {
            // Little-endian layout: 8 skipped bytes, an unsigned 16-bit payload size, a framing
            // code byte, one skipped byte, a 32-bit timecode word, then the AF, face and tracking
            // frame blocks and a trailer.
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            buffer.get();
            ((Buffer) buffer).position(buffer.position() + 7);

            // Masking with 0xffff reads the short as unsigned, so 0xFFFF gives 65535 rather than
            // -1.
            int payloadSize = buffer.getShort() & '\uffff';
            byte framingValue = buffer.get();
            FramingType framingType = FramingType.fromCode(framingValue & 255);
            ((Buffer) buffer).position(buffer.position() + 1);

            ConfigHolder2 config = new ConfigHolder2(4, false);
            config.number = payloadSize;
            config.value = framingType;
            VarHandle.storeStoreFence();

            long rawData = buffer.getInt();
            // The masks select hours from bits 24–29, minutes from 16–22, seconds from 8–14 and
            // frames from 0–5; bit 6 is the drop indicator.
            int hours = (int)((rawData & 1056964608L) >> 24);
            int minutes = (int)((rawData & 8323072L) >> 16);
            int seconds = (int)((rawData & 32512L) >> 8);
            int frames = (int)(rawData & 63L);
            boolean dropIndicator = (rawData & 64L) != 0L;

            // Each field is binary-coded decimal: printing it in hex and parsing the text as
            // decimal turns 0x23 into 23. A nibble above 9 makes parseInt throw
            // NumberFormatException.
            Timecode timecode = new Timecode(
                    (byte)Integer.parseInt(Integer.toHexString(hours)),
                    (byte)Integer.parseInt(Integer.toHexString(minutes)),
                    (byte)Integer.parseInt(Integer.toHexString(seconds)),
                    (byte)Integer.parseInt(Integer.toHexString(frames)),
                    dropIndicator
            );

            // The three parsers read in turn from the shared buffer position, so their order must
            // match the packet.
            RangeInfo rangeInfoAf = MetadataPacket.parseAfFrames(buffer);
            RangeInfo rangeInfoFace = MetadataPacket.parseFaceFrames(buffer);
            RangeInfo rangeInfoTrack = MetadataPacket.parseTrackingFrames(buffer);

            byte[] payload;
            // Trailer: a skipped short, an unsigned 16-bit data size, four skipped bytes, then
            // that many bytes; a short packet leaves payload null instead of failing the whole
            // parse.
            try {
                buffer.getShort();
                int dataSize = buffer.getShort() & '\uffff';
                ((Buffer) buffer).position(buffer.position() + 4);
                payload = new byte[dataSize];
                buffer.get(payload, 0, payload.length);
            } catch (BufferUnderflowException | IllegalArgumentException e) {
                payload = null;
            }

            FrameHolder frame = new FrameHolder(2,
                    rangeInfoAf,
                    rangeInfoFace,
                    rangeInfoTrack,
                    null,
                    config,
                    1);
            frame.timecode = timecode;
            frame.payload = payload;

            VarHandle.storeStoreFence();
            // Only the timecode is sent. Each receiver gets its own DispatchTask2 posted to its
            // player's handler, so delivery runs on that handler's thread.
            for (PlaybackEventSink receiver : (LinkedList<PlaybackEventSink>)player.receivers) {
                Timecode frameTimecode = (Timecode) frame.timecode;
                Handler receiverHandler = receiver.player.handler;
                DispatchTask2 task = new DispatchTask2(23);
                task.target = receiver;
                task.argument = frameTimecode;
                VarHandle.storeStoreFence();
                receiverHandler.post(task);
            }
        }
    }

    public static AudioTrack createAudioTrack(VericAudioFormat format) {
        LOG.info("[test]createAudioTrack");
        int sampleRate = format.sampleRate;
        int channel = format.channel;
        // Masks 4 and 12 are AudioFormat.CHANNEL_OUT_MONO and CHANNEL_OUT_STEREO, so any channel
        // count other than 1 gives stereo; encoding 2 is 16-bit PCM.
        channel = channel == 1?4:12;
        int encoding = 2;
        // Usage 1 is media and content type 3 is movie.
        AudioAttributes audioAttr = (new AudioAttributes.Builder()).setUsage(1).setContentType(3).build();
        AudioFormat audioFmt = (new AudioFormat.Builder()).setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(channel).build();
        // The buffer is twice the platform minimum for this rate, mask and encoding.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channel, encoding) * 2;
        LOG.info("[test]sampleRate:" + sampleRate);
        LOG.info("[test]channel:" + format.channel);
        LOG.info("[test]encoding:" + encoding);
        LOG.info("[test]channelConfiguration:" + channel);
        LOG.info("[test]audioAttributes:" + audioAttr);
        LOG.info("[test]audioFormat:" + audioFmt);
        LOG.info("[test]bufferSize:" + bufferSize);
        // Transfer mode 1 is streaming, so PCM is written to the track in chunks.
        return (new AudioTrack.Builder()).setAudioAttributes(audioAttr).setAudioFormat(audioFmt).setBufferSizeInBytes(bufferSize).setTransferMode(1).build();
    }

    public final void clearBuffers() {
        // Each shared buffer is emptied under its own lock, taken one at a time and never nested;
        // keyFramePts returns to -1.
        Object lock = this.ptsLock;
        synchronized(lock) {
            this.keyFramePts = -1L;
        }

        lock = this.videoInfoLock;
        synchronized(lock) {
            this.pendingVideo.clear();
            this.pendingVideoInfo = null;
        }

        lock = this.audioInfoLock;
        synchronized(lock) {
            this.pendingAudio.clear();
            this.pendingAudioInfo = null;
        }

        lock = this.metadataLock;
        synchronized(lock) {
            this.metadataMap.clear();
            this.readyVideoFrames.clear();
        }

    }

    public final void seekToKeyFrame() {
        Object lock = this.ptsLock;
        long keyPts;
        synchronized(lock) {
            // Reading and resetting keyFramePts under one lock means a later call does not reuse
            // this key time.
            keyPts = this.keyFramePts;
            this.keyFramePts = -1L;
        }

        lock = this.videoInfoLock;
        synchronized(lock) {
            // Find the earliest index from which all buffered frames are at or after the key frame pts
            int firstIndex = -1;
            // The loop walks back from the newest entry while pts is at least keyPts. With pts
            // [10, 20, 30, 25] and key 20, firstIndex ends at 1 and only the 10 is dropped. A
            // keyPts of -1 keeps every entry.
            for(int index = this.pendingVideo.size() - 1; index >= 0 && ((VericOutputInfo)this.pendingVideo.get(index)).pts >= keyPts; index--) {
                firstIndex = index;
            }

            // An empty list, or a newest entry already before the key time, leaves nothing to
            // keep.
            if(firstIndex == -1) {
                this.pendingVideo.clear();
                LOG.warn("[VERIC PlayBACK] No key frame in buffer.");
            } else if(firstIndex > 0) {
                this.pendingVideo.size();
                this.pendingVideo.subList(0, firstIndex).clear();
                if(!this.pendingVideo.isEmpty()) {
                    long remainingPts = ((VericOutputInfo)this.pendingVideo.get(0)).pts;
                }
            }

            this.pendingVideoInfo = null;
        }

        lock = this.audioInfoLock;
        synchronized(lock) {
            this.pendingAudio.size();
            int firstIndex = -1;
            // Same trim as for video, against the same key time.
            for(int index = this.pendingAudio.size() - 1; index >= 0 && ((VericOutputInfo)this.pendingAudio.get(index)).pts >= keyPts; index--) {
                firstIndex = index;
            }

            if(firstIndex == -1) {
                this.pendingAudio.clear();
                LOG.warn("[VERIC PlayBACK] No after key frame in buffer.");
            } else if(firstIndex > 0) {
                this.pendingAudio.subList(0, firstIndex).clear();
                if(!this.pendingAudio.isEmpty()) {
                    long remainingPts = ((VericOutputInfo)this.pendingAudio.get(0)).pts;
                }
            }

            this.pendingAudioInfo = null;
        }

        lock = this.metadataLock;
        synchronized(lock) {
            // Metadata is dropped entirely rather than trimmed.
            this.metadataMap.clear();
            this.readyVideoFrames.clear();
        }

    }

    public final MediaFormat createMediaFormat(VericAudioFormat format) {
        LOG.info("[test]createMediaFormat");
        int aacProfile = format.mediaFormat;
        int sampleRate = format.sampleRate;
        int channelCount = format.channel;
        // indexOf gives -1 for a rate missing from sampleRates, which sets every bit of the first
        // csd byte.
        int samplingFreqIndex = this.sampleRates.indexOf(Integer.valueOf(sampleRate));
        MediaFormat audioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channelCount);
        // Two-byte AAC AudioSpecificConfig: 5 bits object type (aacProfile + 1), 4 bits frequency
        // index, 4 bits channel count. For aacProfile 1, index 4 and 2 channels this gives
        // (2<<3)|(4>>1) = 0x12 and ((4&1)<<7)|(2<<3) = 0x10.
        byte[] csd0Data = new byte[]{
                (byte) (((aacProfile + 1) << 3) | (samplingFreqIndex >> 1)),
                (byte) (((samplingFreqIndex & 1) << 7) | (channelCount << 3))
        };
        ByteBuffer csd0Buffer = ByteBuffer.wrap(csd0Data);
        audioFormat.setByteBuffer("csd-0", csd0Buffer);
        LOG.info("[test]mediaFormat:" + audioFormat);
        return audioFormat;
    }

    public final boolean hasKeyFrame() {
        Object videoLock = this.videoInfoLock;
        synchronized (videoLock) {
            // Scans newest to oldest and returns at the first entry whose videoFrameType is 1,
            // holding videoInfoLock throughout.
            for(int index = this.pendingVideo.size() - 1; index >= 0; --index) {
                VericOutputInfo i = (VericOutputInfo)this.pendingVideo.get(index);
                if(i.videoFrameType == 1) {
                    return true;
                }
            }

            return false;
        }
    }

    public final void startPlaying(int bitsPerSample, boolean useMono) {

        // Nothing is sent when playerId is 0 or owner is null; only the two log lines at the end
        // run.
        if(this.playerId != 0) {
            if(this.owner != null) {
                LOG.info("[test]if");
                CameraFocusStateReader owner = this.owner;
                if(owner != null) {
                    owner.pending = false;
                }

                int currentPlayerId = this.playerId;
                CameraPropertyStore cameraSettings = owner.cameraSettings;
                LinkedList settings = new LinkedList<>();
                PlaybackPlaySetting setting = new PlaybackPlaySetting();
                setting.playerId = currentPlayerId;
                if (useMono) {
                    setting.playFlag = 1;
                } else {
                    setting.playFlag = 0;
                }
                setting.value = bitsPerSample;
                PlaybackPlaySetting.LOG.info(new StringBuilder("[test]PlaybackPlaySetting:").append(currentPlayerId).append(",")
                        .append(setting.playFlag).append(",").append(bitsPerSample).append(",").toString());
                VarHandle.storeStoreFence();
                settings.add(setting);
                int settingCount = settings.size();

                // Each setting is encoded as 9 little-endian bytes after an 8-byte header
                LinkedList encodedSettings = new LinkedList<>();
                Iterator settingIterator = settings.iterator();
                int totalSize = 8;
                while (settingIterator.hasNext()) {
                    PlaybackPlaySetting entry = (PlaybackPlaySetting) settingIterator.next();
                    ByteBuffer entryBuffer = ByteBuffer.allocate(9);
                    entryBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Each entry is a 32-bit player id, a 1-byte flag and a 32-bit value; array()
                    // returns the whole 9-byte backing array, so the flip does not change what is
                    // copied.
                    entryBuffer.putInt((int) (entry.playerId & 0xffffffffL));
                    entryBuffer.put((byte) (entry.playFlag & 0xff));
                    entryBuffer.putInt((int) (entry.value & 0xffffffffL));
                    ((Buffer) entryBuffer).flip();
                    byte[] entryBytes = entryBuffer.array();
                    encodedSettings.add(entryBytes);
                    totalSize += entryBytes.length;
                }
                // The header is a 16-bit code 100, two zero bytes and a 32-bit entry count; with
                // the single entry above the command is 8 + 9 = 17 bytes.
                ByteBuffer commandBuffer = ByteBuffer.allocate(totalSize);
                commandBuffer.order(ByteOrder.LITTLE_ENDIAN);
                commandBuffer.putShort((short) 100);
                ((Buffer) commandBuffer).position(commandBuffer.position() + 2);
                commandBuffer.putInt(settingCount);
                Iterator bytesIterator = encodedSettings.iterator();
                while (bytesIterator.hasNext()) {
                    commandBuffer.put((byte[]) bytesIterator.next());
                }
                ((Buffer) commandBuffer).flip();
                // Sent as control code 5; only the success flag of the reply is used.
                boolean success = cameraSettings.controlPlayback(5, commandBuffer.array()).success;

                // Each receiver is told the outcome under the receivers lock, with code 3 when
                // useMono is true and 2 otherwise.
                synchronized (this.receivers) {
                    Iterator<PlaybackEventSink> iter = this.receivers.iterator();

                    while (iter.hasNext()) {
                        PlaybackEventSink receiver = iter.next();
                        int ce = useMono ? 3 : 2;

                        receiver.notifyRequestCompleted(ce, success);
                    }
                }
            }
        }

        LOG.info("[test]playDelivering");
        LOG.info("[test]mReceiverId:" + this.receiverId);
    }

    public final void stopDelivering() {
        try {
            // Teardown runs video decoder and surface, then MediaSync, then audio, each under its
            // own lock.
            synchronized (this.videoCodecLock) {
                if (this.videoDecoder != null) {
                    this.videoDecoder.reset();
                    this.videoDecoder.release();
                    this.videoDecoder = null;
                }

                if (this.surface != null) {
                    this.surface.release();
                    this.surface = null;
                }
            }

            synchronized (this.syncLock) {
                if (this.mediaSync != null) {
                    LOG.info("stopDelivering MediaSync uninitialize.");
                    // Speed 0 halts MediaSync before its surface is detached and it is released.
                    this.mediaSync.setPlaybackParams((new PlaybackParams()).setSpeed(0.0F));
                    this.mediaSync.setSurface((Surface) null);
                    this.mediaSync.release();
                    this.mediaSync = null;
                }
            }

            synchronized (this.audioCodecLock) {
                if (this.audioDecoder != null) {
                    this.audioDecoder.stop();
                    this.audioDecoder.release();
                    this.audioDecoder = null;
                    // The shared static AudioTrack is stopped and flushed but kept, and only when
                    // an audio decoder was present.
                    if (audioTrack != null) {
                        audioTrack.stop();
                        audioTrack.flush();
                    }
                }
            }
        } catch (Exception e) {
            // An exception skips the remaining teardown steps and is logged, not rethrown.
            LOG.info("[test]stopDelivering: Exception" + e);
        }

    }

    public final void startBuffering() {
        startTime = 0L;
        // Removing every callback and message on handler cancels earlier buffering tasks before
        // PlaybackCommandTask(3) is posted to run after bufferingTime milliseconds.
        this.handler.removeCallbacksAndMessages(null);
        long bufferingTime = this.bufferingTime;
        PlaybackCommandTask task = new PlaybackCommandTask(3);
        task.playbackReceiver = this;
        VarHandle.storeStoreFence();
        this.handler.postDelayed(task, bufferingTime);
        LOG.info("[test]mBufferingTime:" + this.bufferingTime);
    }

    public final void waitKeyFrame() {
        if(!this.hasKeyFrame()) {
            long timeElapsed = 0L;
            LOG.info("[VERIC PLAYBACK] Wait key frame.");

            // Blocks the calling thread, polling every sleepIntervalMs. Only slept time counts, so
            // with 100 ms steps it gives up after the 11th sleep, when 1100 exceeds 1000. An
            // interrupt is rethrown as RuntimeException.
            while(!this.hasKeyFrame()) {
                if(timeElapsed > 1000L) {
                    LOG.info("[VERIC PLAYBACK] Wait key frame. timeout.");
                    break;
                }

                try {
                    Thread.sleep(this.sleepIntervalMs);
                    timeElapsed += this.sleepIntervalMs;
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }

    }
}
