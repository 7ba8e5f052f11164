/*
 * On a result, it stores the result on the holder and builds a binder that pairs it with the
 * dispatcher's config. Then, under the dispatcher's write lock, it sets state to 1 and drains the
 * pending tasks. It posts those tasks together with the state to the dispatcher's handler as one
 * runnable. On error, it passes the error to the dispatcher's fail.
 */
package unnamed;

import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ResultDispatcher extends ei0 {

    public PendingHolder holder;

    @Override
    public final void onResult(ResourceHolder result) {
        PendingHolder holder = this.holder;
        holder.result = result;

        ResourceHolder holder1 = holder.result;
        RequestConfig holder2 = holder.dispatcher.config;
        LayoutBinder resultHolder = new LayoutBinder(5, false);
        resultHolder.primary = holder1;
        resultHolder.secondary = holder2;
        // The fence makes the binder's primary and secondary fields be written before the binder
        // is stored on the holder.
        VarHandle.storeStoreFence();
        holder.binder = resultHolder;

        ResultQueue dispatcher = holder.dispatcher;
        ArrayList pendingTasks = new ArrayList<>();
        ((ReadWriteLock) dispatcher.lock).writeLock().lock();
        // Changing the state and draining the list share one write-lock section, so no other
        // holder of the lock sees state 1 while tasks are still pending.
        try {
            dispatcher.state = 1;

            pendingTasks.addAll(dispatcher.pending);
            dispatcher.pending.clear();
        } finally {
            ((ReadWriteLock) dispatcher.lock).writeLock().unlock();
        }

        Handler handler = dispatcher.handler;
        // This read happens after the unlock, so it gives 1 unless another thread changed the
        // state in between.
        int state1 = dispatcher.state;
        DelayedToastRunnable command = new DelayedToastRunnable(pendingTasks, state1, null);
        handler.post(command);
    }

    @Override
    public final void onError(Throwable error) {
        holder.dispatcher.fail(error);
    }
}
