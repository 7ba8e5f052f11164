/*
 * Holds one public boolean, exposed boxed through getValue, with equality and hash based only on
 * that field, so two instances are equal whenever their flags match.
 */
package unnamed;

public final class BooleanValue2 extends NamedValue2 {
    public boolean value;

    public BooleanValue2() {
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanValue2)) {
            return false;
        }

        BooleanValue2 another = (BooleanValue2) other;
        return value == another.value;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(value);
    }
}
