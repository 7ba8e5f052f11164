/*
 * Adds an item list and block settings to BaseDataBlock; the constructor only forwards tag and
 * external.
 */
package unnamed;

import java.util.ArrayList;

public final class ZipDataBlock extends BaseDataBlock {
    public ArrayList items;

    public BlockSettings parameters;

    public ZipDataBlock(int tag, Object external) {
        super(tag, external);
    }
}
