/*
 * Writes a record to a Parcel as numbered fields: three int version parts, two long times, two
 * strings and two int sizes. CREATOR supplies the Parcelable factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends BaseParcelable {
    public String title;
    public String subtitle;
    public int minor;
    public int major;
    public int patch;
    public long startTime;
    public long endTime;
    public int width;
    public int height;
    public static final Parcelable.Creator<ParcelableRecord> CREATOR =
            new ParcelCreator(27);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here is passed to finishHeader after the last field. Each primitive
        // field gets a header with its id and byte size (4 for int, 8 for long), followed by the
        // value. Note that major is field 1 and minor is field 2.
        int v = DeviceUtils.beginHeader(out, 20293);
        DeviceUtils.writeHeader(out, 1, 4); out.writeInt(major);
        DeviceUtils.writeHeader(out, 2, 4); out.writeInt(minor);
        DeviceUtils.writeHeader(out, 3, 4); out.writeInt(patch);
        DeviceUtils.writeHeader(out, 4, 8); out.writeLong(startTime);
        DeviceUtils.writeHeader(out, 5, 8); out.writeLong(endTime);
        DeviceUtils.writeString(out, 6, title);
        DeviceUtils.writeString(out, 7, subtitle);
        DeviceUtils.writeHeader(out, 8, 4); out.writeInt(width);
        DeviceUtils.writeHeader(out, 9, 4); out.writeInt(height);
        DeviceUtils.finishHeader(out, v);
    }
}
