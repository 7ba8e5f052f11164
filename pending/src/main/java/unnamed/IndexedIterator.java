/*
 * Iterates an IndexedMap's keys or values, or an IndexedSet's elements, by index up to the size
 * seen at construction, allowing one remove after each next.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
	public int index;

	// 0 and 1 read from an IndexedMap, 2 from an IndexedSet
	public int kind;
	public int size;
	public Object source;
	public boolean canRemove;

	public IndexedIterator(int size) {
		this.size = size;
	}

	public IndexedIterator(IndexedMap map, int type) {
		this(map.size);
		kind = type;
		source = map;
	}

	public IndexedIterator(IndexedSet set) {
		this(set.size);
		kind = 2;
		source = set;
	}

	@Override
	public final boolean hasNext() {
		return index < size;
	}

	@Override
	public final Object next() {
		if (!hasNext()) {
			ErrorHandler.reportNoSuchElement();
			return null;
		}

		int i = index;
		Object r = switch (kind) {
			case 0 -> ((IndexedMap) source).keyAt(i);
			case 1 -> ((IndexedMap) source).valueAt(i);
			default -> ((IndexedSet) source).elements[i];
		};
		index = i + 1;
		canRemove = true;
		return r;
	}

	@Override
	public final void remove() {
		if (!canRemove) {
			DebugLog.reportIllegalState();
			return;
		}

		// Stepping index back and shrinking size keep the iteration aligned with the source after
		// one entry leaves it.
		index = --index;
		switch (kind) {
			case 0 -> ((IndexedMap) source).removeAt(index);
			case 1 -> ((IndexedMap) source).removeAt(index);
			default -> ((IndexedSet) source).removeAt(index);
		}
		size = --size;
		canRemove = false;
	}
}
