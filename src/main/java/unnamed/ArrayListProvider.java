/*
 * Supplier that returns a new ArrayList with initial capacity 2 on every get call, so callers
 * never share a list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListProvider implements ValueProvider2, Serializable {
    @Override
    public final Object get() {
        return new ArrayList(2);
    }
}
