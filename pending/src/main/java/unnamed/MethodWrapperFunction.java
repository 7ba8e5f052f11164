/*
 * A single shared function object, registered as a reference to the JavaMethodImpl constructor
 * with arity 1, that wraps each reflected Method it receives.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;

/**
 * Function that wraps a Java method in a {@link JavaMethodImpl}.
 */
public final class MethodWrapperFunction extends FunctionReference implements ValueMapper2
{
    public static final MethodWrapperFunction INSTANCE;

    static {
        INSTANCE = new MethodWrapperFunction(1, JavaMethodImpl.class, "<init>", "<init>(Ljava/lang/reflect/Method;)V", 0);
    }

    @Override
    public Object map(Object value) {
        Method method = (Method) value;
        JavaMethodImpl methodImpl = new JavaMethodImpl();
        methodImpl.method = method;
        // The fence makes the method field write visible before the new wrapper is published.
        VarHandle.storeStoreFence();
        return methodImpl;
    }

    public MethodWrapperFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
