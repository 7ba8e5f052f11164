/*
 * Process-wide singleton around an LruCache2 built with 20; get returns null for a null name,
 * otherwise the cached LottieComposition.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ProfileCache {
    public static final ProfileCache INSTANCE;
    public LruCache2 cache;

    static {
        ProfileCache instance = new ProfileCache();
        instance.cache = new LruCache2(20);
        // The fence keeps the cache assignment ordered before INSTANCE is published.
        VarHandle.storeStoreFence();
        INSTANCE = instance;
    }

    public final LottieComposition get(String name) {
        if (name == null) return null;
        return (LottieComposition) cache.get(name);
    }
}
