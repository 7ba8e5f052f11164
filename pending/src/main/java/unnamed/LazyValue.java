/*
 * Computes a value on first demand: while value still holds the sentinel
 * VibrationAndNetUtils.ordinal3, getValue runs the supplier once, keeps its result and drops the
 * supplier.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements Serializable, ValueProvider {
    public Object value;
    public Supplier initializer;

    @Override
    public final Object getValue() {
        if (this.value == VibrationAndNetUtils.ordinal3) {
            Supplier supplier = this.initializer;
            supplier.getClass();
            this.value = supplier.invoke();
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Never forces initialization; an unset value yields the fixed message instead.
        if (this.value != VibrationAndNetUtils.ordinal3) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
