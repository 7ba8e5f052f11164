/*
 * Immutable pair of two possibly null values, compared and hashed by both elements in order and
 * printed as (first, second).
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair2)) return false;
        Pair2 another = (Pair2) other;
        // areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.first, another.first)) {
            return false;
        }

        return Intrinsics.areEqual(this.second, another.second);
    }

    @Override
    public final int hashCode() {
        // Null counts as 0. If first hashes to 1 and second to 2, the result is 1 × 31 + 2 = 33.
        int result = this.first == null ? 0 : this.first.hashCode();
        result *= 31;
        return result + (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
