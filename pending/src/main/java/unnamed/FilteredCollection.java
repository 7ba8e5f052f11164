/*
 * Wraps another Annotations source and exposes only entries whose FqName passes condition. Lookups
 * test condition first and go to source only on a true result. isEmpty and iterator walk source's
 * ServiceLocator entries and keep those whose storage name is non-null and accepted. Both source
 * and condition must be assigned before any call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FilteredCollection implements Annotations {
    public Annotations source;

    public Condition condition;


    @Override
    public final boolean accepts(FqName fqName) {
        // getClass() here only forces a NullPointerException for a null name before condition
        // runs.
        fqName.getClass();

        if ((Boolean)condition.invoke(fqName) == true) {
            return ((Annotations)source).accepts(fqName);
        }
        else {
            return false;
        }
    }


    @Override
    public final ServiceLocator find(FqName fqName) {
        fqName.getClass();
        
        if ((Boolean)condition.invoke(fqName) == true) {
            return source.find(fqName);
        }
        
        return null;
    }


    @Override
    public final boolean isEmpty() {
        Iterable<ServiceLocator> items = source;

        boolean hasMatchingStorage = false;

        // An empty Collection source skips the scan. Otherwise the result is true only when no
        // entry has a non-null storage name that condition accepts.
        if (items instanceof Collection && ((Collection)items).isEmpty() == true) {
            return true;
        }
        
        for (ServiceLocator member : items) {
            FqName fqName = member.getStorage();
            if (fqName != null && (Boolean)condition.invoke(fqName) == true) {
                hasMatchingStorage = true;
                break;
            }
        }
        return !hasMatchingStorage;
    }


    @Override
    public final Iterator<ServiceLocator> iterator() {
        Iterable<ServiceLocator> items = source;

        // Matches are gathered into a new list, so the returned iterator walks that list rather
        // than source.
        ArrayList<ServiceLocator> results = new ArrayList<ServiceLocator>();
        for (ServiceLocator item : items) {
            ServiceLocator srcItem = item;
            FqName fqName = srcItem.getStorage();
            if(fqName != null && (Boolean)condition.invoke(fqName) == true) {
                results.add(srcItem);
            }
        }

        return results.iterator();
    }
}
