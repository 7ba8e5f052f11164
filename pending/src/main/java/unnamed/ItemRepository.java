/*
 * Declares queries that return untyped collections, selected by a type, by a filter plus a type,
 * for all of a type, or by a parent.
 */
package unnamed;

import java.util.Collection;

public interface ItemRepository {
    Collection queryByType(ClassResult type);

    Collection queryByFilter(CacheKey filter, ClassResult type);

    Collection queryAll(ClassResult type);

    Collection queryChildren(ClassResult parent);
}
