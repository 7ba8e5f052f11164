/*
 * Holds a chunk's items and count with its start and end times.
 */
package unnamed;

import java.util.ArrayList;

public final class ChunkInfo {
    public ArrayList items;
    public long startTimeUs;
    public long endTimeUs;
    public int count;
}
