/*
 * Background thread that tests whether an audio source really delivers samples. It opens a 48 kHz
 * AudioRecord and reads up to maxTrials times with intervalMs pauses, then reports to the owning
 * AudioRecordThread. Every reported outcome (valid, invalid, canceled or error) ends in
 * markSourceValidated. All except a valid result call switchToCamcorder first. canceled is read
 * under lock, the same monitor the pauses wait on. audioSource, intervalMs and maxTrials start at
 * 0, so they must be set before start.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioRecord;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;

public final class AudioSourceValidator extends Thread {
    public static final Logger2 LOG;

    /**
     * Checked under lock before each trial and again after the loop; true ends the trials and
     * routes to onCanceled instead of an invalid verdict.
     */
    public boolean canceled;
    public int audioSource;
    public final AudioDeviceInfo device;
    /**
     * Pause after each failed read, passed to lock.wait; a value of 0 makes that wait last until
     * the lock is notified.
     */
    public int intervalMs;
    public final AudioRecordThread manager;
    /**
     * Number of read attempts; 0 or less skips the loop entirely, so the source is reported
     * invalid, or canceled if the flag is already set.
     */
    public int maxTrials;
    /**
     * Monitor for both the canceled reads and the timed waits.
     */
    public final Object lock;

    static {
        int n = LoggerFactory.state;
        LOG = LoggerFactory.create(AudioSourceValidator.class.getName());
    }

    {
        this.lock = new Object();
    }

    public AudioSourceValidator(AudioRecordThread manager, AudioDeviceInfo device) {
        super();
        this.manager = manager;
        this.device = device;
    }

    public final void onCanceled() {
        Logger2 log = AudioRecordThread.LOG;
        AudioRecordThread manager = this.manager;
        log.warn("[{}] audioSource validate canceled. ", manager.threadId);
        AudioRecordThread.switchToCamcorder(manager);
        AudioRecordThread.markSourceValidated(manager);
    }

    /**
     * Logs the verdict. An invalid source switches the manager to camcorder and, when the shared
     * state holds a handler, queues SubmitTask(3) on its StreamRecordingController's encoder.
     */
    public final void onResult(boolean valid) {
        Logger2 log = AudioRecordThread.LOG;
        AudioRecordThread manager = this.manager;
        log.debug("[{}] audioSource is [{}]", manager.threadId, (valid ? "valid" : "INVALID"));
        if (!valid) {
            AudioRecordThread.switchToCamcorder(manager);
            MultiRoleHandler holder = manager.sharedState.handler;
            if (holder != null) {
                MonitorFragment encoder = ((StreamRecordingController)holder.target).encoder;
                // getClass acts as a null check and throws NullPointerException if the encoder is
                // missing.
                encoder.getClass();
                SubmitTask task = new SubmitTask(3);
                task.monitor = encoder;
                // Orders the monitor write before the task is handed to the encoder.
                VarHandle.storeStoreFence();
                encoder.execute(task);
            }
        }
        // Runs for both verdicts, so the manager learns validation finished either way.
        AudioRecordThread.markSourceValidated(manager);
    }

    public final void onError() {
        Logger2 log = AudioRecordThread.LOG;
        AudioRecordThread manager = this.manager;
        log.error("[{}] audioSource validate error. ", manager.threadId);
        AudioRecordThread.switchToCamcorder(manager);
        AudioRecordThread.markSourceValidated(manager);
    }

    @Override
    public final void run() {
        LOG.info("AudioSourceValidator Start.");
        AudioRecord audioRecord = null;
        try {
            try {
                // Rounds the minimum buffer for stereo 16-bit PCM up to whole 4096-byte units plus
                // one. For example, a 3840-byte minimum gives 0 + 1 = 1, so the recorder buffer is
                // 8192 bytes.
                int buffers = (AudioRecord.getMinBufferSize(48000, 12, 2) / 4096) + 1;
                Context context = AppInitializer.appContext;
                // Null check on the application context.
                context.getClass();
                // Without RECORD_AUDIO (0 is PERMISSION_GRANTED) the method returns at once: no
                // recorder is made, no callback reaches the manager, and the End log is skipped.
                if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0) {
                    return;
                }
                audioRecord = new AudioRecord(this.audioSource, 48000, 12, 2, buffers * 8192);
                if (this.device != null) {
                    audioRecord.setPreferredDevice(this.device);
                }
                audioRecord.startRecording();
                // AudioRecord.read with a ByteBuffer requires a direct buffer.
                ByteBuffer audioBuffer = ByteBuffer.allocateDirect(4096);
                boolean valid = false;
                for (int trial = 0; trial < this.maxTrials; trial++) {
                    boolean canceled;
                    synchronized (this.lock) {
                        canceled = this.canceled;
                    }
                    if (canceled) {
                        break;
                    }
                    // Give the recorder a moment before the first read
                    if (trial == 0) {
                        try {
                            synchronized (this.lock) {
                                this.lock.wait(100L);
                            }
                        } catch (InterruptedException ex) {
                            LOG.error(ex.getMessage(), ex);
                        }
                    }
                    // Non-blocking read (mode 1). Any positive byte count proves data flows. 0 or
                    // a negative error code falls through to the pause and the next trial.
                    if (audioRecord.read(audioBuffer, 4096, 1) > 0) {
                        // trial + 1 reports the attempt number starting from 1.
                        LOG.info("AudioSourceValidator AudioSource[{}] is valid. trial:Count[{}]Interval[{}]", this.audioSource, trial + 1, this.intervalMs);
                        this.onResult(true);
                        valid = true;
                        break;
                    }
                    try {
                        synchronized (this.lock) {
                            this.lock.wait(this.intervalMs);
                        }
                    } catch (InterruptedException ex) {
                        LOG.error(ex.getMessage(), ex);
                    }
                }
                // Reached when trials ran out or cancel broke the loop; canceled is read again to
                // tell these apart.
                if (!valid) {
                    boolean canceled;
                    synchronized (this.lock) {
                        canceled = this.canceled;
                    }
                    if (canceled) {
                        LOG.debug("AudioSourceValidator Canceled AudioSource[{}].", this.audioSource);
                        this.onCanceled();
                    } else {
                        LOG.warn("AudioSourceValidator AudioSource[{}] is INVALID.", this.audioSource);
                        this.onResult(false);
                    }
                }
            } catch (RuntimeException err) {
                LOG.error(err.getMessage(), err);
                this.onError();
            } catch (Exception err) {
                LOG.error(err.getMessage(), err);
            }
        } catch (Throwable err) {
            if (audioRecord != null) {
                try {
                    LOG.debug("AudioSourceValidator AudioRecord stop in[{}].", this.audioSource);
                    long start = System.currentTimeMillis();
                    audioRecord.stop();
                    long past = System.currentTimeMillis() - start;
                    LOG.debug("AudioSourceValidator AudioRecord stop out[{}]. past[{}].", this.audioSource, past);
                    audioRecord.release();
                } catch (IllegalStateException ex) {
                    LOG.warn(ex.getMessage(), ex);
                    this.onError();
                }
            }
            throw err;
        }
        // Normal exit: stop is timed for the log and the recorder is then released. If stop throws
        // IllegalStateException, the recorder is still released and onError is called.
        if (audioRecord != null) {
            try {
                LOG.debug("AudioSourceValidator AudioRecord stop in[{}].", this.audioSource);
                long start = System.currentTimeMillis();
                audioRecord.stop();
                long past = System.currentTimeMillis() - start;
                LOG.debug("AudioSourceValidator AudioRecord stop out[{}]. past[{}].", this.audioSource, past);
                audioRecord.release();
            } catch (IllegalStateException ex) {
                LOG.warn(ex.getMessage(), ex);
                audioRecord.release();
                this.onError();
            }
        }
        LOG.info("AudioSourceValidator End.");
    }
}
