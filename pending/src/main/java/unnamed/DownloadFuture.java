/*
 * Adapts a DownloadTaskFuture to the plain Future interface. cancel, isCancelled and isDone pass
 * straight through. Both get methods wait on the delegate, translate its failures and turn the
 * DownloadResult into a ChannelBuffers. Cancellation and not-started errors are rethrown with
 * fixed messages. An ExecutionException caused by a CodedException2 is rewrapped so that its cause
 * becomes a FileAccessException with code 1 holding the original cause; any other
 * ExecutionException passes through unchanged.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link Future} for a download that maps the delegate's result and errors.
 */
public final class DownloadFuture implements Future {

    public DownloadTaskFuture delegate;
    
    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    
    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        final DownloadResult result;
        try {
            result = (DownloadResult) this.delegate.get();
        }
        catch (CancellationException e) {
            // The delegate's cancellation exception is dropped, and only the fixed message reaches
            // the caller.
            throw new CancellationException("Download was cancelled.");
        }
        catch (IllegalStateException e2) {
            throw new IllegalStateException("Download has not been started.", e2);
        }
        catch (ExecutionException e3) {
            if (e3.getCause() instanceof CodedException2) {
                final FileAccessException fileAccessException = new FileAccessException(1, "Download failed. Check getCause() for details.", e3.getCause());
                throw new ExecutionException(e3.getMessage(), fileAccessException);
            }
            throw e3;
        }
        
        final String filePath = result.filePath;
        // An empty filePath means no file, so the result carries null: "" gives null, while
        // "/data/x.bin" gives a File for that path.
        final File file = filePath.isEmpty() ? null : new File(filePath);
        return new ChannelBuffers(file, 22, result.metadata);
    }

    @Override
    public final Object get(final long n, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        final DownloadResult result;
        try {
            // Same mapping as get(), but the wait is bounded; TimeoutException is not caught and
            // goes straight to the caller.
            result = (DownloadResult) this.delegate.get(n, timeUnit);
        }
        catch (CancellationException e) {
            throw new CancellationException("Download was cancelled.");
        }
        catch (IllegalStateException e2) {
            throw new IllegalStateException("Download has not been started.", e2);
        }
        catch (ExecutionException e3) {
            if (e3.getCause() instanceof CodedException2) {
                final FileAccessException fileAccessException = new FileAccessException(1, "Download failed. Check getCause() for details.", e3.getCause());
                throw new ExecutionException(e3.getMessage(), fileAccessException);
            }
            throw e3;
        }
        final String filePath = result.filePath;
        final File file = filePath.isEmpty() ? null : new File(filePath);
        return new ChannelBuffers(file, 22, result.metadata);
    }
}
