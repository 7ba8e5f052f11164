/*
 * Runnable that, when run, cancels this observer with a WaitTimeoutException whose message names
 * timeMillis and whose source is this task.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.lang.invoke.VarHandle;

public final class TimeoutTask extends ResultObserver implements Runnable {

    public TimeoutTask(CoroutineContext coroutineContext, ContinuationHandle uCont) {
        super(coroutineContext, uCont);
    }

    @Override
    public final String toStringDetails() {
        return super.toStringDetails() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public final void run() {
        long millis = this.timeMillis;
        WaitTimeoutException cancellationException = new WaitTimeoutException("Timed out waiting for " + millis + " ms");
        cancellationException.source = this;
        // The store-store fence orders the writes to the exception, including source, before
        // cancelWithCause passes it on.
        VarHandle.storeStoreFence();
        cancelWithCause(cancellationException);
    }
    /**
     * Read only for the message in run and in toStringDetails, so it should be set before the task
     * runs.
     */
    public long timeMillis;
}
