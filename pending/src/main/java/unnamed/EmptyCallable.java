/*
 * Provides one shared Callable2, INSTANCE, for a declaration with nothing to invoke. It reports no
 * annotations, a void return type, no member and no suspend flag, and any call throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public final class EmptyCallable implements Callable2 {
    public static final EmptyCallable INSTANCE;

    @Override
    public final List getAnnotations() {
        return EmptyLists.INSTANCE;
    }
    @Override
    public final Object call(Object[] arg) {
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }
    @Override
    public final Type getReturnType() {
        // Void.TYPE is the class object for primitive void, so callers see a declaration that
        // returns nothing.
        Class cls = Void.TYPE;
        return cls;
    }
    @Override
    public final Member getMember() {
        return null;
    }
    @Override
    public final boolean getIsSuspend() {
        return false;
    }

    static {
        INSTANCE = new EmptyCallable();
    }
}
