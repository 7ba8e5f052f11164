/*
 * Wraps another subscriber so that each onNext or onError call is forwarded to it and then shuts
 * down the executor, even when the forwarded call throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownSubscriber extends Checks {
    public Checks delegate;
    public ThreadPoolExecutor executor;

    public final void onError(Throwable th) {
        // The executor is read before the delegate runs, so the executor held in the field at
        // entry is the one that gets shut down.
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onError(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    public final void onNext(ResourceHolder resourceHolder) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onNext(resourceHolder);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
