/*
 * Exposes one shared ClassKey, built at class load from the class info LazyServiceLoader.SERVICE
 * gives for this type, as every instance's frame source.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class MetadataHolder implements FrameSourceProvider {
    public static final ClassKey DESCRIPTOR;
    public ArrayList items;

    static {
        KClass info = LazyServiceLoader.SERVICE.getClassInfo(MetadataHolder.class);
        ClassKey key = new ClassKey();
        key.type = info;
        // Orders the write of the key's type before the key is published.
        VarHandle.storeStoreFence();
        DESCRIPTOR = key;
    }

    @Override
    public final ClassKey getFrameSource() {
        return DESCRIPTOR;
    }
}
