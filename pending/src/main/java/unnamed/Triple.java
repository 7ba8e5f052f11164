/*
 * Bundles three values of any type into one immutable, serializable value, with equality, hashing
 * and a parenthesized text form all based on the three components.
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * first, second and third are compared null-tolerantly, here and in hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Triple)) return false;
        Triple triple = (Triple) o;
        return ir1.b(first, triple.first)
                && ir1.b(second, triple.second)
                && ir1.b(third, triple.third);
    }

    @Override
    public final int hashCode() {
        int result = first == null ? 0 : first.hashCode();
        // Each step multiplies the running hash by 31 before adding the next component, so
        // Integers (1, 2, 3) give (1*31+2)*31+3 = 1026.
        result = 31 * result + (second == null ? 0 : second.hashCode());
        result = 31 * result + (third == null ? 0 : third.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null component as "null".
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
