/*
 * Singleton-style marker whose instances all compare equal by exact class and share one constant
 * hash.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class Marker {
    public static final Marker INSTANCE;

    static {
        Marker m = new Marker();
        // The fence keeps the constructor's writes ordered before INSTANCE is published.
        VarHandle.storeStoreFence();
        INSTANCE = m;
        MathUtil.toKey(1);
        MathUtil.toKey(2);
        MathUtil.toKey(3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return other != null && Marker.class == other.getClass();
    }

    @Override
    public final int hashCode() {
        return 29791;
    }
}
