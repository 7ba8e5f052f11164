/*
 * Function object that wraps a reflected Field in a new ReflectedField2; INSTANCE is the shared
 * one, built to describe a one-argument constructor reference.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;

public final class ReflectedFieldMapper extends FunctionRef implements ValueMapper2 {

    @Override
    public final Object map(Object obj) {
        Field field = (Field) obj;
        // Throws NullPointerException for a null field before any wrapper is made.
        field.getClass();

        ReflectedField2 reflectedField = new ReflectedField2();
        reflectedField.field = field;
        // Orders the field store before the reference escapes, so another thread that sees the
        // wrapper also sees its field.
        VarHandle.storeStoreFence();
        return reflectedField;
    }

    public static final ReflectedFieldMapper INSTANCE;
    static {
        INSTANCE = new ReflectedFieldMapper(1, ReflectedField2.class, "<init>", "<init>(Ljava/lang/reflect/Field;)V", 0);
    }

    public ReflectedFieldMapper(int arity, Class clz, String name, String signature, int flags) {
        super(arity, clz, name, signature, flags);
    }
}
