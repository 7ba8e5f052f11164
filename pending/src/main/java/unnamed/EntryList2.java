/*
 * A raw list that also exposes indexed items, a header, observer registration and its entries.
 */
package unnamed;

import java.util.List;

public interface EntryList2 extends List {
    ByteString getItem(int index);

    EntryHeader getHeader();

    void registerObserver(DataObserver observer);

    List getEntries();
}
