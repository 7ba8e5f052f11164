/*
 * Iterates once over the lone value of a SingleEntryMap and fails fast when the map's modification
 * count no longer matches the one the iterator holds.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Iterator over the single value of a {@link SingleEntryMap}.
 */
public final class ModCountIterator implements Iterator {
  public SingleEntryMap map;
  public int expectedModCount;
  public boolean consumed;

  public final void checkForComodification() {
    if (SingleEntryMap.modCount(map) != expectedModCount) {
      throw new ConcurrentModificationException(
          "ModCount: " + SingleEntryMap.currentModCount(map)
          + "; expected: " + expectedModCount
      );
    }
  }

  @Override
  public boolean hasNext() {
    return !consumed;
  }

  @Override
  public Object next() {
    if (!consumed) {
      // The flag is set before the check, so after a ConcurrentModificationException hasNext
      // already reports false.
      consumed = true;
      checkForComodification();
      return map.value;
    }
    ErrorHandler.noSuchElement();
    return null;
  }

  @Override
  public void remove() {
    checkForComodification();
    // Clearing the whole map removes the single entry; there is no check that next was called
    // first.
    map.clear();
  }
}
