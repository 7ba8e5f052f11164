/*
 * Resumes a wrapped coroutine with an incoming result, installing and then restoring the
 * coroutine's thread context elements through KeyframeParser2. A per-instance ThreadLocal holds a
 * saved context and value pair, which is restored before resuming. clearCurrent lets another
 * resume on the same coroutine tell whether it still has to restore the context itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
public final class ThreadLocalContinuation extends Job3 {
    public ThreadLocal threadLocal;

    /**
     * Returns whether a saved entry was present, clearing it if so. onNext uses the result to
     * decide whether to restore the context.
     */
    public final boolean clearCurrent() {
        ThreadLocal threadLocal;
        threadLocal = this.threadLocal;
        if (threadLocal.get() == null) {
            return false;
        }
        threadLocal.set(null);
        return true;
    }

    @Override
    public final void onNext(Object obj) {
        Object result;
        AbstractCoroutine coroutine;
        CoroutineContext context;
        Object oldValue;
        ThreadLocal tl = this.threadLocal;
        Pair2 prevPair = (Pair2) tl.get();
        // A saved context and value pair is restored and then dropped, so it is applied at most
        // once.
        if (prevPair != null) {
            KeyframeParser2.restoreContext((CoroutineContext) prevPair.first, prevPair.second);
            tl.set(null);
        }
        result = ClassFinder.unwrapResult(obj);
        coroutine = this.observer;
        context = coroutine.getContext();
        // Installs the coroutine's context elements and keeps the previous value for the restore
        // in the finally block.
        oldValue = KeyframeParser2.updateContext(context, null);
        ThreadLocalContinuation prevObserver = null;
        if (oldValue != KeyframeParser2.NO_THREAD_ELEMENTS) {
            prevObserver = KeyframeParser2.findUndispatchedCompletion(coroutine, context, oldValue);
        }
        try {
            coroutine.resumeWith(result);
        } finally {
            // Skips the restore only when a continuation was found and its ThreadLocal was already
            // empty. If that ThreadLocal still held an entry, the entry is cleared and the restore
            // happens here.
            if (prevObserver == null || prevObserver.clearCurrent()) {
                KeyframeParser2.restoreContext(context, oldValue);
            }
        }
    }

    public ThreadLocalContinuation(CoroutineContext coroutineContext, AbstractCoroutine abstractCoroutine) {
        super(coroutineContext, abstractCoroutine);
    }
}
