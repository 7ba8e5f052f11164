/*
 * Exposes the values of an ArrayMap as a Collection that supports lookup, iteration and removal
 * but not insertion. Every call reads or changes the shared map field directly, so changes made
 * through this view go straight into the map, and the map must be set before any method is called.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * {@link Collection} implementation that delegates to a {@link ArrayMap}.
 **/
public final class ArrayMapCollection implements Collection {
    public ArrayMap map;

    @Override 
    public boolean add(Object object) {
   	 // Insertion is rejected because a value cannot be added without a key.
   	 throw new UnsupportedOperationException();
   }

   @Override 
   public boolean addAll(Collection collection) {
   	 throw new UnsupportedOperationException();
   }

   @Override 
   public void clear() {
       map.clear();
   }

   @Override 
   public boolean contains(Object object) {
       // Matching is by value, not key, through indexOfValue.
       return map.indexOfValue(object) >= 0;
   }

   @Override 
   public boolean containsAll(Collection collection) {
       // An empty argument collection returns true.
       Iterator iterator = collection.iterator();
       while (iterator.hasNext()) {
           if (!contains(iterator.next())) {
               return false;
           }
       }
       return true;
   }

   @Override 
   public boolean isEmpty() {
       return map.isEmpty();
   }

   @Override 
   public Iterator iterator() {
       return new IndexedIterator(map, 1);
   }

   @Override 
   public boolean remove(Object object) {
       int indexOf = map.indexOfValue(object);
       if (indexOf >= 0) {
           map.removeAt(indexOf);
           return true;
       }
       return false;
   }

   @Override 
   public boolean removeAll(Collection collection) {
		boolean removed = false;
		// After a removal, i and n both step back, so the same index is checked again with the
		// value that is now there. Example: values [a, b, c] and argument {a, b} remove a at index
		// 0, then b at index 0 again, keep c, and return true.
		for (int i = 0, n = map.size; i < n; i++) {
			if (collection.contains(map.valueAt(i))) {
				map.removeAt(i);
				i--;
				n--;
				removed = true;
			}
		}
		return removed;
   }

   @Override 
   public boolean retainAll(Collection collection) {
		boolean removed = false;
		for (int i = 0, n = map.size; i < n; i++) {
			// This is the inverse test of removeAll, with the same step-back handling after each
			// removal.
			if (!collection.contains(map.valueAt(i))) {
				map.removeAt(i);
				i--;
				n--;
				removed = true;
			}
		}
		return removed;
   }

   @Override 
   public int size() {
       return map.size;
   }

   @Override 
   public Object[] toArray() {
       CompactMap compactMap = map;
       Object[] objectArray = new Object[compactMap.size];
       for (int i = 0; i < objectArray.length; i++) {
           objectArray[i] = compactMap.valueAt(i);
       }
       return objectArray;
   }

   @Override 
   public Object[] toArray(Object[] objectArray) {
       return map.toArrayHelper(1, objectArray);
   }
}
