/*
 * A value type with no fields: every Signature2 equals every other, and all share one constant
 * hash code. Loading the class calls MathUtil.toKey for 0 through 3.
 */
package unnamed;

public final class Signature2 {
    static {
        MathUtil.toKey(0);
        MathUtil.toKey(1);
        MathUtil.toKey(2);
        MathUtil.toKey(3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Signature2)) return false;
        int base = MathUtil.SDK_INT;
        return true;
    }

    @Override
    public final int hashCode() {
        return ((16337 + 0) * 31 + 0) * 31;
    }
}
