/*
 * Builds one ClassKey at class load, holding the type resolved for this class, and returns that
 * same instance from every getFrameSource call.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SharedStateHolder implements FrameSourceProvider {

    public static final ClassKey instance;

    static {
        TypeRef type = LazyServiceLoader.SERVICE.resolve(SharedStateHolder.class);
        ClassKey key = new ClassKey();
        key.type = type;

        // orders the field store before the instance is published
        VarHandle.storeStoreFence();

        instance = key;
    }

    @Override
    public final ClassKey getFrameSource() {
        return instance;
    }
}
