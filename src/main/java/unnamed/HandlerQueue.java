package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * One loop of a VericPlayer (video decode, audio decode, output of ready frames): post starts it
 * on a looper's thread, where it runs its step (VericListener.drainOutput) and then again every
 * intervalMs, until the player stops it (PlaybackCommandTask removes the callback and clears task
 * under lock).
 */
public final class HandlerQueue implements Runnable {
    public final Object lock = new Object();
    public VericListener task;
    public Handler handler;
    public long intervalMs;

    public void post(int intervalMs, Looper looper, VericListener task) {
        synchronized (lock) {
            this.intervalMs = intervalMs;
            this.handler = new Handler(looper);
            this.task = task;
            handler.post(this);
        }
    }

    @Override
    public void run() {
        VericListener step;
        synchronized (lock) {
            step = task;
        }
        if (step == null) {
            return;
        }
        step.drainOutput();
        synchronized (lock) {
            if (task != null) {
                handler.postDelayed(this, intervalMs);
            }
        }
    }
}
