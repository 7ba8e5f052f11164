/*
 * Holds an SCTE-35 private command's PTS adjustment, identifier and command bytes as a Parcelable.
 * writeToParcel writes the two longs and then the byte array, so CREATOR must read them in that
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrivateCommand extends ParcelableBase2 {
    public long ptsAdjustment;
    public long identifier;
    public byte[] commandBytes;

    @Override
    public String toString() {
        // The text shows ptsAdjustment and identifier but not commandBytes.
        return CodeTables.appendLong(
                new StringBuilder("SCTE-35 PrivateCommand { ptsAdjustment=").append(ptsAdjustment).append(", identifier= "),
                identifier, " }");
    }

    public static final Parcelable.Creator<PrivateCommand> CREATOR = new ParcelCreator(10);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ptsAdjustment);
        dest.writeLong(identifier);
        dest.writeByteArray(commandBytes);
    }
}
