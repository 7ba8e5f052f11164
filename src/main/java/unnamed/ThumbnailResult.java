/*
 * Immutable result of a thumbnail fetch: a clip, a boolean flag and a bitmap, with value equality
 * and hashing over all three fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ThumbnailResult {
    public final MediaClip clip;
    public final boolean failedKey;
    public final Bitmap imageData;

    public ThumbnailResult(MediaClip mediaClip, boolean failedKey, Bitmap bitmap) {
        this.clip = mediaClip;
        this.failedKey = failedKey;
        this.imageData = bitmap;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ThumbnailResult)) {
            return false;
        }
        ThumbnailResult other = (ThumbnailResult)o;
        // The flag is compared first; clip and bitmap each equal a null only when both are null.
        if (this.failedKey != other.failedKey) {
            return false;
        }
        MediaClip mediaClip = this.clip;
        MediaClip otherClip = other.clip;
        boolean sameClip = mediaClip == null ? otherClip == null : mediaClip.equals(otherClip);
        if (!sameClip) {
            return false;
        }
        Bitmap bitmap = this.imageData;
        Bitmap otherBitmap = other.imageData;
        return bitmap == null ? otherBitmap == null : bitmap.equals(otherBitmap);
    }

    @Override
    public final int hashCode() {
        // Equivalent to starting from 1*59 plus 79 or 97 for the flag; with the flag true and both
        // objects null, (138*59+43)*59+43 = 482958.
        int seed = ((this.failedKey ? 79 : 97) + 59) * 59;
        MediaClip mediaClip = this.clip;
        int withClip = (seed + (mediaClip == null ? 43 : mediaClip.hashCode())) * 59;
        Bitmap bitmap = this.imageData;
        return withClip + (bitmap != null ? bitmap.hashCode() : 43);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Labels the fields mClip, mFailedKey and mImageData in the printed form.
        stringBuilder.append("ThumbnailGetResult(mClip=").append(this.clip).append(", mFailedKey=").append(this.failedKey).append(", mImageData=").append(this.imageData).append(")");
        return stringBuilder.toString();
    }
}
