/*
 * When the owning job is cancelled, this handler takes the job's cancellation exception and
 * cancels the stored continuation with it, unless the continuation is reusable and its delegate
 * postpones the cancellation; a non-reusable continuation then has its parent handle run and
 * replaced by the non-disposable instance.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelHandler extends CoroutineHandler
{
    public CancellableContinuation job;
    
    @Override
    public final void onCancel(final Throwable cause) {
        final CancellableContinuation job = this.job;
        final CancellationException cancellation = getJob().getCancellationException();
        if (!job.isReusable() || !((CancelPolicy)job.delegate).postponeCancellation(cancellation)) {
            job.cancel(cancellation);
            if (!job.isReusable()) {
                final DisposableHandle handle = job.parentHandle;
                if (handle != null) {
                    handle.execute();
                    job.parentHandle = NonDisposableHandle.INSTANCE;
                }
            }
        }
    }
    
    @Override
    public final Object invoke(final Object o) {
        this.onCancel((Throwable)o);
        return Unit.INSTANCE;
    }
}
