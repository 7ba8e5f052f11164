package unnamed;

import java.lang.invoke.VarHandle;

// The rest of ReflectionConverters: its kotlin-reflect factory members (function, class holder,
// property and reference casts, lambda interface names), which only kotlin-reflect copies call.
public class ReflectionConverters {
    public CompositeCallback2 identityOf(rd1 v) {
        return v;
    }

    public KClass newBoundHolder(Class klass) {
        n50 holder = new n50();
        holder.k = klass;
        // The fence orders the store of k before the holder is returned, so another thread that
        // gets the reference sees k already set.
        VarHandle.storeStoreFence();
        return holder;
    }

    public ClassHandle newBoundWrapper(Class klass) {
        w03 wrapper = new w03();
        wrapper.k = klass;
        // Same fence as in newBoundHolder: k is stored before the wrapper is published.
        VarHandle.storeStoreFence();
        return wrapper;
    }

    public DescriptorWithSettings asProperty(ReflectivePropertyImpl in) {
        return in;
    }

    public ValueProvider asValueProvider(ValueProviderImpl in) {
        return in;
    }

    public kz1 asReference(n73 in) {
        return in;
    }

    public String getInterfaceName(FunctionObject v) {
        // Only the first declared interface is used. A class that declares no interface throws
        // ArrayIndexOutOfBoundsException here.
        String name = v.getClass().getGenericInterfaces()[0].toString();
        // Strip the "kotlin.jvm.functions." prefix (21 characters)
        if (name.startsWith("kotlin.jvm.functions.")) {
            return name.substring(21);
        }
        return name;
    }

    public String describe(ValueBase in) {
        return getInterfaceName(in);
    }
}
