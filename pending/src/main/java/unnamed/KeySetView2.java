/*
 * Set view whose elements are the entries of a MultiMapSource's backing map. Membership and size
 * come from that map, and iteration from a MultimapIterator. Removal deletes a key's whole
 * collection from the owner's map and keeps the owner's totalSize in step. Bulk removal and
 * retention try the base implementation first and fall back to per-element work if it throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class KeySetView2 extends AbstractSetBase
{
    public final MultiMapSource map;

    public KeySetView2(final MultiMapSource multimap) {
        super();
        this.map = multimap;
    }
    
    @Override
    public void clear() {
        this.map.clear();
    }
    
    @Override
    public boolean contains(final Object o) {
        // Lookups that the entry set rejects with ClassCastException or NullPointerException count
        // as not contained, so odd arguments yield false instead of an exception.
        final Collection entries = this.map.map.entrySet();
        entries.getClass();
        try {
            return entries.contains(o);
        }
        catch (final ClassCastException ignored) {
            return false;
        }
        catch (final NullPointerException ex) {
            return false;
        }
    }
    
    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }
    
    @Override
    public Iterator iterator() {
        return new MultimapIterator(this.map);
    }
    
    @Override
    public boolean remove(final Object o) {
        // Only a contained entry goes on. Its key's collection is taken out of the owner's map,
        // emptied, and its size subtracted from totalSize, so a key holding 3 values lowers
        // totalSize by 3. The result is true once the entry was contained, even if the removal
        // lookup failed.
        if (!this.contains(o)) {
            return false;
        }
        final Map.Entry entry = (Map.Entry)o;
        Objects.requireNonNull(entry);
        final ListOwner owner = this.map.owner;
        final Object key = entry.getKey();
        final Map map = owner.map;
        map.getClass();
        Collection<?> collection;
        try {
            collection = (Collection<?>)map.remove(key);
        }
        catch (final ClassCastException ignored) {
            collection = null;
        }
        catch (final NullPointerException ex) {
            collection = null;
        }
        if (collection != null) {
            final int size = collection.size();
            collection.clear();
            owner.totalSize -= size;
        }
        return true;
    }
    
    @Override
    public boolean removeAll(final Collection collection) {
        try {
            // getClass() makes a null argument throw NullPointerException before the base call.
            collection.getClass();
            return super.removeAll((Collection<?>)collection);
        }
        catch (final UnsupportedOperationException ex) {
            // Fall back to removing the entries one by one.
            final Iterator iterator = collection.iterator();
            boolean b = false;
            while (iterator.hasNext()) {
                // Accumulates with |= so the result is true if any single removal changed the set.
                b |= this.remove(iterator.next());
            }
            return b;
        }
    }
    
    @Override
    public boolean retainAll(final Collection collection) {
        try {
            collection.getClass();
            return super.retainAll((Collection<?>)collection);
        }
        catch (final UnsupportedOperationException ex) {
            // Fall back to retaining the keys of the matching entries.
            final int size = collection.size();
            int size2;
            if (size < 3) {
                Assertions.checkNotNegative(size, "expectedSize");
                size2 = size + 1;
            }
            else if (size < 1073741824) {
                size2 = (int)Math.ceil(size / 0.75);
            }
            else {
                size2 = Integer.MAX_VALUE;
            }
            final HashSet set = new HashSet(size2);
            for (final Object next : collection) {
                // Keeps only arguments that are contained entries and collects their keys.
                if (this.contains(next) && next instanceof Map.Entry) {
                    set.add(((Map.Entry)next).getKey());
                }
            }
            // The collected keys are retained through the map's own key set, and its result is
            // returned.
            return this.map.keySet().retainAll((Collection<?>)set);
        }
    }
    
    @Override
    public final int size() {
        return this.map.map.size();
    }
}
