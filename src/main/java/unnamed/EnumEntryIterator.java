/*
 * Walks the list with a forward-only cursor; one pass uses it up.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Iterates over an enum's entries in declaration order. */
public final class EnumEntryIterator implements Iterator {
    public final List entries;
    public int index;

    public EnumEntryIterator(List entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return index < entries.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads at the cursor, then advances it: a list of size 3 yields indexes 0, 1 and 2, then
        // throws.
        return entries.get(index++);
    }
}
