/*
 * Holds a flag and a list as a value whose equality covers both fields, and exposes a class key
 * built once, when the class loads, from a descriptor looked up for this class.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class ListState2 implements FrameSourceProvider {
    public static final ClassKey CLASS_KEY;

    public boolean flag;
    public ArrayList items;

    @Override
    public ClassKey getFrameSource() {
        return CLASS_KEY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !getClass().equals(other.getClass())) return false;
        ListState2 that = (ListState2) other;
        return flag == that.flag && ObjectEquality.areEqual(items, that.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode() + Boolean.hashCode(flag) * 31;
    }

    static {
        KClass descriptor = LazyServiceLoader.SERVICE.lookup(ListState2.class);
        ClassKey key = new ClassKey();
        key.type = descriptor;
        // The fence orders the write of key.type before the key is published in CLASS_KEY.
        VarHandle.storeStoreFence();
        CLASS_KEY = key;
    }
}
