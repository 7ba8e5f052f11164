/*
 * Wraps an iterator of map entries and yields each entry's value; a non-entry element fails the
 * cast.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator extends IteratorWrapper {
    @Override
    public Object transform(Object object) {
        return ((Map.Entry<?, ?>) object).getValue();
    }

    public ValueIterator(Iterator<?> iterator) {
        super(iterator);
    }
}
