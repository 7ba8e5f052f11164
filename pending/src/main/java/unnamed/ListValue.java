/*
 * A data block whose payload is treated as a List and exposed as a KeyframeFloatAnimation built
 * over that list.
 */
package unnamed;

import java.util.List;

public final class ListValue extends BaseDataBlock {
    public ListValue(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final KeyframeFloatAnimation getMediaSource() {
        return new KeyframeFloatAnimation((List) this.payload);
    }
}
