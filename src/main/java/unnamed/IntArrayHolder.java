/*
 * A mutable int array paired with a count, neither checked against the other.
 */
package unnamed;

public final class IntArrayHolder {
    public int count;
    public int[] values;
}
