/*
 * Maps a node object to an Iterable of its children.
 */
package unnamed;

public interface ChildrenProvider {
    Iterable children(Object node);
}
