package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

/**
 * The folds of a combined coroutine context, chosen by kind. Kind 0 joins the elements' texts with
 * ", " for toString. Kind 1 adds an element to the context folded so far: an element of the same
 * key is replaced, and the continuation interceptor is kept last so that it is found first.
 */
public final class ContextFoldOperation implements Function2 {
    public final int kind;

    public ContextFoldOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object item) {
        Element element = (Element) item;
        if (this.kind == 0) {
            String text = (String) acc;
            return text.length() == 0 ? element.toString() : text + ", " + element;
        }
        CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
        if (removed == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        Element interceptor = removed.get(ContinuationInterceptor.Key);
        if (interceptor == null) {
            return new CombinedContext(removed, element);
        }
        CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key);
        if (left == EmptyCoroutineContext.INSTANCE) {
            return new CombinedContext(element, interceptor);
        }
        return new CombinedContext(new CombinedContext(left, element), interceptor);
    }
}
