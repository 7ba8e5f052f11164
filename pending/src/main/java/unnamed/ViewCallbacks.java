/*
 * Marker interface that adds no members to TypeDescriptor.
 */
package unnamed;

public interface ViewCallbacks extends TypeDescriptor {
}
