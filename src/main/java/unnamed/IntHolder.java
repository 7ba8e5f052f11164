/*
 * A mutable single int that holders of the same reference can read and change.
 */
package unnamed;

public final class IntHolder {
    public int value;
}
