/*
 * Immutable time range with a speed divisor that can travel through an Android Parcel. The
 * constructor passes the condition startTimeMs < endTimeMs to wl0.i before storing the fields.
 * equals and hashCode both use all three fields, so equal segments hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

public final class Segment2 implements Parcelable {
    public static final Parcelable.Creator<Segment2> CREATOR = new ParcelCreator(14);
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public Segment2(int speedDivisor, long startTimeMs, long endTimeMs) {
        wl0.i(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Segment2 segment2 = (Segment2) obj;
        if (this.startTimeMs == segment2.startTimeMs && this.endTimeMs == segment2.endTimeMs && this.speedDivisor == segment2.speedDivisor) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boxes the three fields into an array so Arrays.hashCode mixes them in field order.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor)});
    }

    @Override
    public final String toString() {
        int i = MathUtil.SDK_INT;
        Locale locale = Locale.US;
        return StringUtils2.startBuilder(this.startTimeMs, "Segment: startTimeMs=", ", endTimeMs=").append(this.endTimeMs).append(", speedDivisor=").append(this.speedDivisor).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The reading side must take a long, a long and an int in this same order, or the fields
        // are misread.
        parcel.writeLong(this.startTimeMs);
        parcel.writeLong(this.endTimeMs);
        parcel.writeInt(this.speedDivisor);
    }
}
