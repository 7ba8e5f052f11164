/*
 * Mutable holder for a single int count, which starts at 0.
 */
package unnamed;

public final class Counter {
    public int count;
}
