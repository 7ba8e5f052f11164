/*
 * Final subclass of Intrinsics with no members of its own.
 */
package unnamed;

public final class StubSubclass extends Intrinsics {
}
