/*
 * Coroutine base that keeps a context, by default taken from its parent continuation, and holds
 * the intercepted continuation in parentHandle so releaseIntercepted can release it and put the
 * ReleasedContinuation marker in its place.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.util.Objects;

public abstract class AbstractCoroutine extends ContinuationBase {
    public transient Continuation parentHandle;
    public final CoroutineContext context;

    public AbstractCoroutine(Continuation parentContext) {
        // A null parent leaves the context null, and getContext then throws NullPointerException.
        this(parentContext,  parentContext != null ? parentContext.getContext() : null);
    }

    public AbstractCoroutine(Continuation parentContext, CoroutineContext context) {
        super(parentContext);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        return Objects.requireNonNull(context);
    }

    /** Releases the intercepted continuation, if any, and marks it as released. */
    @Override
    public void releaseIntercepted() {
        var parent = parentHandle;
        if (parent != null && parent != this) {
            // Throws if the context has no interceptor element, before anything is released.
            Objects.requireNonNull(getContext().get(TypeUtil.interceptorKey));
            ((InterceptedContinuation) parent).release();
        }
        parentHandle = ReleasedContinuation.INSTANCE;
    }
}
