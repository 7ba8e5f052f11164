/*
 * Reports an uncaught coroutine exception. Each handler in the list built once at class load gets
 * it first, and a handler's own failure goes to the current thread's uncaught-exception handler.
 * Afterwards the exception, with the coroutine context attached as a suppressed diagnostic, always
 * goes to that handler as well.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.concurrent.atomic.AtomicReference;

public abstract class CoroutineExceptionHandlers {
    public static final List handlers;

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        Iterator iterator = handlers.iterator();

        while (iterator.hasNext()) {
            var h = (DefaultExceptionHandler) iterator.next();

            try {
                h.handleException(context, exception);
            } catch (Throwable handlerException) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtHandler = currentThread.getUncaughtExceptionHandler();
                Throwable reported;
                // A handler that rethrows the same exception is reported as is; any other failure
                // is wrapped, with the original exception suppressed inside it.
                if (exception == handlerException) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    KeyframeParser2.addSuppressed(reported, exception);
                }

                uncaughtHandler.uncaughtException(currentThread, reported);
            }
        }

        Thread thread = Thread.currentThread();

        try {
            // Attach the coroutine context to the exception for diagnostics
            ContextDiagnosticException diagnostic = new ContextDiagnosticException();
            diagnostic.context = context;
            KeyframeParser2.addSuppressed(exception, diagnostic);
        } catch (Throwable failure) {
            // A failure while attaching the diagnostic is passed to createFailure and does not
            // stop the final report.
            EqualityUtil.createFailure(failure);
        }

        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    static {
        Iterator itr;
        try {
            itr = Arrays.asList(new DefaultExceptionHandler()).iterator();
        } catch (Throwable err) {
            // A failure creating the handler aborts class initialization with a
            // ServiceConfigurationError.
            throw new ServiceConfigurationError(err.getMessage(), err);
        }

        IteratorSequence source = new IteratorSequence(2);
        source.source = itr;
        OnceSequence sequence = new OnceSequence();
        sequence.reference = new AtomicReference<>(source);

        handlers = FlowUtils.toList(sequence);
    }
}
