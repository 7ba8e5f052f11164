/*
 * Tracks in-flight asynchronous and synchronous calls in deques, with every change made while
 * holding this object's monitor. When an async call finishes, it leaves the running deque and
 * promoteAndExecute runs. If that reports nothing running, the idle callback fires. Worker threads
 * come from an executor made on first need: core size 0, no upper bound, a hand-off
 * SynchronousQueue and a 60-second keep-alive, so each task gets a thread at once and idle threads
 * are let go.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public final class CallDispatcher {
    @Nullable
    private ExecutorService executorService;
    @Nullable
    private Runnable idleCallback;
    public int maxRequests;
    public ArrayDeque readyAsyncCalls;
    public ArrayDeque runningAsyncCalls;
    public ArrayDeque runningSyncCalls;

    /**
     * The idle callback is read under the same lock as the removal, but it runs only after the
     * lock is released, so the callback never runs while holding this dispatcher's monitor.
     */
    public final void finished(AsyncCall asyncCall) {
        ArrayDeque arrayDeque = this.runningAsyncCalls;
        Runnable runnable;
        synchronized (this) {
            // A call missing from the running deque means it was never counted as in flight; this
            // throws instead of letting the count drift.
            if (!arrayDeque.remove(asyncCall)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
            runnable = this.idleCallback;
        }
        if (!promoteAndExecute() && runnable != null) {
            runnable.run();
        }
    }

    public final boolean promoteAndExecute() {
        ArrayList executableCalls = new ArrayList<>();
        boolean isRunning;
        synchronized (this) {
            Iterator readyIterator = this.readyAsyncCalls.iterator();
            while (readyIterator.hasNext()) {
                if (readyIterator.next() != null) {
                    throw new ClassCastException();
                }
                // Promotion stops once the running deque holds maxRequests calls, which caps
                // concurrent async calls.
                if (this.runningAsyncCalls.size() >= this.maxRequests) {
                    break;
                }
                Iterator runningIterator = this.runningAsyncCalls.iterator();
                if (!runningIterator.hasNext()) {
                    readyIterator.remove();
                    executableCalls.add(null);
                    this.runningAsyncCalls.add(null);
                    continue;
                }
                if (runningIterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
            synchronized (this) {
                // Counts async and sync calls together: true while any call of either kind is
                // still counted as running.
                isRunning = this.runningAsyncCalls.size() + this.runningSyncCalls.size() > 0;
            }
        }
        if (executableCalls.size() > 0) {
            if (executableCalls.get(0) == null) {
                synchronized (this) {
                    if (this.executorService == null) {
                        this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                                new SynchronousQueue(), ThreadUtil.newThreadFactory(false, "OkHttp Dispatcher"));
                    }
                }
                throw null;
            }
            InternalErrors.report();
            return false;
        }
        return isRunning;
    }
}
