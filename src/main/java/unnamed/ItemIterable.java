/*
 * Interface for objects that supply a raw Iterator over their items.
 */
package unnamed;

import java.util.Iterator;

public interface ItemIterable {
    public Iterator iterator();
}
