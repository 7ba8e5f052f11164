/*
 * Data block created by passing 6 to the base constructor, whose LinkedHashMap payload starts with
 * a copy of another block's entries in their order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedHashMapCopy extends BaseDataBlock {

    public LinkedHashMapCopy(BaseDataBlock chunk)
    {
        super(6);
        ((LinkedHashMap)this.payload).putAll((LinkedHashMap) chunk.payload);
    }
}
