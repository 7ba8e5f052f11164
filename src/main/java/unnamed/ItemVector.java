/*
 * Raw Vector subclass that adds no members of its own.
 */
package unnamed;

import java.util.Vector;

@SuppressWarnings("serial")
public final class ItemVector extends Vector { }
