package unnamed;

import java.lang.invoke.VarHandle;

// The rest of DescriptorHolder: its role as a FrameSourceProvider (the class key that
// MediaUtils2.2's findSingleExtension matches an extension by), moved unchanged: the key and its
// lookup, and getFrameSource. Only findSingleExtension, which waits in MediaUtils2.2.java, calls
// getFrameSource (grep of src, pending and stubs), and the lookup needs the Kotlin class holder
// that ReflectionConverters.2's newBoundHolder makes (it returns the KClass that ClassKey.type
// holds; ClassReference is the fuller copy of that holder). They go back into DescriptorHolder,
// with `implements FrameSourceProvider` on its class line, when ReflectionConverters' piece joins.
public final class DescriptorHolder implements FrameSourceProvider {

    public static final ClassKey DESCRIPTOR;

    static {
        // The lookup runs once, when the class is initialized.
        final ClassReference svc = LazyServiceLoader.SERVICE.lookup(DescriptorHolder.class);
        ClassKey dsp = new ClassKey();
        dsp.type = svc;
        // Make the initialized key visible before it is published
        VarHandle.storeStoreFence();
        DESCRIPTOR = dsp;
    }

    @Override
    public final ClassKey getFrameSource() {
        return DESCRIPTOR;
    }
}
