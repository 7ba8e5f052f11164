package unnamed;

import android.graphics.Rect;

/**
 * One focus frame of a live-view packet: its frame type (1, 2, or 3 for any other), its edges,
 * and its category (1 to 4, or 5 for any other).
 */
public class FaceRect {
    public int type;
    public Rect rect;
    public int category;
}
