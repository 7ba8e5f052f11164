/*
 * Pairs a cache key with an owner, but equality and hashing use only the key, so holders with
 * equal keys and different owners are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyHolder {
    public CacheKey key;
    
    public Owner owner;


    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof KeyHolder)) {
            return false;
        }
        KeyHolder rkh = (KeyHolder)other;
        return Intrinsics.areEqual(key, rkh.key);
    }


    @Override
    public final int hashCode() {
        return ((Object)key).hashCode();
    }
}
