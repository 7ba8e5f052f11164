/*
 * Under the manager's lock, records a pending connection, attaches a main-thread listener to its
 * completion and then reports the connection to the callback. The listener is queued first, and
 * the queue is flushed at once if the completion already happened, so a listener added late still
 * runs. A counter on the manager counts every run of this path and logs a warning on each repeat.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;

public final class ServiceConnectionTask extends TaskRunnable2 {

    public final CompletionSource connection;
    public final ConnectionCallback callback2;
    public final ConnectionManager manager;

    public ServiceConnectionTask(final ConnectionManager manager, final CompletionSource task,
                                 final CompletionSource connection, final ConnectionCallback callback2) {
        super(task);
        this.manager = manager;
        this.connection = connection;
        this.callback2 = callback2;
    }

    @Override
    public final void execute() {
        synchronized (this.manager.lock) {
            ConnectionManager manager = this.manager;
            CompletionSource connection = this.connection;
            manager.pendingTasks.add(connection);

            PatternDetector detector = connection.detector;
            final ListenerAction action = new ListenerAction(28);
            action.target = manager;
            action.argument = connection;
            // Makes the action's target and argument visible before the notifier can hand the
            // action to another thread.
            VarHandle.storeStoreFence();
            TaskNotifier notifier = new TaskNotifier(DefaultExecutors.mainThread, action);

            // Queue the listener, then run the queue at once if the task has already completed.
            ListenerQueue queue = (ListenerQueue) detector.listeners;
            synchronized (queue.lock) {
                // The listener deque is created the first time a listener is queued.
                if (queue.pending == null) {
                    queue.pending = new ArrayDeque<>();
                }
                ((ArrayDeque) queue.pending).add(notifier);
            }
            boolean complete;
            synchronized (detector.lock) {
                complete = detector.complete;
            }
            // Flushing here covers a completion that happened before the notifier was queued; the
            // completion itself would not see the new listener.
            if (complete) {
                ((ListenerQueue) detector.listeners).flush(detector);
            }

            // getAndIncrement returns the old count, so the first run sees 0 and stays quiet,
            // while the second sees 1, warns and still dispatches.
            if (this.manager.connectionCount.getAndIncrement() > 0) {
                this.manager.logger.warn("Already connected to the service.");
            }
            ConnectionManager.dispatchConnected(this.manager, callback2);
            return;
        }
    }
}
