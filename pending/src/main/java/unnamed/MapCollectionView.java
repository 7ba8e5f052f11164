/*
 * A set view over an IndexedHashMap that acts as its entry set when kind is 0 and as its key set
 * for any other kind. Reads use the map's indexOfKey lookup and valuesArray. Removals call
 * checkMutable on the map before removing by index with removeAt, and clear empties the whole map.
 * Adding is never supported, and iteration goes through a KeyIterator told which kind it serves.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** @noinspection unchecked*/
public final class MapCollectionView extends AbstractSetBase {
  public final int kind;
  public final IndexedHashMap map;

    public MapCollectionView(IndexedHashMap indexedHashMap, int i) {
        super(0);
        kind = i;
        map = indexedHashMap;
    }

  @Override
  public final boolean add(Object obj) {
        switch (kind) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

  @Override
  public final boolean addAll(Collection collection) {
        int i = kind;
        collection.getClass();
        switch (i) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

  @Override
  public final void clear() {
        // Both kinds empty the backing map itself.
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

  @Override
  public final boolean contains(Object obj) {
        switch (kind) {
            case 0:
                boolean z = false;
                // An entry is contained only when indexOfKey finds its key and Intrinsics.b
                // accepts the stored value together with the entry's value; objects that are not
                // entries are never contained.
                if ((obj instanceof Map.Entry)) {
                    Map.Entry entry = (Map.Entry) obj;
                    IndexedHashMap indexedHashMap = map;
                    indexedHashMap.getClass();
                    int h = indexedHashMap.indexOfKey(entry.getKey());
                    if (h >= 0) {
                        Object[] objArr = indexedHashMap.valuesArray;
                        objArr.getClass();
                        if (Intrinsics.b(objArr[h], entry.getValue())) {
                            z = true;
                        }
                    }
                }
                return z;
            default:
                return map.containsKey(obj);
        }
    }

  @Override
  public boolean containsAll(Collection collection) {
        switch (kind) {
            case 0:
                collection.getClass();
                // For entries the whole check is handed to containsAllEntries on the map; keys
                // fall back to the superclass implementation.
                return map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

  @Override
  public final int getSize() {
        switch (kind) {
            case 0:
                // Size comes from entryCount in both kinds, since each key has exactly one entry.
                return map.entryCount;
            default:
                return map.entryCount;
        }
    }

  @Override
  public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return map.isEmpty();
            default:
                return map.isEmpty();
        }
    }

  @Override
  public final Iterator iterator() {
        switch (kind) {
            case 0:
                map.getClass();
                // The second KeyIterator argument, 0 or 1, tells it which view it serves;
                // map.getClass only forces a null check.
                return new KeyIterator(map, 0);
            default:
                map.getClass();
                return new KeyIterator(map, 1);
        }
    }

  @Override
  public final boolean remove(Object obj) {
        switch (kind) {
            case 0:
                if (!(obj instanceof Map.Entry))
                  return false;
                Map.Entry entry = (Map.Entry) obj;
                map.getClass();
                // checkMutable runs before the lookup, so it is called even when no entry would be
                // removed.
                map.checkMutable();
                int h = map.indexOfKey(entry.getKey());
                if (h >= 0) {
                    Object[] objArr = map.valuesArray;
                    objArr.getClass();
                    // An entry is removed only if the stored value also passes Intrinsics.b
                    // against the entry's value; a matching key alone returns false.
                    if (Intrinsics.b(objArr[h], entry.getValue())) {
                        map.removeAt(h);
                        return true;
                    }
                }
                return false;
            default:
                IndexedHashMap indexedHashMap = map;
                indexedHashMap.checkMutable();
                // The key view removes by key alone, and a negative index means the key is absent.
                int h2 = indexedHashMap.indexOfKey(obj);
                if (h2 < 0)
                    return false;
                indexedHashMap.removeAt(h2);
                return true;
        }
    }

  @Override
  public final boolean removeAll(Collection collection) {
        switch (kind) {
            case 0:
                collection.getClass();
                // checkMutable is called before delegating to the superclass, so it runs even for
                // an empty collection.
                map.checkMutable();
                return super.removeAll(collection);
            default:
                collection.getClass();
                map.checkMutable();
                return super.removeAll(collection);
        }
    }

  @Override
  public final boolean retainAll(Collection collection) {
        switch (kind) {
            case 0:
                collection.getClass();
                // As in removeAll, checkMutable runs before the superclass's retainAll.
                map.checkMutable();
                return super.retainAll(collection);
            default:
                collection.getClass();
                map.checkMutable();
                return super.retainAll(collection);
        }
    }
}
