/*
 * Value holder for four long fields. equals, hashCode and toString all cover the same four fields,
 * so equal objects always hash alike.
 */
package unnamed;

public final class MovieTrimTransSupportInfo {

    public long extension;

    public long videoCodec;
    public long frameRate;
    public long restrictionFrame;

    @Override
    public final int hashCode() {
        long extension = this.extension;
        // Each long is folded to an int by XORing its high and low halves, then mixed in as
        // result*59 + next, starting from 59 + the first. With every field 0 the result is 59^4 =
        // 12117361.
        int result = ((int) (extension ^ (extension >>> 32))) + 59;
        long videoCodec = this.videoCodec;
        result = (result * 59) + ((int) (videoCodec ^ (videoCodec >>> 32)));
        long frameRate = this.frameRate;
        result = (result * 59) + ((int) (frameRate ^ (frameRate >>> 32)));
        long restrictionFrame = this.restrictionFrame;
        return (result * 59) + ((int) (restrictionFrame ^ (restrictionFrame >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MovieTrimTransSupportInfo)) {
            return false;
        }
        MovieTrimTransSupportInfo other = (MovieTrimTransSupportInfo) obj;
        // Equality needs all four fields to match exactly.
        if (this.extension != other.extension || this.videoCodec != other.videoCodec || this.frameRate != other.frameRate || this.restrictionFrame != other.restrictionFrame) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PtpDataWrapper.MovieTrimTransSupportInfo(mExtension=");
        builder.append(this.extension);
        builder.append(", mVideoCodec=");
        builder.append(this.videoCodec);
        builder.append(", mFrameRate=");
        builder.append(this.frameRate);
        builder.append(", mRestrictionFrame=");
        builder.append(this.restrictionFrame);
        builder.append(")");
        return builder.toString();
    }
}
