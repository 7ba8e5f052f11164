/*
 * Parcelable value holding a label from BaseUrl together with domain, description and source
 * strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DomainDescriptor
extends BaseUrl {
    public static final Parcelable.Creator<DomainDescriptor> CREATOR = new ParcelableCreatorFactory(19);
    public String domain;
    public String description;
    public String source;

    public DomainDescriptor(String label) {
        super(label);
    }

    /**
     * Requires the exact class and compares description, domain and source through
     * MathUtil.areEqual; the label plays no part, so two descriptors with different labels can be
     * equal.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && DomainDescriptor.class == object.getClass()) {
            DomainDescriptor other = (DomainDescriptor)object;
            if (MathUtil.areEqual(this.description, other.description) && MathUtil.areEqual(this.domain, other.domain) && MathUtil.areEqual(this.source, other.source)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Starts at 527, which is 17 * 31, and folds in domain, description and source in that
        // order; a null field adds 0, and the label is left out to agree with equals.
        int hash = 527 + (this.domain != null ? this.domain.hashCode() : 0);
        hash = hash * 31 + (this.description != null ? this.description.hashCode() : 0);
        hash = hash * 31 + (this.source != null ? this.source.hashCode() : 0);
        return hash;
    }

    public final String toString() {
        // The source field is not shown.
        return this.label + ": domain=" + this.domain + ", description=" + this.description;
    }

    /**
     * Writes label, domain, description and source in this order. A reader must read them back
     * in the same order.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.source);
    }
}
