/*
 * A Parcelable pair of a package name and a version. Equality, hashing, printing and parceling all
 * use the effective version from getVersion rather than the raw long field. writeToParcel writes
 * the name, the legacy int and the effective long as numbered fields inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PackageVersion extends BaseParcelable {
    public String name;
    public long versionCode;
    public int legacyVersion;

    public static final Parcelable.Creator<PackageVersion> CREATOR = new ParcelableCreator(4);

    // Falls back to the int version when no long version is set.
    public final long getVersion() {
        long version = this.versionCode;
        // -1 marks an unset long, so versionCode -1 with legacyVersion 12 yields 12, while
        // versionCode 500 wins whatever legacyVersion holds.
        return version == -1L ? (long)this.legacyVersion : version;
    }

    public final boolean equals(Object other) {
        String name = this.name;
        if (other instanceof PackageVersion) {
            PackageVersion otherVersion = (PackageVersion)other;
            String otherName = otherVersion.name;

            // Names match when both are null or both are equal. Versions compare effective values,
            // so name "a" with versionCode -1 and legacyVersion 7 equals name "a" with versionCode
            // 7 and legacyVersion 0.
            if ((name != null && name.equals(otherName) || name == null && otherName == null) && this.getVersion() == otherVersion.getVersion()) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        // Hashes the effective version rather than versionCode, so objects that equals treats as
        // equal get the same hash.
        Object[] values = new Object[]{this.name, this.getVersion()};
        return Arrays.hashCode(values);
    }

    public final String toString() {
        AdvancedFocusItem holder = ClampUtil.createHolder(this);
        holder.addLine("name", this.name);
        holder.addLine("version", this.getVersion());
        return holder.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = DeviceUtils.beginObjectHeader(parcel, 20293);
        String name = this.name;
        DeviceUtils.writeString(parcel, 1, name);
        int legacyVersion = this.legacyVersion;
        // Each size argument matches the payload written right after it: 4 before the int and 8
        // before the long.
        DeviceUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(legacyVersion);
        // Field 3 carries the effective version, so an unset versionCode is written as the legacy
        // value.
        long version = this.getVersion();
        DeviceUtils.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        DeviceUtils.finishObjectHeader(parcel, headerPosition);
    }
}
