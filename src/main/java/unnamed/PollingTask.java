/*
 * On each timer tick, submits a kind 24 dispatch task targeting this one to the owner's live-view
 * executor and records its future in zebraFutures.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

public final class PollingTask extends TimerTask {
    public final MonitorJpegBasePlayer owner;

    public PollingTask(MonitorJpegBasePlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Holding executorLock keeps the null check and the submit together; a null executor skips
        // the tick.
        synchronized (this.owner.executorLock) {
            ExecutorService executor = this.owner.liveViewExecutor;
            if (executor != null) {
                DispatchRunnable task = new DispatchRunnable(24);
                task.target = this;
                VarHandle.storeStoreFence();
                this.owner.zebraFutures.add(executor.submit(task));
            }
        }
    }
}
