/*
 * A value record for a local clip with eleven fields, all final except clipUri. equals, hashCode
 * and toString each cover every field.
 */
package unnamed;

public final class LocalClipMetadata {
    public final String dateCreated;
    public final String duration;
    public final String frameRate;
    public final double fps;
    /**
     * The only non-final field, and it takes part in equals and hashCode. Changing it while the
     * object is a key in a hashed collection breaks lookups of that key.
     */
    public String clipUri;
    public final String videoCodec;
    public final String umid;
    public final String status;
    public final String mediaId;
    public final String width;
    public final String height;

    @Override
    public final boolean equals(Object obj) {
        // fps is compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // status, width and height are compared by calling equals on this object's values.
        return this == obj || ((obj instanceof LocalClipMetadata) && ObjectChecks.areEqual(this.clipUri, ((LocalClipMetadata) obj).clipUri) && ObjectChecks.areEqual(this.dateCreated, ((LocalClipMetadata) obj).dateCreated) && ObjectChecks.areEqual(this.duration, ((LocalClipMetadata) obj).duration) && ObjectChecks.areEqual(this.frameRate, ((LocalClipMetadata) obj).frameRate) && Double.compare(this.fps, ((LocalClipMetadata) obj).fps) == 0 && ObjectChecks.areEqual(this.videoCodec, ((LocalClipMetadata) obj).videoCodec) && ObjectChecks.areEqual(this.umid, ((LocalClipMetadata) obj).umid) && this.status.equals(((LocalClipMetadata) obj).status) && ObjectChecks.areEqual(this.mediaId, ((LocalClipMetadata) obj).mediaId) && this.width.equals(((LocalClipMetadata) obj).width) && this.height.equals(((LocalClipMetadata) obj).height));
    }

    public LocalClipMetadata(String clipUri, String dateCreated, String duration, String frameRate, double fps, String videoCodec, String umid, String status, String mediaId, String width, String height) {
        // The getClass() calls throw NullPointerException for seven of the arguments; status,
        // width and height are stored without a check.
        clipUri.getClass();
        dateCreated.getClass();
        duration.getClass();
        frameRate.getClass();
        videoCodec.getClass();
        umid.getClass();
        mediaId.getClass();
        this.clipUri = clipUri;
        this.dateCreated = dateCreated;
        this.duration = duration;
        this.frameRate = frameRate;
        this.fps = fps;
        this.videoCodec = videoCodec;
        this.umid = umid;
        this.status = status;
        this.mediaId = mediaId;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int hashCode() {
        // Starts from clipUri's hash times 31 and folds in each later field through
        // HashUtil.combine, or through Double.hashCode for fps. height's hash is added last, with
        // no further multiply.
        int hash = this.clipUri.hashCode() * 31;
        hash = HashUtil.combine(this.dateCreated, hash, 31);
        hash = HashUtil.combine(this.duration, hash, 31);
        hash = HashUtil.combine(this.frameRate, hash, 31);
        hash = (Double.hashCode(this.fps) + hash) * 31;
        hash = HashUtil.combine(this.videoCodec, hash, 31);
        hash = HashUtil.combine(this.umid, hash, 31);
        hash = HashUtil.combine(this.status, hash, 31);
        hash = HashUtil.combine(this.mediaId, hash, 31);
        hash = HashUtil.combine(this.width, hash, 31);
        return this.height.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor parameter order as name=value pairs separated by commas,
        // inside "LocalClipMetadata(" and ")".
        StringBuilder start = Labels.start("LocalClipMetadata(clipUri=", this.clipUri, ", dateCreated=", this.dateCreated, ", duration=");
        Labels.append(start, this.duration, ", frameRate=", this.frameRate, ", fps=");
        start.append(this.fps);
        start.append(", videoCodec=");
        start.append(this.videoCodec);
        Labels.append(start, ", umid=", this.umid, ", status=", this.status);
        Labels.append(start, ", mediaId=", this.mediaId, ", width=", this.width);
        start.append(", height=");
        start.append(this.height);
        start.append(")");
        return start.toString();
    }
}
