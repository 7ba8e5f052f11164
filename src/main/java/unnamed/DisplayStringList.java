package unnamed;

import java.util.LinkedList;

/** One display string list of the camera (SDIO_GetDisplayStringList): its DisplayString entries in camera order. */
public final class DisplayStringList {
    /** The two bytes after the list count in the dataset header, which carry nothing. */
    public static final byte[] scratch = new byte[2];

    public LinkedList items;
}
