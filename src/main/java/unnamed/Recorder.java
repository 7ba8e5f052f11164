/*
 * A base for recorders that each run on their own thread and share one MuxerRecorder. start calls
 * prepare and launches a thread named after the concrete class only when prepare succeeds. stop
 * clears the thread, detaches this recorder's track from the shared muxer, and stops and releases
 * the muxer once neither the video nor the audio track remains.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class Recorder extends CodecUtils {
    public static final Logger2 LOG;
    public final MuxerRecorder muxerHolder;

    static {
        LOG = LoggerFactory.create(Recorder.class.getName());
    }

    public Recorder(final MuxerRecorder muxerHolder) {
        this.muxerHolder = muxerHolder;
    }

    public final boolean start() {
        final boolean prepared = this.prepare();
        if (prepared) {
            final TaskRunnable task = new TaskRunnable(2);
            task.target = this;
            VarHandle.storeStoreFence();
            // thread and running are inherited fields; running is set before start, so the new
            // thread sees it true.
            final Thread thread = this.thread = new Thread(task);
            this.running = true;
            thread.setName(this.getClass().getSimpleName());
            this.thread.start();
            Recorder.LOG.info("startRecording");
        }
        return prepared;
    }

    public final void stop() {
        if (this.thread != null) {
            this.running = false;
            this.thread = null;
        }
        final MuxerRecorder muxerHolder = this.muxerHolder;
        // When the muxer is not started, the lock and teardown are skipped and only the stop
        // notice is sent.
        if (!muxerHolder.started) {
            muxerHolder.onEncoderStopped(this);
        }
        else {
            // The lock makes clearing a flag and checking both flags one step, and started is
            // reset inside it, so only one of two stopping recorders tears the muxer down.
            synchronized (muxerHolder) {
                if (this instanceof VideoEncoder && muxerHolder.videoAdded) {
                    muxerHolder.videoAdded = false;
                }
                if (this instanceof AacRecorder && muxerHolder.audioAdded) {
                    muxerHolder.audioAdded = false;
                }
                // The muxer is released once neither track is still attached.
                if (muxerHolder.started && !muxerHolder.videoAdded && !muxerHolder.audioAdded) {
                    muxerHolder.started = false;
                    try {
                        muxerHolder.muxer.stop();
                    }
                    catch (Exception ex) {
                        MuxerRecorder.LOG.error(ex.getMessage(), ex);
                    }
                    // release has its own try, so it still runs when stop throws.
                    try {
                        muxerHolder.muxer.release();
                        muxerHolder.handleStopReason(ComponentRole.NONE);
                    }
                    catch (Exception ex) {
                        MuxerRecorder.LOG.error(ex.getMessage(), ex);
                    }
                    MuxerRecorder.LOG.info("mMediaMuxer.stopped");
                    MuxerRecorder.LOG.info(EncoderControlData.describe(muxerHolder.sessionState));
                }
            }
            muxerHolder.onEncoderStopped(this);
        }
    }
}
