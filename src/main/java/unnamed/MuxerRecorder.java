/*
 * Muxes the output of a video encoder and an AAC audio encoder into one MPEG-4 file through
 * MediaMuxer. Each encoder reports its format through addTrack, and the second report adds both
 * tracks with video first, so video gets index 0 and audio index 1. tryStartMuxer starts the muxer
 * once both encoders have called it. dispatchSample then routes samples by index: video is held
 * back until a sync frame opens writing, and audio is queued in pooled buffers until it can follow
 * the video timeline. writeSample keeps per-track timing and the byte count, and every stop reason
 * ends in handleStopReason.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.util.Pair;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MuxerRecorder {

    public static final Logger2 LOG;

    static {
        LOG = LoggerFactory.getLogger(MuxerRecorder.class.getName());
    }

    public EncoderControlData sessionState;
    public ComponentHolder bufferPool;
    public StreamRecordingController recorderController;
    /** The file that the recording goes to (StreamRecordingController names it by date). */
    public VideoFileWriter fileWriter;

    /**
     * Byte budget for the file. checkStorageSpace measures what is left against writtenBytes,
     * which writeSample grows by each sample's size.
     */
    public long storageLimit;
    public boolean nearFullWarned;
    public long writtenBytes;

    public volatile MediaMuxer muxer;

    /**
     * Maps each Recorder to its muxer track index; samples from a recorder not in the map are
     * ignored.
     */
    public HashMap trackIndexMap;
    public boolean started;
    public boolean videoAdded;
    public boolean audioAdded;

    /**
     * Holds whichever encoder registers first until the other arrives, so both tracks can be added
     * in a fixed order.
     */
    public Pair pendingTrack;

    /**
     * NONE while recording normally; any other value turns off audio pooling and the storage
     * check.
     */
    public ComponentRole stopReason;

    public VideoEncoder videoEncoder;
    public AacRecorder audioEncoder;

    /** When the first video sample was written (System.nanoTime microseconds), 0 before that: RecordTask times the audio from it. */
    public final Clock clock = new Clock();

    public static final class Clock {
        public long startTimeUs;
    }

    /**
     * Returns false after recording STORAGE when StorageUtil.exceedsLimit reports the remainder.
     * Example: a 1,000 MiB budget with 500 MiB written leaves 500 MiB, which is inside the band.
     * That call logs one warning and, if a session exists, submits a task to the controller's
     * encoder.
     */
    public final boolean checkStorageSpace() {
        long remaining = storageLimit - writtenBytes;
        if (StorageUtil.exceedsLimit(remaining)) {
            stopReason = ComponentRole.STORAGE;
            return false;
        }
        // Warn once when the remaining space falls between 300 MiB and 600 MiB
        if (314572800L < remaining && remaining <= 629145600L && !nearFullWarned) {
            nearFullWarned = true;
            LoggerFactory.getLogger(getClass()).warn("onWarning: Near Full");
            StreamRecordingController controller = recorderController;
            if (controller.session != null) {
                MonitorFragment assistController = controller.encoder;
                assistController.getClass();
                SubmitTask task = new SubmitTask(5);
                task.target = assistController;
                VarHandle.storeStoreFence();
                assistController.execute(task);
            }
        }
        return true;
    }

    public final synchronized void dispatchSample(Recorder recorder, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        if (!started) {
            return;
        }
        Integer trackIndex = (Integer) trackIndexMap.get(recorder);
        if (trackIndex != null) {
            // Index 0 is video and 1 is audio, because addTrack always registers video first.
            if (trackIndex == 0) {
                handleVideoSample(byteBuffer, bufferInfo);
            } else if (trackIndex == 1) {
                handleAudioSample(byteBuffer, bufferInfo);
            }
        }
    }

    /**
     * Runs on RecorderRunnable's thread: opens the muxer on the writer's new file, then prepares
     * and starts both encoders. A failure stops the recording with OTHER, as a full buffer pool
     * does.
     */
    public final void start() {
        try {
            muxer = new MediaMuxer(fileWriter.createFileDescriptor(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (videoEncoder.start() && audioEncoder.start()) {
                return;
            }
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
        stopReason = ComponentRole.OTHER;
        handleStopReason(stopReason);
    }

    /** VideoEncoder's name for tryStartMuxer. */
    public final boolean isStarted(Recorder recorder) {
        return tryStartMuxer(recorder);
    }

    /** VideoEncoder's name for dispatchSample. */
    public final void writeSampleData(Recorder recorder, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        dispatchSample(recorder, byteBuffer, bufferInfo);
    }

    /**
     * The lock makes the test and store of pendingTrack atomic when both encoders report at once.
     * The first caller only stores its format, and the second adds both tracks.
     */
    public final synchronized void addTrack(Recorder recorder, MediaFormat mediaFormat) {
        if (pendingTrack == null) {
            pendingTrack = new Pair(recorder, mediaFormat);
        } else {
            // The video track is always added first
            List tracks = recorder instanceof VideoEncoder ? Arrays.asList(new Pair(recorder, mediaFormat), pendingTrack) : Arrays.asList(pendingTrack, new Pair(recorder, mediaFormat));
            Iterator iterator = tracks.iterator();
            while (iterator.hasNext()) {
                Pair track = (Pair) iterator.next();
                MediaMuxer mediaMuxer = muxer;
                MediaFormat format = (MediaFormat) track.second;
                int index = mediaMuxer.addTrack(format);
                trackIndexMap.put((Recorder) track.first, Integer.valueOf(index));
                LOG.debug("mMediaMuxer.addTrack:format={} format={}", Integer.valueOf(index), track.second);
            }
        }
    }

    /**
     * Ordinals 1 and 4 give code 2, ordinal 2 gives 4, ordinal 3 gives 3, and any other ordinal,
     * including 0, gives 1. getClass makes a null role fail first.
     */
    public final void handleStopReason(ComponentRole role) {
        role.getClass();
        LoggerFactory.getLogger(getClass()).trace("onRecordingStopped:{}", role);
        int code;
        switch (role.ordinal()) {
            case 1: code = 2; break;
            case 2: code = 4; break;
            case 3: code = 3; break;
            case 4: code = 2; break;
            default: code = 1; break;
        }
        recorderController.stopRecording(code);
    }

    /**
     * Only a stopped video encoder triggers teardown. The player's surface listener is released if
     * present, recording is toggled off, the state is applied to the controller's encoder, and
     * state is then set to 1.
     */
    public final void onEncoderStopped(Recorder recorder) {
        LOG.verbose("onStopped:encoder={}", recorder);
        if (recorder instanceof VideoEncoder) {
            LoggerFactory.getLogger(getClass()).info("onSurfaceReleased");
            StreamRecordingController controller = recorderController;
            SurfaceListener focusController = controller.encoder.monitorLayoutController.screenLayout.player;
            if (focusController != null) {
                focusController.release();
            }
            StreamRecordingController.toggleRecording(recorderController, false);
            StreamRecordingController controller2 = recorderController;
            controller2.encoder.applyState(controller2.state, false);
            recorderController.state = 1;
        }
    }

    /**
     * Starts the muxer the first time both encoder kinds have called in; after that, each call
     * just returns true. A false return means dispatchSample would still drop samples.
     */
    public final synchronized boolean tryStartMuxer(Recorder recorder) {
        if ((recorder instanceof VideoEncoder) && !videoAdded) {
            videoAdded = true;
        }
        if ((recorder instanceof AacRecorder) && !audioAdded) {
            audioAdded = true;
        }
        if (!started) {
            if (videoAdded && audioAdded) {
                started = true;
                muxer.start();
                LOG.info("mMediaMuxer.started");
            }
        }
        return started;
    }

    /**
     * Ends the recording (StreamRecordingController.stopRecording): both encoders stop, and the
     * last one to detach its track stops and releases the muxer (Recorder.stop).
     */
    public final void stop() {
        videoEncoder.stop();
        audioEncoder.stop();
    }

    public final void startWriterThread() {
        WriterTask task = new WriterTask(1);
        task.owner = this;
        VarHandle.storeStoreFence();
        new Thread(task).start();
    }

    /**
     * While no stop reason is set, the sample is first copied into a free pooled buffer and
     * queued. Then, once video writing has begun, queued samples are written in queue order.
     */
    public final void handleAudioSample(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        ByteBuffer pooledBuffer;
        ComponentHolder pool = bufferPool;
        if (stopReason == ComponentRole.NONE) {
            ArrayList secondary = (ArrayList) pool.secondary;
            if (secondary.isEmpty()) {
                pooledBuffer = null;
            } else {
                pooledBuffer = (ByteBuffer) secondary.get(0);
                ((ArrayList) pool.context).add(pooledBuffer);
                secondary.remove(0);
                ((Buffer) pooledBuffer).clear();
                // put throws BufferOverflowException if the sample is larger than the cleared
                // buffer's capacity; flip readies the buffer for the muxer to read.
                pooledBuffer.put(byteBuffer);
                ((Buffer) pooledBuffer).flip();
            }
            if (pooledBuffer != null) {
                ArrayList copy = (ArrayList) pool.primary;
                // A separate BufferInfo keeps the queued sample's offset, size, time and flags
                // apart from the one the encoder passed in.
                MediaCodec.BufferInfo bufferInfo2 = new MediaCodec.BufferInfo();
                bufferInfo2.set(bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
                AudioSample sample = new AudioSample();
                sample.data = pooledBuffer;
                sample.info = bufferInfo2;
                VarHandle.storeStoreFence();
                copy.add(sample);
            }
            // An empty free list ends the whole recording with OTHER, rather than dropping only
            // this sample.
            if (pooledBuffer == null) {
                LOG.warn("Audio BufferOverflow!");
                stopReason = ComponentRole.OTHER;
                startWriterThread();
                handleStopReason(stopReason);
                return;
            }
        }

        EncoderControlData state = sessionState;
        if (!state.isWriteStart) {
            return;
        }
        long videoTimeUs = state.videoStatus.start;
        long duration = state.videoStatus.duration;
        long audioStart = state.audioStatus.start;
        ArrayList copy = (ArrayList) pool.primary;
        List relevantSamples = new ArrayList();
        // Example: video starts at 1,000 µs and the queue holds 900, 1,000, 1,100 and 1,200. The
        // first two are removed, 1,100 is written and becomes the audio start, and 1,200 waits.
        if (audioStart == 0) {
            // Drop queued audio that precedes the first video sample
            List samplesToRemove = new ArrayList();
            for (Object copyItem : copy) {
                AudioSample sample = (AudioSample) copyItem;
                if (sample.info.presentationTimeUs > videoTimeUs) {
                    relevantSamples.add(copyItem);
                    break;
                }
                samplesToRemove.add(copyItem);
            }
            pool.removeEntries(samplesToRemove);
        } else {
            // Write queued audio as long as it does not run ahead of the video
            for (Object copyItem : copy) {
                // Example: video duration is 500 µs and audio start is 1,100. A sample at 1,200 is
                // written since 500 > 100, and one at 1,700 ends the loop since 500 > 600 fails.
                if (duration > ((AudioSample) copyItem).info.presentationTimeUs - audioStart) {
                    relevantSamples.add(copyItem);
                } else {
                    break;
                }
            }
        }

        // The written samples are handed to pool.removeEntries only after all of them have been
        // written.
        for (Object sample : relevantSamples) {
            AudioSample audioSample = (AudioSample) sample;
            writeSample(1, audioSample.data, audioSample.info);
        }
        pool.removeEntries(relevantSamples);
    }

    /**
     * While no stop reason is set, storage is checked before each write, and a failed check drops
     * the sample. A start of 0 means unset, so each track's first sample fixes its start, and the
     * first audio sample also fires onFirstSample.
     */
    public final synchronized void writeSample(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        if (stopReason == ComponentRole.NONE) {
            if (!checkStorageSpace()) {
                startWriterThread();
                handleStopReason(stopReason);
                return;
            }
        }

        EncoderControlData state = this.sessionState;
        long presentationTimeUs = bufferInfo.presentationTimeUs;
        TimeRange audioTime = state.audioStatus;
        TimeRange videoTime = state.videoStatus;
        if (trackIndex == 0 && videoTime.start == 0) {
            videoTime.start = presentationTimeUs;
        }
        if (trackIndex == 1 && audioTime.start == 0) {
            audioTime.start = presentationTimeUs;
            state.callback.onFirstSample();
        }

        if (trackIndex == 0) {
            videoTime.end = presentationTimeUs;
            // Example: a start of 2,000,000 µs and this sample at 2,500,000 µs give a duration of
            // 500,000, the value handleAudioSample compares audio against.
            videoTime.duration = presentationTimeUs - videoTime.start;
        } else if (trackIndex == 1) {
            audioTime.end = presentationTimeUs;
            audioTime.duration = presentationTimeUs - audioTime.start;
        }

        muxer.writeSampleData(trackIndex, buffer, bufferInfo);
        writtenBytes += bufferInfo.size;
    }

    /**
     * Drops frames until a sync frame has been requested and then arrives. That frame is written
     * and sets isWriteStart, and every frame after it is written.
     */
    public final void handleVideoSample(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        EncoderControlData state = sessionState;
        if (state.isWriteStart) {
            writeSample(0, byteBuffer, bufferInfo);
            return;
        } else if (!state.isIFrameRequest) {
            // Request a key frame once queued audio is older than the current video sample
            ComponentHolder pool = bufferPool;
            long presentationTimeUs = bufferInfo.presentationTimeUs;
            for (Object copyItem : (ArrayList) pool.primary) {
                // The request waits until some queued audio is older than this frame, and the
                // frame itself is not written.
                if (presentationTimeUs > ((AudioSample) copyItem).info.presentationTimeUs) {
                    CodecUtils codecUtils = videoEncoder;
                    codecUtils.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putInt("request-sync", 0);
                    codecUtils.codec.setParameters(bundle);
                    sessionState.isIFrameRequest = true;
                    return;
                }
            }
        } else if (bufferInfo.flags == 1) {
            // Only flags exactly equal to 1 qualify, so a sync frame that also carries any other
            // flag bit is skipped.
            writeSample(0, byteBuffer, bufferInfo);
            sessionState.isWriteStart = true;
        }
    }
}
