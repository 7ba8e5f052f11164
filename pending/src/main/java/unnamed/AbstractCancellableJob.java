package unnamed;

abstract public class AbstractCancellableJob extends JobContext
        implements Continuation, StateProvider  {

    public AbstractCancellableJob(CoroutineContextElement parentContext, boolean initialState) {
        super(initialState);
        // The parent job is attached before the context is wrapped with this job.
        attachJob((Job2) parentContext.get(AppContext2.JOB_KEY));
        final CoroutineContextElement context = parentContext.wrap(this);
        this.context = context;
    }

    public final CoroutineContextElement context;

    @Override
    public final void handleCancellation(MissingFieldException exception) {
        ClassFinder.propagate(context, exception);
    }

    @Override
    public final String nameString() { return getClass().getSimpleName() + " was cancelled"; }

    @Override public final CoroutineContextElement getContext() {
        return context;
    }

    @Override public final CoroutineContextElement getCoroutineContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        // A failed result is stored as CompletedExceptionally; any other value is stored
        // unchanged.
        final Throwable exception = Result.exceptionOrNull(result);

        final Object state = updateState(exception != null ?
                new CompletedExceptionally(exception, false) : result);
        // SUSPENDED means the job has not completed yet, so afterResume must not run.
        if (state == AppSettings.SUSPENDED) return;
        afterResume(state);
    }
}
