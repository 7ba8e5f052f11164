/*
 * Plain holder of track groups, size and id arrays, a three-level grid and an index.
 */
package unnamed;

public final class TableState {
    public TrackGroups current;
    public int[] sizes;
    public int[][][] grid;
    public TrackGroups[] items;
    public int index;
    public int[] ids;
}
