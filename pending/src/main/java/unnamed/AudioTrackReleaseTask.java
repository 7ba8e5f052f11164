package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import java.lang.invoke.VarHandle;

/**
 * Flushes and releases an audio track off the caller's thread.
 */
public final class AudioTrackReleaseTask implements Runnable {

    public AudioTrack audioTrack;
    public Handler handler;
    public CallbackRouter callback;
    
    public OneShotLatch releaser;
    
    public ActionLogConfigParser listener;
    
    /**
     * Releases the track, posts the callback if its thread is alive and shuts down the
     * shared release executor once no release is pending.
     */
    @Override
    public final void run() {
        final AudioTrack audioTrack = this.audioTrack;
        final CallbackRouter callback = this.callback;
        final Handler handler = this.handler;
        final ActionLogConfigParser audioOutput = this.listener;
        final OneShotLatch releaser = this.releaser;
        // The cleanup below runs even if flush or release throws.
        try {
            audioTrack.flush();
            audioTrack.release();
        }
        finally {
            // The callback is posted only if the handler's looper thread is still alive.
            if (callback != null && handler.getLooper().getThread().isAlive()) {
                final DispatchTask2 writer = new DispatchTask2(7);
                writer.target = callback;
                writer.argument = audioOutput;
                // The fence orders the field stores before the task is handed to the handler's
                // thread.
                VarHandle.storeStoreFence();
                handler.post(writer);
            }
            releaser.tryAcquire();
            // The counter and executor are shared by all release tasks. The task that brings the
            // count to zero shuts the executor down and clears it.
            synchronized (AudioTrackHolder.releaseLock) {
                if (--AudioTrackHolder.pendingReleaseCount == 0) {
                    AudioTrackHolder.releaseExecutor.shutdown();
                    AudioTrackHolder.releaseExecutor = null;
                }
            }
        }
    }
}
