/*
 * Accepts non-null objects, or when kind is 0, map entries whose key is non-null.
 */
package unnamed;

import java.util.Map;

public final class NonNullFilter implements ObjectFilter {
    public final int kind;

    public NonNullFilter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(final Object o) {
        switch (kind) {
            default:
                return o != null;
            case 0:
                // With kind 0 the input must be a Map.Entry, or the cast throws
                // ClassCastException.
                return ((Map.Entry)o).getKey() != null;
        }
    }
}
