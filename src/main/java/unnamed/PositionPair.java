/*
 * Mutable holder of a start and an end value.
 */
package unnamed;

public final class PositionPair {
	public long start, end;
}
