/*
 * A base for dispatchers that is itself a context element stored under the interceptor key. get
 * and minusKey answer lookups both by that plain key and by the polymorphic KEY, whose cast
 * decides whether this dispatcher counts as a match. Subclasses supply dispatch, and
 * isDispatchNeeded is true for every subclass except UnconfinedDispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext.Key;
import java.lang.invoke.VarHandle;

// The rest of AbstractDispatcher: its own copy of kotlinx's CoroutineDispatcher (the polymorphic
// interceptor key, context lookup and removal, dispatch, toString, isDispatchNeeded). The build's
// AbstractDispatcher extends the library's CoroutineDispatcher, which does this work.
// 调度器
/**
 * 实际上负责执行协程代码块的实现
 */
public abstract class AbstractDispatcher extends ContextElement implements Interceptor {
    public static final PolymorphicKey KEY;

    static {
        InterceptorKey baseKey = InterceptorKey.INSTANCE;
        DispatcherCast cast = DispatcherCast.INSTANCE;
        PolymorphicKey polymorphicKey = new PolymorphicKey();
        polymorphicKey.safeCast = cast;
        polymorphicKey.baseKey = baseKey;
        // The fence orders the stores into safeCast and baseKey before KEY is published, so a
        // thread that sees KEY also sees both fields.
        VarHandle.storeStoreFence();
        KEY = polymorphicKey;
    }

    public AbstractDispatcher() {
        super();
        // Storing the plain interceptor key is what lets KEY match this element through its
        // baseKey.
        key = InterceptorKey.INSTANCE;
    }

    @Override
    public final Interceptor get(Key key) {
        Interceptor result = null;
        // A null key throws NullPointerException here, before any lookup.
        key.getClass();
        if (key instanceof PolymorphicKey) {
            PolymorphicKey abstractKey = (PolymorphicKey) key;
            // 传入的 key 与本元素的 key 相同，或 abstractKey.baseKey 与本元素的 key 相同时,
            // 才执行 abstractKey.safeCast.cast(this)
            if (this.key == abstractKey || abstractKey.baseKey == this.key) {
                Interceptor element = (Interceptor) abstractKey.safeCast.cast(this);
                if (element != null) {
                    result = element;
                }
            }
        } else {
            if (InterceptorKey.INSTANCE == key) {
                result = this;
            }
        }
        return result;
    }

    @Override
    public final ExecutionContext minusKey(Key key) {
        ExecutionContext result = this;
        key.getClass();
        if (key instanceof PolymorphicKey) {
            PolymorphicKey abstractKey = (PolymorphicKey) key;
            if (this.key == abstractKey || abstractKey.baseKey == this.key) {
                // Removal mirrors get: the element is dropped, leaving EmptyContext, only when the
                // key's cast accepts this object; otherwise the context is returned unchanged.
                result = ((Interceptor) abstractKey.safeCast.cast(this)) == null ? result : EmptyContext.INSTANCE;
            }
        } else {
            if (InterceptorKey.INSTANCE == key) {
                result = EmptyContext.INSTANCE;
            }
        }
        return result;
    }

    public abstract void dispatch(ExecutionContext context, Runnable block);

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + Checks.hexAddress(this);
    }

    public boolean isDispatchNeeded() {
        return !(this instanceof UnconfinedDispatcher);
    }
}
