/*
 * Immutable value holding a color and two PointF positions, with value equality over all three
 * fields. Equal instances always hash alike.
 */
package unnamed;

import android.graphics.PointF;

public final class BoxSpec {
    public final int color;
    public final PointF point75;
    public final PointF point100;

    public BoxSpec(int color, PointF point75, PointF point100) {
        super();
        this.color = color;
        this.point75 = point75;
        this.point100 = point100;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be a BoxSpec whose
        // three fields all match.
        if(this != other) {
            if(other instanceof BoxSpec) {
                BoxSpec spec = (BoxSpec) other;
                if(this.color != spec.color) {
                    return false;
                }

                // Point fields must be non-null, since equals and hashCode call methods on them
                // directly.
                if(!this.point75.equals(spec.point75)) {
                    return false;
                }

                if(!this.point100.equals(spec.point100)) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The leading 0 adds nothing; the three hashes are folded in order with multiplier 31.
        return (((0 + Integer.hashCode(this.color)) * 31 + this.point75.hashCode()) * 31 + this.point100.hashCode());
    }

    @Override
    public final String toString() {
        return "BoxSpec(color=" + this.color + ", point75=" + this.point75 + ", point100=" + this.point100 + ")";
    }
}
