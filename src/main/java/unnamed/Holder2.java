/*
 * Holds a single mutable ValueType reference, null until assigned.
 */
package unnamed;

public final class Holder2 {
	public ValueType value;
}
