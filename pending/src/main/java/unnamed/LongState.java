/*
 * Long-valued NamedValue2 that compares and hashes by its value alone; getValue boxes the value
 * into a fresh LongHolder on each call.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LongState extends NamedValue2
{
    public long value;

    @Override
    public final Object getValue() {
        final long value = this.value;
        final LongHolder holder = new LongHolder();
        holder.value = value;
        // The store-store fence orders the holder's field write before the holder is handed to the
        // caller.
        VarHandle.storeStoreFence();
        return holder;
    }

    public final boolean equals(final Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof LongState)) {
            return false;
        }
        final LongState longState = (LongState)value;
        return this.value == longState.value;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }
}
