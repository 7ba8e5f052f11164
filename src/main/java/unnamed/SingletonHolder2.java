/*
 * Holds one shared instance, and the fence keeps the stores made while building it from being
 * reordered after the store to INSTANCE.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SingletonHolder2 {
    public static final SingletonHolder2 INSTANCE;

    static {
        SingletonHolder2 instance = new SingletonHolder2();
        VarHandle.storeStoreFence();
        INSTANCE = instance;
    }
}
