/*
 * Writes a list of SegmentInfo entries into a Parcel in a fixed field order: the count, then each
 * segment's fields with its nested ranges inlined. Whatever reads this parcel must consume the
 * values in exactly this order and with the same widths.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SlotListParcelable extends ParcelableBase2 {
    public static final Parcelable.Creator<SlotListParcelable> CREATOR = new ParcelCreator(18);
    public List items;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int rangeIndex;
        List ranges;
        SegmentInfo segment;
        List segments = this.items;
        // The count goes first so a reader knows how many segments follow; a null items list would
        // throw here.
        dest.writeInt(segments.size());
        int segmentIndex;
        for(segmentIndex = 0; segmentIndex < segments.size(); ++segmentIndex) {
            segment = (SegmentInfo)segments.get(segmentIndex);
            dest.writeLong(segment.startTime);
            // Each boolean is stored as one byte, 1 for true and 0 for false.
            dest.writeByte(((byte)(segment.keyFrame ? 1 : 0)));
            dest.writeByte(((byte)(segment.discontinuous ? 1 : 0)));
            dest.writeByte(((byte)(segment.encrypted ? 1 : 0)));
            ranges = segment.ranges;
            // Ranges are written as a count followed by one int id and one long offset per range.
            dest.writeInt(ranges.size());
            for(rangeIndex = 0; rangeIndex < ranges.size(); ++rangeIndex) {
                SegmentRange2 range = (SegmentRange2)ranges.get(rangeIndex);
                dest.writeInt(range.rangeId);
                dest.writeLong(range.rangeOffset);
            }

            // The remaining segment fields follow the ranges, so a reader must finish the range
            // loop before reading duration.
            dest.writeLong(segment.duration);
            dest.writeByte(((byte)(segment.last ? 1 : 0)));
            dest.writeLong(segment.size);
            dest.writeInt(segment.bitrate);
            dest.writeInt(segment.quality);
            dest.writeInt(segment.flags);
        }
    }


}
