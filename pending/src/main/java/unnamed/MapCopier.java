/*
 * Builds a new holder whose map has the same keys in the same iteration order. Each
 * JavaTypeQualifiers value is rebuilt with the same nullability, mutability and definitelyNotNull,
 * and with true as the fourth argument. The source map and its values are left unchanged.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapCopier {
    public LinkedHashMap map;

    public final MapCopier copyWithReadOnlyValues() {
        LinkedHashMap source = this.map;
        // The new map's capacity is derived from the source size through
        // CollectionSorter.mapCapacity.
        LinkedHashMap copy = new LinkedHashMap(CollectionSorter.mapCapacity(source.size()));
        Iterator iterator = source.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            // Every value must be a non-null JavaTypeQualifiers: any other type fails the cast,
            // and null fails on the field reads below.
            JavaTypeQualifiers qualifiers = (JavaTypeQualifiers) entry.getValue();
            Nullability nullability = qualifiers.nullability;
            Mutability mutability = qualifiers.mutability;
            boolean definitelyNotNull = qualifiers.definitelyNotNull;
            copy.put(key, new JavaTypeQualifiers(nullability, mutability, definitelyNotNull, true));
        }

        MapCopier holderWrapper = new MapCopier();
        holderWrapper.map = copy;
        // The fence keeps the store of map ordered before any later store that hands holderWrapper
        // to other code.
        VarHandle.storeStoreFence();
        return holderWrapper;
    }
}
