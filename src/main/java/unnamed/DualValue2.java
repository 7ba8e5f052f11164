/*
 * Holds two strings whose equality, hash and text form depend on kind, which is fixed at
 * construction. Kind 0 acts as a value pair, kind 1 only changes toString to first=second, and
 * every other kind keeps Object's identity-based behaviour.
 */
package unnamed;

public final class DualValue2 {
    public String first;
    public String second;
    public final int kind;

    public DualValue2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(final Object other) {
        switch (kind) {
            case 0:
                // A kind 0 pair equals only another kind 0 pair whose first and second strings are
                // equal, with null matching only null.
                if (other instanceof DualValue2 && ((DualValue2) other).kind == 0) {
                    final DualValue2 pair = (DualValue2) other;
                    final Object pairFirst = pair.first;
                    if (pairFirst == this.first || pairFirst != null && pairFirst.equals(this.first)) {
                        final Object pairSecond = pair.second;
                        if (pairSecond == this.second || pairSecond != null && pairSecond.equals(this.second)) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                int firstHash = this.first == null ? 0 : this.first.hashCode();
                int secondHash = this.second != null ? this.second.hashCode() : 0;
                // Because XOR is symmetric, (a, b) and (b, a) hash alike, and a pair of two equal
                // strings hashes to 0.
                return firstHash ^ secondHash;
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "Pair{" + this.first + " " + this.second + "}";
            case 1:
                // For kind 1, first must not be null, because the StringBuilder constructor throws
                // on a null String; a null second prints as null.
                StringBuilder builder = new StringBuilder(this.first);
                builder.append("=");
                builder.append(this.second);
                return builder.toString();
            default: return super.toString();
        }
    }
}
