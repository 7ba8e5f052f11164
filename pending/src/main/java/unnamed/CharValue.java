/*
 * Wraps one public, mutable char. Equality and hash depend only on that char, and getValue returns
 * it boxed as a Character.
 */
package unnamed;

public final class CharValue extends NamedValue2 {
    public char value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CharValue)) {
            return false;
        }
        return this.value == ((CharValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Character.hashCode(this.value);
    }
}
