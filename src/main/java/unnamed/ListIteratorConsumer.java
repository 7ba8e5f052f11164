/*
 * Callback with one method that is handed a ListIterator to work through.
 */
package unnamed;

import java.util.ListIterator;

public interface ListIteratorConsumer {
    void process(ListIterator listIterator);
}
