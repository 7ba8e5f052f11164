/*
 * Links a cancellable job to a continuation. The constructor attaches the job to the parent stored
 * under AppContext2.JOB_KEY and keeps the wrapped context, which getContext and
 * getCoroutineContext both return. resumeWith turns a failed result into CompletedExceptionally,
 * updates the state, and calls afterResume unless the new state is SUSPENDED.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
abstract public class AbstractCancellableJob extends JobContext
        implements Continuation, StateProvider  {

    public AbstractCancellableJob(CoroutineContext parentContext, boolean initialState) {
        super(initialState);
        // The cast assumes the value stored under JOB_KEY is a Job2 or null.
        attachJob((Job2) parentContext.get(AppContext2.JOB_KEY));
        final CoroutineContext context = parentContext.wrap(this);
        this.context = context;
    }

    public final CoroutineContext context;

    @Override
    public final void handleCancellation(MissingFieldException exception) {
        ClassFinder.propagate(context, exception);
    }

    @Override
    public final String nameString() { return getClass().getSimpleName() + " was cancelled"; }

    @Override public final CoroutineContext getContext() {
        return context;
    }

    @Override public final CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        final Throwable exception = Result.exceptionOrNull(result);

        final Object state = updateState(exception != null ?
                new CompletedExceptionally(exception, false) : result);
        if (state == AppSettings.SUSPENDED) return;
        afterResume(state);
    }
}
