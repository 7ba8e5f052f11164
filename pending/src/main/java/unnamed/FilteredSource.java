/*
 * Narrows a DataProvider delegate to class-like results. Lookups go through resolve and return
 * only ClassResult or DecodedEntry instances. Queries rewrite the filter to the class kinds and
 * keep only ContentList items. The key, entry and label sets are read straight from the delegate,
 * so the delegate field must be set before any method runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * Wraps a delegate and exposes only its class-like entries.
 *
 */
public final class FilteredSource extends LookupScope {

    public DataProvider delegate;

    @Override
    public final ResolvedEntry findMatch(CacheKey name, LookupMode lf) {

        // A null result and an entry of any other type both fall through to the final null, so
        // callers cannot tell an absent name from one that is not class-like.
        ResolvedEntry kClass = delegate.resolve(name, lf);
        if (kClass != null) {
            ClassResult classResult = (kClass instanceof ClassResult) ? (ClassResult) kClass : null;
            if (classResult != null) {
                return classResult;
            }
            else if (kClass instanceof DecodedEntry) {
                return (DecodedEntry)kClass;
            }
        }
        return null;
    }

    @Override
    public final Set keys() {

        return delegate.getTypes();
    }

    @Override
    public final Set getEntries() {

        return delegate.getKeys();
    }

    @Override
    public final Collection filterResults(DescriptorFilter filter, ValueMapper2 mapper) {

        DataProvider provider = delegate;

        // Keep only the kinds allowed by the class mask; nothing left means an empty result.
        int kindMask = DescriptorFilter.KIND_MASK & filter.kindMask;
        // The narrowed filter keeps the caller's options but only the masked kind bits.
        DescriptorFilter t = (kindMask == 0)? null : new DescriptorFilter(kindMask, filter.options);
        if (t == null) {
            return EmptyLists.INSTANCE;
        }

        Iterable classifiers = provider.queryItems(t, mapper);
        Collection result = new ArrayList();
        Iterator iterator1 = classifiers.iterator();

        while (iterator1.hasNext()) {
            Object element = iterator1.next();
            // Elements of any other type returned by the delegate are dropped.
            if ((element instanceof ContentList)) {
                result.add(element);
            }
        }

        return (Collection) result;
    }

    @Override
    public final Set getLabels() {

        return delegate.getNames();
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("Classes from ");
        sb.append(delegate);
        return sb.toString();
    }

}
