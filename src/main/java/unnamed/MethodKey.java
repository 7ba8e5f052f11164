/*
 * Key pairing a reflected method with a slot number.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public Method method;
    public int slot;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey other = (MethodKey) obj;
        // Equality uses only the slot and the method name, so overloads, or same-named methods of
        // different classes, with equal slots are equal keys. A null method throws
        // NullPointerException.
        return this.slot == other.slot && this.method.getName().equals(other.method.getName());
    }

    @Override
    public final int hashCode() {
        return (31 * this.slot) + this.method.getName().hashCode();
    }
}
