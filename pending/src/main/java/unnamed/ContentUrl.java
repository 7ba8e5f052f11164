/*
 * Adds a title and a URL to a labelled URL, with value equality over label, title and url, and
 * parcel support. A null title or url is allowed in equals and hashCode, but label is dereferenced
 * directly, so a null label throws there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContentUrl extends BaseUrl {
    public static final Parcelable.Creator<ContentUrl> CREATOR = new ParcelCreator(23);

    public String title;
    public String url;

    public ContentUrl(String label, String title, String url) {
        super(label);
        this.title = title;
        this.url = url;
    }

    @Override
    public final String toString() {
        return this.label + ": url=" + this.url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ContentUrl.class == obj.getClass()) {
            ContentUrl thumbUrl = (ContentUrl) obj;
            if (this.label.equals(thumbUrl.label) && ObjectsHelper.equal(this.title, thumbUrl.title)
                    && ObjectsHelper.equal(this.url, thumbUrl.url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = HashUtil.hash(this.label, 527, 31);
        // A null title or url contributes 0, so the result is (labelHash + titleHash) * 31 +
        // urlHash.
        int result = (hashCode + (this.title != null ? this.title.hashCode() : 0)) * 31;
        return result + (this.url != null ? this.url.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written as label, title, url; whatever CREATOR builds must read them back in
        // that same order.
        parcel.writeString(this.label);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }

    public ContentUrl(String label) {
        super(label);
    }
}
