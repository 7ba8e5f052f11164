/*
 * MP4 clip that adds picture size, bitrate, frame rate, channel count and BCD start and end
 * timecodes to MediaClip. Two items are equal when their umid values match. The download check and
 * the local check both come down to the format being equal to "MP4". copy rebuilds the item
 * through the constructor and carries its selection state across.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class Mp4ContentItem extends MediaClip {
    /**
     * Only the first entry is read, by isDownloadable.
     */
    public static final String[] SUPPORTED_FORMATS = {"MP4"};
    public final long bitrate;
    public final int channels;
    public final long endTime;
    public final int frameRate;
    public final int height;
    public final long startTime;
    public final long timeBase;
    public final int width;

    public Mp4ContentItem(String clipUri, String driveKey, String dateCreated, String duration, String fps, String format, String codec, double length, String umid, ProxyResolution clipResolution, int width, int height, long bitrate, int frameRate, int channels, long startTime, long endTime, long timeBase) {
        // Arguments must follow the order of MediaClip's parameter list. Several slots are fixed to
        // null or to empty strings here.
        super(length, clipResolution, clipUri, null, null, driveKey, null, null, dateCreated, duration, fps, format, "", "", codec, umid, null, null, null, null);
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.channels = channels;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeBase = timeBase;
    }

    @Override
    public final String getRootUmid() {
        String umid = this.umid;
        // Throws NullPointerException if umid is null rather than returning null.
        umid.getClass();
        return umid;
    }

    @Override
    public final boolean isDownloadable() {
        String supportedFormat = SUPPORTED_FORMATS[0];
        return ObjectChecks.areEqual(this.format, supportedFormat);
    }

    @Override
    public final Pair3 getClipInfo() {
        int messageId;
        boolean hasRelatedClip = hasRelatedClip();
        // With a related clip the pair carries -1; without one, it carries the root_umid string
        // resource.
        if (hasRelatedClip) {
            messageId = -1;
        } else {
            messageId = R.string.root_umid;
        }
        return new Pair3(hasRelatedClip, messageId);
    }

    @Override
    public final String resolveUri(String spawnerGuid) {
        // The spawnerGuid argument is ignored. Start and end are BCD timecodes counted with timeBase.
        TimecodeRange range = new TimecodeRange(Timecode.fromBcd(this.startTime), Timecode.fromBcd(this.endTime), this.timeBase);
        // One is added to the end frame, so an end frame of 299 is formatted as 300.
        return ClipTime.formatFrames(range.frameFormat, range.endFrame + 1);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only umid is compared; the other fields, including the timecodes and the format, play no
        // part.
        if (obj instanceof Mp4ContentItem) {
            String otherUmid = ((Mp4ContentItem) obj).umid;
            return ObjectChecks.areEqual(this.umid, otherUmid);
        }
        return false;
    }

    @Override
    public final MediaClip copy() {
        // Each string field and the resolution are null-checked before construction, so a missing
        // value fails here with NullPointerException; clipUri is passed through unchecked.
        String driveKey = this.driveKey;
        driveKey.getClass();
        String dateCreated = this.dateCreated;
        dateCreated.getClass();
        String duration = this.duration;
        duration.getClass();
        String fps = this.fps;
        fps.getClass();
        String format = this.format;
        format.getClass();
        String codec = this.codec;
        codec.getClass();
        String umid = this.umid;
        umid.getClass();
        ProxyResolution clipResolution = this.videoClipType;
        clipResolution.getClass();
        MediaClip clip = new Mp4ContentItem(this.clipUri, driveKey, dateCreated, duration, fps, format, codec, this.length, umid, clipResolution, this.width, this.height, this.bitrate, this.frameRate, this.channels, this.startTime, this.endTime, this.timeBase);
        // selected and index are not constructor arguments, so they are copied after construction.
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
        // The local test and the downloadable test are the same here.
        return isDownloadable();
    }
}
