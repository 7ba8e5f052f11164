/*
 * Presents a map's entries as an immutable set. Iteration, copying and the list view come from the
 * prebuilt entry list, size comes from the map, and membership is checked by a key lookup.
 */
package unnamed;

public final class ImmutableMapEntrySet extends ImmutableSetBase {

  public final transient ImmutableMapBase map;
  public final transient ImmutableSubArray entryList;

  public ImmutableMapEntrySet(ImmutableMapBase immutableMapBase, ImmutableSubArray immutableSubArray) {
    this.map = immutableMapBase;
    this.entryList = immutableSubArray;
  }

  @Override
  public final boolean contains(Object obj) {
    if (!(obj instanceof java.util.Map.Entry)) {
      return false;
    }
    java.util.Map.Entry entry = (java.util.Map.Entry) obj;
    // An entry is a member only if the map holds a non-null value for its key that equals the
    // entry's value; non-entries are never members.
    Object value = map.get(entry.getKey());
    return value != null && value.equals(entry.getValue());
  }

  @Override
  public final ImmutableList asList() {
    return this.entryList;
  }

  @Override
  public final int copyIntoArray(int i, Object[] objArr) {
    return this.entryList.copyIntoArray(i, objArr);
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final ReadOnlyIterator iterator() {
    return this.entryList.listIterator(0);
  }

  @Override
  public final int size() {
    return this.map.size;
  }
}
