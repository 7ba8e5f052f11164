/*
 * LazyMapProvider computes a value chosen by the kind fixed at construction. Kinds 0 and 1 check
 * the owner's members for null and produce lists. Any other kind builds a map from each class name
 * in the owner's parts to itself or to its multifile facade. The owner field must be set before
 * compute runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LazyMapProvider implements ValueProvider {
    public final int kind;
    /**
     * Every branch of compute dereferences this field, so a null owner throws
     * NullPointerException.
     */
    public PackagePartsHolder owner;

    public LazyMapProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object compute() {
        // Kind 0 and kind 1 build their lists from empty input. Their getClass() calls only throw
        // on null references.
        switch (this.kind) {
            case 0: {
                PackagePartsHolder ref = this.owner;
                PackageFinder finder = ((ComponentSet) ref.context.components).finder;
                String packageName = ref.packageInfo.fqName.value;
                finder.getClass();
                packageName.getClass();
                return CollectionSorter.sort(new ArrayList<>());
            }
            case 1:
                this.owner.resolver.getClass();
                return new ArrayList(CollectionSizes.sizeOrDefault(EmptyLists.INSTANCE));
            default:
                // Each call builds a new map, so nothing is kept between calls.
                Map result = new HashMap();
                // Keys are cast to String and values to ClassHeader below, so entries of other
                // types throw ClassCastException.
                Map parts = (Map) UtilityHelpers.getValue(this.owner.partsLazy, PackagePartsHolder.delegatedProperties[0]);
                for (Map.Entry entry : (Set<Map.Entry>) parts.entrySet()) {
                    String key = (String) entry.getKey();
                    ClassHeader value = (ClassHeader) entry.getValue();
                    InternalClassName className = InternalClassName.fromInternal(key);
                    ConnectionManager connectionManager = value.metadata;

                    HeaderKind headerKind = (HeaderKind) connectionManager.listeners;
                    int ordinal = headerKind.ordinal();

                    // Ordinal 2 maps a class to itself. Ordinal 5 maps it to its facade, but only
                    // for MULTIFILE_CLASS_PART headers that have a facade name. All other kinds
                    // are left out of the map.
                    if (ordinal != 2) {
                        if (ordinal != 5) {
                            continue;
                        }
                        String facadeName = headerKind == HeaderKind.MULTIFILE_CLASS_PART ? (String) connectionManager.networkReceiver : null;
                        if (facadeName == null) {
                            continue;
                        }
                        // For example, a part keyed "p/FooKt__A" with facade "p/FooKt" yields the
                        // entry p/FooKt__A to p/FooKt.
                        result.put(className, InternalClassName.fromInternal(facadeName));
                    } else {
                        result.put(className, className);
                    }
                }
                // A parts map that is empty or has only skipped kinds gives an empty map.
                return result;
        }
    }
}
