/*
 * Mutable holder of two ints, a range start and end.
 */
package unnamed;

public final class IntPair
{
    public int rangeStart;
    public int rangeEnd;
}
