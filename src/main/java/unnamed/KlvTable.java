package unnamed;

import java.util.ArrayList;

/**
 * A clip's KLV packet table (NRT KlvPacketTable): the packets (KlvTextItem) in frame order. At
 * 50 frames per second and above the timecode counts frame pairs, so a packet's frame is set to
 * the pair it falls in.
 */
public final class KlvTable {
    public final boolean lowFrameRate;
    public final ArrayList packets = new ArrayList();

    public KlvTable(boolean lowFrameRate) {
        this.lowFrameRate = lowFrameRate;
    }

    public final ArrayList getItems() {
        return this.packets;
    }

    /**
     * Below 50 frames per second the frame stays. Above, it becomes the first frame of its pair,
     * or with lastOfPair the second: 5 gives 4, or 5.
     */
    public final int normalizeFrame(int frame, boolean lastOfPair) {
        if (this.lowFrameRate) {
            return frame;
        }
        return lastOfPair ? frame | 1 : frame & ~1;
    }
}
