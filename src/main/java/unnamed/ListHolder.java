/*
 * Holds a linked list of items and a two-byte static buffer shared by all instances.
 */
package unnamed;

import java.util.LinkedList;

public final class ListHolder {
    public LinkedList items;

    public static final byte[] scratch = new byte[2];
}
