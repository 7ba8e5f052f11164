package unnamed;

public final class Mp4ContentItem extends MediaClip {
    public static final String[] SUPPORTED_FORMATS = {"MP4"};
    public final long bitrate;
    public final int channels;
    public final long endTime;
    public final int frameRate;
    public final int height;
    public final long startTime;
    public final long timeBase;
    public final int width;

    public Mp4ContentItem(String str, String str2, String str3, String str4, String str5, String str6, String str7, double d, String str8, ProxyResolution clipResolution, int i, int i2, long j, int i3, int i4, long j2, long j3, long j4) {
        // Arguments must follow the order of MediaClip's parameter list. Several slots are fixed to
        // null or to empty strings here.
        super(d, clipResolution, str, null, null, str2, null, null, str3, str4, str5, str6, "", "", str7, str8, null, null, null, null);
        this.width = i;
        this.height = i2;
        this.bitrate = j;
        this.frameRate = i3;
        this.channels = i4;
        this.startTime = j2;
        this.endTime = j3;
        this.timeBase = j4;
    }

    @Override
    public final String getRootUmid() {
        String str = this.umid;
        // getClass() acts as a null check: a null umid throws NullPointerException instead of
        // being returned.
        str.getClass();
        return str;
    }

    @Override
    public final boolean isDownloadable() {
        String str = SUPPORTED_FORMATS[0];
        // Only the format "MP4" counts as downloadable, and isLocal reuses this result.
        return ObjectChecks.areEqual(this.format, str);
    }

    @Override
    public final Pair3 getClipInfo() {
        int i;
        boolean hasRelatedClip = hasRelatedClip();
        // -1 when a related clip exists, otherwise the fixed value below.
        if (hasRelatedClip) {
            i = -1;
        } else {
            i = 2131689833;
        }
        return new Pair3(hasRelatedClip, i);
    }

    @Override
    public final String resolveUri(String str) {
        // The str argument is ignored. Start and end go through toFrames with timeBase.
        Range range = new Range(ModelName.toFrames(this.startTime), ModelName.toFrames(this.endTime), this.timeBase);
        // Formats one past the last frame; for example, endFrame 299 yields 300.
        return DurationParser.format(range.frameFormat, range.endFrame + 1);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is umid alone, so clips that differ only in other metadata compare equal.
        if (obj instanceof Mp4ContentItem) {
            String str = ((Mp4ContentItem) obj).umid;
            return ObjectChecks.areEqual(this.umid, str);
        }
        return false;
    }

    @Override
    public final MediaClip copy() {
        // Each getClass() fails fast with NullPointerException on a null required field before
        // anything is built. clipUri and length are passed unchecked.
        String str = this.driveKey;
        str.getClass();
        String str2 = this.dateCreated;
        str2.getClass();
        String str3 = this.duration;
        str3.getClass();
        String str4 = this.fps;
        str4.getClass();
        String str5 = this.format;
        str5.getClass();
        String str6 = this.codec;
        str6.getClass();
        String str7 = this.umid;
        str7.getClass();
        ProxyResolution clipResolution = this.videoClipType;
        clipResolution.getClass();
        MediaClip clip = new Mp4ContentItem(this.clipUri, str, str2, str3, str4, str5, str6, this.length, str7, clipResolution, this.width, this.height, this.bitrate, this.frameRate, this.channels, this.startTime, this.endTime, this.timeBase);
        // Selection and position are not constructor arguments, so they are copied after
        // construction.
        clip.selected = this.selected;
        clip.index = this.index;
        return clip;
    }

    @Override
    public final int getSortOrder() {
        return 2;
    }

    @Override
    public final boolean isLocal() {
        return isDownloadable();
    }
}
