/*
 * Queues each command wrapped in a DispatchTask2 bound to this executor, and passes the wrappers
 * to the delegate one at a time, under lock.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public ArrayDeque taskQueue;
    public Executor delegate;
    public Runnable activeTask;
    public Object lock;

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            DispatchTask2 task = new DispatchTask2(0);
            task.target = this;
            task.argument = command;
            VarHandle.storeStoreFence();
            this.taskQueue.add(task);
            // A new wrapper is dispatched at once only when no task is active; otherwise it waits
            // in the queue.
            if (this.activeTask == null) {
                runNextTask();
            }
        }
    }

    public void runNextTask() {
        synchronized (lock) {
            Runnable r = (Runnable) this.taskQueue.poll();
            // activeTask becomes null when the queue is empty, which lets the next execute start
            // dispatching again.
            this.activeTask = r;
            if (r != null) {
                this.delegate.execute(r);
            }
        }
    }
}
