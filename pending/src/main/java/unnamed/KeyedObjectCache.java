/*
 * Pairs ObjectCache with a HashMap index: get reads only the map, while remove clears the key from
 * both and returns the parent's result.
 */
package unnamed;

import java.util.HashMap;

/**
 * キーからエントリを直接引くための HashMap を併せ持つ {@link ObjectCache}。
 */
public final class KeyedObjectCache extends ObjectCache {

    /**
     * キーからエントリへの対応表。
     */
    public final HashMap cache = new HashMap<>();

    /**
     * {@inheritDoc}
     */
    @Override
    public final CacheEntry get(Object key) {
        return (CacheEntry) cache.get(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object remove(Object skBarrier) {
        Object cached = super.remove(skBarrier);
        cache.remove(skBarrier);
        return cached;
    }
}
