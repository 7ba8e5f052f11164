/*
 * A single shared sequence holding no state: it returns itself as its iterable view and always
 * hands out the shared EmptyElementIterator instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements ElementSequence, Countable {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final ElementSequence asIterable() {
      return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
      return EmptyElementIterator.INSTANCE;
    }
}
