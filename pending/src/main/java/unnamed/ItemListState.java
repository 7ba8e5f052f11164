/*
 * Holds the given item collection, which must not be null, and a mutable result list that starts
 * as ir1.listWith(ItemDefaults.INITIAL).
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ItemListState {
    public ItemListState(Collection collection) {
        collection.getClass();
        this.items = collection;
        this.result = ir1.listWith(ItemDefaults.INITIAL);
    }

    public final Collection items;
    public List result;
}
