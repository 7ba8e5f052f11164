/*
 * Wraps a short value. getValue returns it inside a new UnsignedShort on every call, and instances
 * are compared and hashed by that short alone.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ShortValue extends ValueWrapper {

    public short value;

    @Override
    public final Object getValue() {
        short value = this.value;
        // A fresh wrapper is built on every call, so two calls return distinct objects holding the
        // same value.
        UnsignedShort characteristic = new UnsignedShort();
        characteristic.value = value;
        VarHandle.storeStoreFence();
        return characteristic;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null.
        if (!(o instanceof ShortValue)) return false;
        ShortValue other = (ShortValue) o;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }
}
