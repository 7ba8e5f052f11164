package unnamed;

/**
 * Metadata of one Veric output record (VericPlayer.feedReceivers): the AF, face and tracking
 * ranges, the framing holder, the record's time code and its optional trailing payload. Its
 * description is the time code text that the monitor overlay shows.
 */
public final class FrameHolder extends MetadataPacket {
    public final int kind;
    public Timecode timecode;
    public byte[] payload;

    public FrameHolder(int type, RangeInfo afResult, RangeInfo faceResult, RangeInfo trackingResult,
            FaceMetadata faceDetection, ConfigHolder2 extra, int kind) {
        super(type, afResult, faceResult, trackingResult, faceDetection, extra);
        this.kind = kind;
    }

    @Override
    public final byte[] getPayload() {
        return payload;
    }

    @Override
    public final String getDescription() {
        Timecode timecode = this.timecode;
        if (timecode == null) {
            return null;
        }
        return timecode.format();
    }
}
