/*
 * Records 48 kHz PCM audio on its own thread and hands it to the listeners held in the shared
 * registry. start launches an AudioSourceValidator and posts a start notice before the thread
 * runs. run waits up to 10 s on stateLock for markSourceValidated, confirms it is still the latest
 * generation, and opens an AudioRecord under the class-wide SHARED_LOCK. It then loops over
 * 4096-byte reads, giving the samples to dispatchPcmData and timestamped blocks to dispatchBuffer.
 * The loop ends once registry.mode stops matching threadId or the thread is interrupted. Its exit
 * paths end the start notice through resetStartNotification.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioRecord;
import android.media.AudioTimestamp;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class AudioRecordThread extends Thread {
    public static final Logger2 LOG;
    public static final Object SHARED_LOCK;
    /**
     * Starts at 9, which audioSourceName reports as UNPROCESSED. switchToCamcorder replaces it
     * with 5, and run reads it only when creating the AudioRecord.
     */
    public int audioSource = 9;
    public AudioDeviceInfo preferredDevice;
    public final AudioCaptureRegistry sharedState;
    public AudioSourceValidator sourceValidator;
    /**
     * Guarded by stateLock. Once it is true, interrupt no longer cancels the validator.
     */
    public boolean sourceValidated;
    public final Object stateLock;
    public boolean startNotified;
    /**
     * Added as timeBase * 1000 to each dispatched timestamp, so the 90 set by switchToCamcorder
     * shifts timestamps by 90000.
     */
    public int timeBase;
    /**
     * Generation number: the thread keeps capturing only while the registry's mode equals it.
     */
    public final int threadId;

    static {
        int state = LoggerFactory.initState;
        LOG = LoggerFactory.getLogger(AudioRecordThread.class.getName());
        SHARED_LOCK = new Object();
    }

    public AudioRecordThread(AudioCaptureRegistry registry, int threadGeneration, AudioDeviceInfo preferredDevice) {
        this.timeBase = 0;
        this.stateLock = new Object();
        this.sharedState = registry;
        this.threadId = threadGeneration;
        this.preferredDevice = preferredDevice;
        setName("AudioRecordThread " + threadGeneration);
    }

    /**
     * Wakes run from its wait on stateLock. If run has not reached the wait yet, the flag alone
     * lets it skip the wait.
     */
    public static void markSourceValidated(AudioRecordThread thread) {
        synchronized (thread.stateLock) {
            thread.sourceValidated = true;
            thread.stateLock.notifyAll();
        }
    }

    /**
     * Clearing the device means setPreferredDevice is not called. The switch affects only an
     * AudioRecord that run has not yet created.
     */
    public static void switchToCamcorder(AudioRecordThread thread) {
        thread.preferredDevice = null;
        int source = thread.audioSource;
        thread.audioSource = 5;
        LOG.notice("audio source changed [{}]->[{}]", audioSourceName(source), audioSourceName(thread.audioSource));
        thread.timeBase = 90;
    }

    /**
     * Names follow the platform's audio source codes, with 0 handled first and 1 to 4 in the
     * nested switch. For example, 9 gives "UNPROCESSED" and 42 gives "UNKNOWN AUDIO SOURCE [42]".
     */
    public static String audioSourceName(int source) {
        if (source == 0) {
            return "DEFAULT";
        }
        switch (source) {
            case 5:
                return "CAMCORDER";
            case 6:
                return "VOICE_RECOGNITION";
            case 7:
                return "VOICE_COMMUNICATION";
            case 8:
                return "REMOTE_SUBMIX";
            case 9:
                return "UNPROCESSED";
            case 10:
                return "VOICE_PERFORMANCE";
            default:
                switch (source) {
                    case 1:
                        return "MIC";
                    case 2:
                        return "VOICE_UPLINK";
                    case 3:
                        return "VOICE_DOWNLINK";
                    case 4:
                        return "VOICE_CALL";
                    default:
                        return "UNKNOWN AUDIO SOURCE [" + source + "]";
                }
        }
    }

    /**
     * Polled before each read, so moving the registry's mode to another generation or interrupting
     * the thread ends capture after the current read.
     */
    public final boolean isTargetThread() {
        AudioCaptureRegistry registry = this.sharedState;
        int latest = registry.mode;
        Logger2 log = LOG;
        int id = this.threadId;
        if (id != latest) {
            log.notice("Audio Record Thread. this thread[{}] is not latest[{}].", id, Integer.valueOf(registry.mode));
            return false;
        } else if (isInterrupted()) {
            log.warn("Audio Record Thread. thread interrupted.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Asks the recording controller to stop with code 2. Without a handler nothing happens.
     */
    public final void reportFailure() {
        MultiRoleHandler multiRoleHandler = this.sharedState.handler;
        if (multiRoleHandler != null) {
            ((StreamRecordingController) multiRoleHandler.target).stopRecording(2);
        }
    }

    public final void dispatchPcmData(short[] shortData) {
        // The same samples array is overwritten by the next read, so a listener that keeps the
        // data must copy it. Nothing is sent while the registry has no active listener.
        synchronized (this.sharedState.listeners) {
            boolean hasActiveListener = true;
            if (this.sharedState.activeListener == null) {
                hasActiveListener = false;
            }
            if (hasActiveListener) {
                for (BufferCallback bufferCallback : (ArrayList<BufferCallback>) this.sharedState.listeners) {
                    bufferCallback.writeShorts(shortData);
                }
            }
        }
    }

    public final void dispatchBuffer(int size, long timestamp, ByteBuffer byteBuffer) {
        synchronized (this.sharedState.listeners) {
            // Before each listener, position 4096 followed by flip gives position 0 and limit
            // 4096, so every listener sees the whole block however far the previous one read.
            for (BufferCallback bufferCallback : (ArrayList<BufferCallback>) this.sharedState.listeners) {
                ((Buffer) byteBuffer).position(4096);
                ((Buffer) byteBuffer).flip();
                bufferCallback.writeSample(size, timestamp, byteBuffer);
            }
        }
    }

    /**
     * Acts only while startNotified is true and clears it first. Of the several calls in run, only
     * the first posts SubmitTask(1), the counterpart of the SubmitTask(0) that start posts.
     */
    public final void resetStartNotification() {
        if (this.startNotified) {
            this.startNotified = false;
            MultiRoleHandler multiRoleHandler = this.sharedState.handler;
            if (multiRoleHandler != null) {
                MonitorFragment monitorFragment = ((StreamRecordingController) multiRoleHandler.target).encoder;
                SubmitTask submitTask = new SubmitTask(1);
                submitTask.target = monitorFragment;
                VarHandle.storeStoreFence();
                monitorFragment.execute(submitTask);
            }
        }
    }

    @Override
    public final void interrupt() {
        // Cancels only while validation is still pending. stateLock is taken before the
        // validator's lock, and notifyAll wakes anything waiting on that lock.
        synchronized (this.stateLock) {
            if (!this.sourceValidated && this.sourceValidator != null) {
                LOG.info("[{}] cancel audioSource validation. ", Integer.valueOf(this.threadId));
                AudioSourceValidator sourceValidator = this.sourceValidator;
                synchronized (sourceValidator.lock) {
                    sourceValidator.canceled = true;
                    sourceValidator.lock.notifyAll();
                }
            }
        }
        super.interrupt();
    }

    @Override
    public final void run() {
        AudioRecord audioRecord;
        synchronized (this.stateLock) {
            boolean validated = this.sourceValidated;
            Logger2 log = LOG;
            if (!validated) {
                try {
                    // On timeout, capture proceeds unvalidated. An interruption restores the
                    // interrupted flag through super.interrupt, which skips the validator cancel,
                    // so isTargetThread then returns false.
                    this.stateLock.wait(10000L);
                } catch (InterruptedException e) {
                    log.errorWithThrowable(e.getMessage(), e);
                    super.interrupt();
                }
            }
            audioRecord = null;
            if (this.sourceValidator != null) {
                this.sourceValidator = null;
            }
        }
        Logger2 log2 = LOG;
        // Checked once before SHARED_LOCK for an early exit, and again after taking it, since
        // another generation may take over while this thread waits for the lock.
        if (!isTargetThread()) {
            log2.info("{} Audio Record Thread. not target thread. exit before processing.", Integer.valueOf(this.threadId));
            resetStartNotification();
            return;
        }
        android.os.Process.setThreadPriority(-1);
        // Counts whole 4096-byte blocks in the minimum buffer for 16-bit stereo at 48 kHz, plus
        // one. For example, a minimum of 7680 bytes gives 2, and the AudioRecord buffer becomes 2
        // * 8192 = 16384 bytes.
        int minBufferSize = AudioRecord.getMinBufferSize(48000, 12, 2) / 4096 + 1;
        ByteBuffer readBuffer = ByteBuffer.allocateDirect(4096);
        ByteBuffer frameBuffer = ByteBuffer.allocateDirect(4096);
        // The class-wide lock lets only one thread of this class hold an AudioRecord at a time. A
        // newer generation blocks here until the older one has released its recorder.
        synchronized (SHARED_LOCK) {
            Logger2 log3 = LOG;
            log3.info("{} Audio Record Thread Start.", Integer.valueOf(this.threadId));
            if (!isTargetThread()) {
                log3.info("{} Audio Record Thread. not target thread. exit before processing.", Integer.valueOf(this.threadId));
                resetStartNotification();
                return;
            }
            AudioReadClock audioReadClock = new AudioReadClock();
            // 4096 bytes of 16-bit stereo are 1024 frames, which last 21333.33 microseconds at 48
            // kHz. The timestamp math below uses the same step as 21333.
            audioReadClock.frameDuration = 21333.333333333332d;
            audioReadClock.nextReadTime = -1.0d;
            audioReadClock.skipReadCount = 30.0d;
            VarHandle.storeStoreFence();
            try {
                Logger2 log4 = LOG;
                log4.debug("create AudioRecord. AudioSource=[{}]", audioSourceName(this.audioSource));
                Context context = AppInitializer.appContext;
                // A return here still runs the finally block, which finds no AudioRecord and only
                // resets the start notification.
                if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0) {
                    log4.warn("RECORD_AUDIO Permission is Denied.");
                    resetStartNotification();
                    return;
                }
                audioRecord = new AudioRecord(this.audioSource, 48000, 12, 2, minBufferSize * 8192);
                if (this.preferredDevice != null) {
                    audioRecord.setPreferredDevice(this.preferredDevice);
                }
                audioRecord.startRecording();
                AudioTimestamp audioTimestamp = new AudioTimestamp();
                short[] samples = new short[2048];
                int readCount = 0;
                int readOffset = 0;
                int frameCount = 0;
                boolean clockAdjusted = false;
                while (isTargetThread()) {
                    ((Buffer) readBuffer).clear();
                    int read = audioRecord.read(readBuffer, 4096);
                    readCount++;
                    // A negative error code stops the loop and reports the failure; only
                    // whole-block reads are used.
                    if (read < 0) {
                        LOG.error("AudioRecord read failed. code={}", Integer.valueOf(read));
                        reportFailure();
                        break;
                    }
                    // A full read of 4096 bytes is one block. Other counts skip processing but
                    // still add to readCount.
                    if (read % 4096 == 0) {
                        readBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                        dispatchPcmData(samples);
                        // Tried only until an offset is found. framePosition / 1024 is the number
                        // of blocks the device has produced: framePosition 10240 gives 10, and
                        // with readCount 4 the offset becomes 6.
                        if (!clockAdjusted && readOffset == 0 && audioRecord.getTimestamp(audioTimestamp, 0) == 0) {
                            long framePosition = audioTimestamp.framePosition;
                            int internalReadCount = (int) (framePosition / 1024);
                            int offset = internalReadCount - readCount;
                            if (offset > 0) {
                                LOG.trace("AudioThread.run framePosition[{}] internalReadCount[{}] realReadCount[{}] offsetReadCountForInternal[{}]", Long.valueOf(framePosition), Integer.valueOf(internalReadCount), Integer.valueOf(readCount), Integer.valueOf(offset));
                                readOffset = offset;
                            }
                        }
                        // Each block is copied through a 4096-byte window into frameBuffer, so a
                        // listener gets exactly one block.
                        int frameBlocks = read / 4096;
                        for (int block = 0; block < frameBlocks; block++) {
                            ((Buffer) readBuffer).position(block * 4096);
                            ((Buffer) readBuffer).limit(readBuffer.position() + 4096);
                            ((Buffer) frameBuffer).clear();
                            frameBuffer.put(readBuffer);
                            if (4096 != frameBuffer.position()) {
                                LOG.error("illegal buffer size={}", Integer.valueOf(frameBuffer.position()));
                                break;
                            }
                            long nextReadPosition = audioReadClock.nextReadPosition();
                            // A negative position skips dispatch of this block, but the block
                            // still counts in frameCount.
                            if (0 <= nextReadPosition) {
                                // Example: timeBase 90, position 500000 and offset 6 give 90000 +
                                // 500000 - 127998 = 462002.
                                dispatchBuffer(read, (this.timeBase * 1000L) + (nextReadPosition - (readOffset * 21333L)), frameBuffer);
                                // Only the first block overall can trigger this. If the earliest
                                // blocks were skipped, the finally block sends the notice instead.
                                if (frameCount == 0) {
                                    resetStartNotification();
                                }
                            }
                            frameCount++;
                            // The clock is adjusted once, as soon as an offset exists or after 469
                            // blocks. 469 is the first count where count * 21333 exceeds 10000000
                            // (469 * 21333 = 10005177).
                            if (!clockAdjusted && (readOffset != 0 || frameCount * 21333L > 10000000L)) {
                                audioReadClock.updateSkipReadCount(readOffset);
                                clockAdjusted = true;
                            }
                        }
                    }
                }
                log4.debug("{} Audio Record Thread. runLoop quit.", Integer.valueOf(this.threadId));
            } catch (RuntimeException e) {
                Logger2 log5 = LOG;
                log5.errorWithThrowable(e.getMessage(), e);
                reportFailure();
            } catch (Exception e) {
                Logger2 log6 = LOG;
                log6.errorWithThrowable(e.getMessage(), e);
            } finally {
                // If stop throws IllegalStateException, the recorder is still released and a
                // failure is reported. The outer finally resets the start notice even if release
                // throws.
                try {
                    if (audioRecord != null) {
                        try {
                            Logger2 log7 = LOG;
                            log7.debug("AudioThread[{}] AudioRecord Stop Begin.", Integer.valueOf(this.threadId));
                            audioRecord.stop();
                            log7.debug("AudioThread[{}] AudioRecord Stop End.", Integer.valueOf(this.threadId));
                            audioRecord.release();
                            LOG.debug("AudioThread[{}] AudioRecord Released.", Integer.valueOf(this.threadId));
                        } catch (IllegalStateException e) {
                            LOG.warnWithThrowable(e.getMessage(), e);
                            audioRecord.release();
                            reportFailure();
                        }
                    }
                } finally {
                    resetStartNotification();
                }
            }
            LOG.info("{} Audio Record Thread End.", Integer.valueOf(this.threadId));
        }
    }

    @Override
    public final void start() {
        // Validation and the SubmitTask(0) notice happen only when no validator exists yet. The
        // validator starts before the thread does, so run has a pending validation to wait for.
        synchronized (this.stateLock) {
            if (this.sourceValidator == null) {
                this.startNotified = true;
                MultiRoleHandler multiRoleHandler = this.sharedState.handler;
                if (multiRoleHandler != null) {
                    MonitorFragment monitorFragment = ((StreamRecordingController) multiRoleHandler.target).encoder;
                    SubmitTask submitTask = new SubmitTask(0);
                    submitTask.target = monitorFragment;
                    VarHandle.storeStoreFence();
                    monitorFragment.execute(submitTask);
                }
                LOG.debug("[{}] audioSource validate start.", Integer.valueOf(this.threadId));
                AudioSourceValidator audioSourceValidator = new AudioSourceValidator(this, this.preferredDevice);
                this.sourceValidator = audioSourceValidator;
                audioSourceValidator.audioSource = this.audioSource;
                audioSourceValidator.maxTrials = 200;
                audioSourceValidator.intervalMs = 10;
                audioSourceValidator.start();
            }
        }
        super.start();
    }
}
