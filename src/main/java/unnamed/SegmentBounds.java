/*
 * Value object of a start, a scale and an end, equal when all three match by == and hashed from
 * the same three values.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentBounds {
    public long startMs;
    public float scale;
    public long endMs;


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SegmentBounds)) {
            return false;
        } else {
            SegmentBounds segmentBounds = (SegmentBounds)other;
            if (this.startMs == segmentBounds.startMs && this.scale == segmentBounds.scale && this.endMs == segmentBounds.endMs) {
                return true;
            }
            return false;
        }
    }


    public int hashCode() {
        // Boxes the fields as Long, Float and Long so Arrays.hashCode can combine their hashes in
        // that order.
        Object[] objects = new Object[]{this.startMs, this.scale, this.endMs};
        return Arrays.hashCode(objects);
    }

}
