/*
 * Enumeration with no elements, shared as one instance: hasMoreElements is always false, and
 * nextElement always throws NoSuchElementException.
 */
package unnamed;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class EmptyEnumeration implements Enumeration {
    public static final EmptyEnumeration INSTANCE = new EmptyEnumeration();

    @Override
    public boolean hasMoreElements() {
        return false;
    }

    @Override
    public Object nextElement() {
        throw new NoSuchElementException();
    }
}
