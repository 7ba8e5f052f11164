/*
 * Holds a video stream's codec, frame rate text, monitoring frame rate, width and height, starting
 * from "-", 0.0 and -1, with field-by-field equals and hashCode.
 */
package unnamed;

public final class VideoInfo {
    public String mCodec = "-";
    public String mFps = "-";
    public double mMonitoringFps = 0.d;
    public int mWidth = -1;
    public int mHeight = -1;

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof VideoInfo)) return false;
        final VideoInfo other = (VideoInfo) o;
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, which keeps
        // equals consistent with the bit-based hash below.
        if (Double.compare(this.mMonitoringFps, other.mMonitoringFps) != 0) return false;
        if (this.mWidth != other.mWidth) return false;
        if (this.mHeight != other.mHeight) return false;
        // mCodec is used without a null check here and in hashCode, so both methods need it
        // non-null, while mFps may be null.
        if (!this.mCodec.equals(other.mCodec)) return false;
        final java.lang.Object this$mFps = this.mFps;
        final java.lang.Object other$mFps = other.mFps;
        //noinspection SimplifiableIfStatement
        if (this$mFps != null ? !this$mFps.equals(other$mFps) : other$mFps != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $mMonitoringFps = Double.doubleToLongBits(this.mMonitoringFps);
        // Folds the double's 64 bits down to 32 by XORing the high half into the low half.
        result = result * PRIME + (int) ($mMonitoringFps ^ ($mMonitoringFps >>> 32));
        result = result * PRIME + this.mWidth;
        result = result * PRIME + this.mHeight;
        result = result * PRIME + this.mCodec.hashCode();
        final java.lang.Object $mFps = this.mFps;
        result = result * PRIME + ($mFps == null ? 43 : $mFps.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("DeviceInfo.VideoInfo(mCodec=").append(this.mCodec)
                .append(", mFps=").append(this.mFps).append(", mMonitoringFps=").append(this.mMonitoringFps)
                .append(", mWidth=").append(this.mWidth).append(", mHeight=");
        // The builder, the height and the closing ")" are handed to StringUtils2.appendTail, whose
        // result is returned.
        return StringUtils2.appendTail(builder, this.mHeight, ")");
    }
}
