/*
 * Combines the streaming, listing and conversion contracts and adds access to the items and a
 * readiness flag.
 */
package unnamed;

import java.util.List;

public interface ContentList extends StreamingController, Listable, Converter {
    List getItems();

    boolean isReady();
}
