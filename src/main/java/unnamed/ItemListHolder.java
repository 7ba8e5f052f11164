/*
 * Mutable wrapper around one raw ArrayList field, items, with no logic.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder
{
    public ArrayList items;
}
