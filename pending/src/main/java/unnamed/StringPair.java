/*
 * Immutable pair of two strings with value-based equality; concat joins first and second in that
 * order.
 */
package unnamed;

public final class StringPair extends CamConstants {

    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        super(29);
        this.first = first;
        this.second = second;
    }

    @Override
    public String concat() {
        return this.first + this.second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringPair)) {
            return false;
        }
        StringPair otherPair = (StringPair) other;
        return EqualityUtils.areEqual(this.first, otherPair.first) && EqualityUtils.areEqual(this.second, otherPair.second);
    }

    @Override
    public int hashCode() {
        // hashCode is called on both strings directly, so a null field throws
        // NullPointerException. For example, "a" and "b" hash to 97*31+98 = 3105.
        return (this.first.hashCode() * 31) + this.second.hashCode();
    }
}
