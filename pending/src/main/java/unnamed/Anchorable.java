/*
 * Marker interface that adds no members of its own to BaseAnchorable.
 */
package unnamed;

public interface Anchorable extends BaseAnchorable {

}
