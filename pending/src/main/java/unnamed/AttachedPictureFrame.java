/*
 * Holds an embedded-picture tag entry labeled "APIC", made up of the picture bytes, MIME type,
 * numeric picture type and description. Equality and hashing cover all four fields and compare the
 * byte contents rather than array identity. toString leaves the picture bytes out. writeToParcel
 * writes the MIME type, description, picture type and bytes in that order, so a reader must
 * consume them in the same order. writeTo passes only the picture type and the bytes to the
 * binding.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AttachedPictureFrame extends LabeledValue {

    public byte[] pictureData;
    public String mimeType;
    public int pictureType;
    public String description;

    public static final Parcelable.Creator<AttachedPictureFrame> CREATOR = new ParcelableCreatorFactory(1);

    public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void writeTo(IrisFocusControlPortraitBinding bindVisibility) {
        bindVisibility.setBytes(this.pictureType, this.pictureData);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality requires exactly the same class, so a subclass instance is never equal to this
        // class.
        return this == other || other != null && AttachedPictureFrame.class == other.getClass()
                && this.pictureType == ((AttachedPictureFrame) other).pictureType
                && ObjectsHelper.equal(this.mimeType, ((AttachedPictureFrame) other).mimeType)
                && ObjectsHelper.equal(this.description, ((AttachedPictureFrame) other).description)
                && Arrays.equals(this.pictureData, ((AttachedPictureFrame) other).pictureData);
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + this.pictureType;
        result = 31 * result + (this.mimeType != null ? this.mimeType.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        // Arrays.hashCode hashes the array contents and gives 0 for a null array, which matches
        // the Arrays.equals check so that equal frames hash alike.
        result = 31 * result + Arrays.hashCode(this.pictureData);
        return result;
    }

    @Override
    public final String toString() {
        return this.label + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.pictureType);
        parcel.writeByteArray(this.pictureData);
    }

    /**
     * Leaves mimeType, description and pictureData null and pictureType 0 until they are assigned.
     */
    public AttachedPictureFrame(String label) {
        super(label);
    }

}
