/*
 * Holds a mutable short, boxing it through getValue and basing equality and hash on that value
 * alone, so two holders with the same short are equal.
 */
package unnamed;

public final class ShortHolder extends NamedValue2 {
    public short value;

    @Override
    public final Object getValue() {
        return Short.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortHolder)) {
            return false;
        }
        ShortHolder shortHolder = (ShortHolder) obj;
        short thisValue = this.value;
        short otherValue = shortHolder.value;
        return thisValue == otherValue;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }
}
