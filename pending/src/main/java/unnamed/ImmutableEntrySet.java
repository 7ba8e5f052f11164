/*
 * A read-only set of an array-backed map's entries. Membership is checked by looking the entry's
 * key up in the map. Iteration and array copying go through the list view that createAsList builds
 * over the same entries.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {

	public final transient ArrayBackedMap map;
	public final transient Object[] entries;
	public final transient int size;

	public ImmutableEntrySet(ArrayBackedMap map, Object[] objArr, int size) {
		this.map = map;
		this.entries = objArr;
		this.size = size;
	}

	@Override
	public final boolean contains(Object obj) {
		if (obj instanceof Map.Entry) {
			Map.Entry entry = (Map.Entry) obj;
			Object value = entry.getKey();
			Object value2 = entry.getValue();
			// An entry matches only when its value is non-null and equals what the map returns for
			// its key. Any other object returns false.
			if (value2 != null && value2.equals(this.map.get(value))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int copyIntoArray(int i, Object[] objArr) {
		return asList().copyIntoArray(i, objArr);
	}

	@Override
	public final boolean isPartialView() {
		return true;
	}

	@Override
	public final int size() {
		return this.size;
	}

	@Override
	public final yo1 createAsList() {
		return new EntryListView(this);
	}

	@Override
	public final ReadOnlyIterator iterator() {
		return asList().listIterator(0);
	}
}
