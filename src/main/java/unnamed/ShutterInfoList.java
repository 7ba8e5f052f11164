package unnamed;

import java.util.ArrayList;

/**
 * The entries of one shutter information type. The dataset's header (a short and the list count)
 * and each list's header (the type code and the entry count) are padded to whole 32-bit words, as
 * the other SDIO datasets are (DisplayStringList.scratch, EventArgs.padding).
 */
public final class ShutterInfoList {
    public static final byte[] headerReserved = new byte[4];
    public static final byte[] entryReserved = new byte[2];

    public ArrayList entries;
}
