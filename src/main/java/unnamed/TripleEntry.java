/*
 * Holds three values and builds a duplicate-key error, with first as the key and second and third
 * as its conflicting values.
 */
package unnamed;

public final class TripleEntry {
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleEntry(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final IllegalArgumentException duplicateKeyException() {
        // Example: first k, second 1, third 2 gives "Multiple entries with same key: k=1 and k=2".
        return new IllegalArgumentException("Multiple entries with same key: " + this.first + "=" + this.second + " and " + this.first + "=" + this.third);
    }
}
