/*
 * Each method casts data to the role it assumes, so the caller must keep type and data matched.
 * The no-argument constructor leaves data null, so the helper must be stored there before the
 * anchor methods run. In the anchor role, assignCoordinate and assignFromView derive coordinate
 * from the helper's bounds or from a view's decorated edges. In the buffer role, shift or a
 * matching validateAgainst sets layoutFromEnd, which gates append, and consume clears it again.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;

/**
 * Type decides the role: 1 is an anchor over a OrientationHelper in data, 2 is a growable byte
 * buffer written at coordinate, and 0 wraps a PlaybackState. The cast of data must match the type.
 */
public final class AnchorInfo {
    /**
     * Anchor role: Integer.MIN_VALUE after reset. Buffer role: the next write offset, starting at
     * 0.
     */
    public int coordinate;
    public Object data;
    public boolean layoutFromEnd;
    public int position;
    public final int type;
    public boolean valid;

    public AnchorInfo() {
        this.type = 1;
        reset();
    }

    public AnchorInfo(final int position) {
        this.type = 2;
        this.position = position;
        this.data = new byte[131];
        ((byte[]) this.data)[2] = 1;
    }

    /**
     * i2 is an exclusive end index, not a count: i=4 and i2=10 write six bytes at coordinate.
     * Nothing is written while layoutFromEnd is false.
     */
    public void append(byte[] bArr, int i, int i2) {
        if (this.layoutFromEnd) {
            int i3 = i2 - i;
            int length = ((byte[]) this.data).length;
            int i4 = this.coordinate;
            // Grows to twice the needed size: coordinate 130 plus 6 bytes against length 131 gives
            // a 272-byte copy.
            if (length < i4 + i3) {
                this.data = Arrays.copyOf((byte[]) this.data, (i4 + i3) * 2);
            }
            System.arraycopy(bArr, i, (byte[]) this.data, this.coordinate, i3);
            this.coordinate += i3;
        }
    }

    public void assignCoordinate() {
        this.coordinate = this.layoutFromEnd ? ((OrientationHelper) this.data).getEnd() : ((OrientationHelper) this.data).getStart();
    }

    public void assignFromView(View view, int i) {
        // The change of getTotalSpace() against offset, or 0 when offset is Integer.MIN_VALUE.
        // Only a negative change takes the branch that keeps the view within bounds.
        int totalSpace = ((OrientationHelper) this.data).offset == Integer.MIN_VALUE ? 0 : ((OrientationHelper) this.data).getTotalSpace() - ((OrientationHelper) this.data).offset;
        if (totalSpace < 0) {
            this.position = i;
            if (this.layoutFromEnd) {
                // Example: getEnd 100, change -20 and decorated end 90 give end 30 and coordinate
                // 70. A view 80 tall starting at 10 would then start at -10, below bound 0, so
                // coordinate rises by min(30, 10) to 80.
                int end = (((OrientationHelper) this.data).getEnd() - totalSpace) - ((OrientationHelper) this.data).getDecoratedEnd(view);
                this.coordinate = ((OrientationHelper) this.data).getEnd() - end;
                if (end > 0) {
                    int decoratedMeasurement = this.coordinate - ((OrientationHelper) this.data).getDecoratedMeasurement(view);
                    int start = ((OrientationHelper) this.data).getStart();
                    int start2 = ((OrientationHelper) this.data).getDecoratedStart(view) - ((OrientationHelper) this.data).getStart();
                    if (start2 > 0) {
                        start2 = 0;
                    }
                    int i3 = decoratedMeasurement - (start + start2);
                    if (i3 < 0) {
                        this.coordinate += Math.min(end, -i3);
                        return;
                    }
                    return;
                }
                return;
            }
            int decoratedStart = ((OrientationHelper) this.data).getDecoratedStart(view);
            // Mirror case: a view starting past getStart() is pulled back by at most that gap when
            // its end would pass getEnd(). That bound is widened by any overflow past the old end.
            int start3 = decoratedStart - ((OrientationHelper) this.data).getStart();
            this.coordinate = decoratedStart;
            if (start3 > 0) {
                int decoratedMeasurement2 = ((OrientationHelper) this.data).getDecoratedMeasurement(view) + decoratedStart;
                int end2 = (((OrientationHelper) this.data).getEnd() - totalSpace) - ((OrientationHelper) this.data).getDecoratedEnd(view);
                if (end2 >= 0) {
                    end2 = 0;
                }
                int end3 = (((OrientationHelper) this.data).getEnd() - end2) - decoratedMeasurement2;
                if (end3 < 0) {
                    this.coordinate -= Math.min(start3, -end3);
                    return;
                }
                return;
            }
            return;
        }
        if (this.layoutFromEnd) {
            int decoratedEnd = ((OrientationHelper) this.data).getDecoratedEnd(view);
            this.coordinate = (((OrientationHelper) this.data).offset != Integer.MIN_VALUE ? ((OrientationHelper) this.data).getTotalSpace() - ((OrientationHelper) this.data).offset : 0) + decoratedEnd;
        } else {
            this.coordinate = ((OrientationHelper) this.data).getDecoratedStart(view);
        }
        this.position = i;
    }

    /**
     * Does nothing and returns false unless layoutFromEnd is set.
     */
    public boolean consume(int i) {
        if (!this.layoutFromEnd) {
            return false;
        }
        this.coordinate -= i;
        this.layoutFromEnd = false;
        this.valid = true;
        return true;
    }

    /**
     * Other types keep position, coordinate and data, clearing only the flags.
     */
    public void reset() {
        switch (this.type) {
            case 1:
                this.position = -1;
                this.coordinate = Integer.MIN_VALUE;
                this.layoutFromEnd = false;
                this.valid = false;
                return;
            default:
                this.layoutFromEnd = false;
                this.valid = false;
                return;
        }
    }

    /**
     * A positive i sets layoutFromEnd, and no later shift clears it.
     */
    public void shift(int i) {
        this.layoutFromEnd = (i > 0) | this.layoutFromEnd;
        this.position += i;
    }

    /**
     * layoutFromEnd becomes true only when i equals position; otherwise coordinate and valid stay
     * as they were.
     */
    public void validateAgainst(int i) {
        MediaUtils2.checkStateFlag(!this.layoutFromEnd);
        boolean z = i == this.position;
        this.layoutFromEnd = z;
        if (z) {
            this.coordinate = 3;
            this.valid = false;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + "}";
            default:
                return super.toString();
        }
    }

    public AnchorInfo(PlaybackState playbackState) {
        this.type = 0;
        this.data = playbackState;
    }
}
