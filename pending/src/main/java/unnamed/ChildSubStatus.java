/*
 * Extends TypeDescriptors with a public, mutable reference to a parent TypeDescriptors.
 */
package unnamed;

public final class ChildSubStatus extends TypeDescriptors {
    public TypeDescriptors parent;
}
