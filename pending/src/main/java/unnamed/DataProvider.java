/*
 * Lookup contract keyed by a CacheKey and a LookupMode, with set accessors and a filtered query.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface DataProvider {
    StreamingController resolve(CacheKey name, LookupMode location);

    Collection loadItems(CacheKey name, LookupMode location);

    /**
     * Interface fields are implicitly public static final, so this is one shared constant.
     */
    TypeUtil DEFAULT_PROVIDER = TypeUtil.DEFAULT;

    Collection loadEntries(CacheKey name, LookupMode location);

    Set getTypes();

    Set getKeys();

    Collection queryItems(DescriptorFilter filter, ValueMapper2 nameFilter);

    Set getNames();
}
