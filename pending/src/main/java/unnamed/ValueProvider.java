/*
 * Combines the rz1 and ec1 interfaces and adds a getter for a LazyViewHolder spec.
 */
package unnamed;

public interface ValueProvider extends rz1, ec1 {
    LazyViewHolder getSpec();
}
