/*
 * A NestedList that also carries the RandomAccess marker, so generic list code may choose
 * index-based access. Construction passes everything straight to NestedList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessNestedList extends NestedList implements RandomAccess {
    public RandomAccessNestedList(ListOwner owner, Object item, List children, NestedList parent) {
        super(owner, item, children, parent);
    }
}
