/*
 * A BaseValue wrapping a mutable list of elements, with equality, hash and string form all taken
 * from that list.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValue extends BaseValue {
    public ArrayList elements;

    /**
     * Two ArrayValues are equal when their lists hold equal elements in the same order; BaseValue
     * state plays no part.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ArrayValue && this.elements.equals(((ArrayValue)o).elements)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final String toString() {
        return "ArrayValue(" + this.elements + ")";
    }
}
