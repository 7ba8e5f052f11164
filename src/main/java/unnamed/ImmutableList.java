/*
 * Read-only, random-access list base. A subclass supplies size and get, and the lookups, equality,
 * hashing, iteration and sublists here are all built on those two. The index-based add, addAll,
 * remove and set throw UnsupportedOperationException. Factories that build an array pass it
 * through checkNoNulls and map length zero to the shared empty list.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * One iterator over the empty list, shared by every empty list so that listIterator allocates
     * nothing for them.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR;

    static {
        ImmutableListIterator it = new ImmutableListIterator(ArrayImmutableList.EMPTY, 0);
        EMPTY_ITERATOR = it;
    }

    public static ArrayImmutableList createFromArray(int size, Object[] contents) {
        // Size 0 returns the shared EMPTY. Otherwise the given array is handed on as is, which is
        // why copyOfArray clones before calling.
        if (size == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ArrayImmutableList(size, contents);
    }

    public static ArgsBuilder builder() {
        return new ArgsBuilder(4);
    }

    public static ImmutableList copyOf(Collection elements) {
        // An immutable collection converts through asImmutableList. Only when isPartial reports
        // true is it copied into a fresh array; otherwise it is returned with no copy.
        if (elements instanceof ImmutableCollectionBase) {
            ImmutableList list = ((ImmutableCollectionBase) elements).asImmutableList();
            if (list.isPartial()) {
                Object[] array = list.toArray(ImmutableCollectionBase.EMPTY_ARRAY);
                return createFromArray(array.length, array);
            }
            return list;
        }
        // toArray gives an array the collection does not keep, so it can be wrapped without
        // cloning.
        Object[] array2 = elements.toArray();
        FileSizeChecker.checkNoNulls(array2.length, array2);
        return createFromArray(array2.length, array2);
    }

    public static ArrayImmutableList copyOfArray(Object[] src) {
        if (src.length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        // Cloned so later writes to src do not show through the list.
        Object[] copy = src.clone();
        FileSizeChecker.checkNoNulls(copy.length, copy);
        return createFromArray(copy.length, copy);
    }

    public static ArrayImmutableList of(Long element1, Long element2, Long element3, Long element4, Long element5) {
        Object[] array = {element1, element2, element3, element4, element5};
        FileSizeChecker.checkNoNulls(5, array);
        return createFromArray(5, array);
    }

    public static ArrayImmutableList of(Object element1) {
        Object[] array = {element1};
        FileSizeChecker.checkNoNulls(1, array);
        return createFromArray(1, array);
    }

    public static ArrayImmutableList of(Object element1, Object element2) {
        Object[] array = {element1, element2};
        FileSizeChecker.checkNoNulls(2, array);
        return createFromArray(2, array);
    }

    public static ArrayImmutableList sortedCopyOf(ComparatorBase comparator, AbstractCollection abstractCollection) {
        comparator.getClass();
        Object[] tArr = (abstractCollection == null
                ? CollectionUtil.toList(abstractCollection)
                : abstractCollection).toArray();
        FileSizeChecker.checkNoNulls(tArr.length, tArr);
        // Arrays.sort on objects is stable, so elements the comparator ranks equal keep their
        // input order.
        Arrays.sort(tArr, comparator);
        return ImmutableList.createFromArray(tArr.length, tArr);
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any List with equal elements in the same order, whatever its class, as the List
        // contract asks.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index; others are walked with an iterator.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectChecks.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator otherIt = list.iterator();
        while (it.hasNext()) {
            if (!otherIt.hasNext() || !ObjectChecks.equal(it.next(), otherIt.next())) {
                return false;
            }
        }
        // Any leftover element in the other list makes the lists unequal.
        return !otherIt.hasNext();
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    /**
     * Copies the elements into dst starting at offset and returns the next free index. For
     * example, offset=2 and size 3 write slots 2..4 and return 5.
     */
    @Override
    public int copyIntoArray(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // The double negation cancels, leaving the List hash 31*hash + element hash. For
            // Integer elements 1 and 2 that gives 31*1+1=32, then 31*32+2=994.
            hash = ~(~(get(i).hashCode() + (hash * 31)));
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        int size;
        // A null argument, or an empty list, gives -1 without scanning.
        if (obj == null || (size = size()) <= 0) {
            return -1;
        }
        int i = 0;
        while (true) {
            if (obj.equals(get(i))) {
                return i;
            }
            i++;
            if (i >= size) {
                return -1;
            }
        }
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj != null) {
            // Scans from the end, so the highest matching index wins.
            for (int size = size() - 1; size >= 0; size--) {
                if (obj.equals(get(size))) {
                    return size;
                }
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        // i is checked as a position against size, not as an element index.
        FileSizeChecker.checkPositionIndex(i, size());
        // Empty lists get the shared iterator, whatever i passed the check.
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Example with size 5: (0,5) returns this list, (2,2) returns EMPTY, and (1,4) returns a
        // view starting at 1 with length 3.
        FileSizeChecker.checkRangeIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length != 0) {
            return new ImmutableSubList(this, fromIndex, length);
        }
        return ArrayImmutableList.EMPTY;
    }
}
