package unnamed;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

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

    /**
     * One Veric metadata record read from a little-endian buffer, in the layout
     * VericPlayer.feedReceivers reads for the playback stream (the monitor stream's metadata
     * callback, VericMonitorDataCallback, hands its records here): a byte and 7 reserved bytes, the
     * payload size, the framing type and a reserved byte, the BCD time code, the AF, face and
     * tracking frames, then an optional trailer with the payload.
     */
    public static FrameHolder parse(ByteBuffer buffer) {
        buffer.get();
        ((Buffer) buffer).position(buffer.position() + 7);
        int payloadSize = buffer.getShort() & '\uffff';
        byte framingValue = buffer.get();
        FramingType framingType = FramingType.fromCode(framingValue & 255);
        ((Buffer) buffer).position(buffer.position() + 1);
        ConfigHolder2 config = new ConfigHolder2(4, false);
        config.number = payloadSize;
        config.value = framingType;
        VarHandle.storeStoreFence();
        long rawData = buffer.getInt();
        Timecode timecode = new Timecode(
                (byte) Integer.parseInt(Integer.toHexString((int) ((rawData & 1056964608L) >> 24))),
                (byte) Integer.parseInt(Integer.toHexString((int) ((rawData & 8323072L) >> 16))),
                (byte) Integer.parseInt(Integer.toHexString((int) ((rawData & 32512L) >> 8))),
                (byte) Integer.parseInt(Integer.toHexString((int) (rawData & 63L))),
                (rawData & 64L) != 0L);
        RangeInfo afFrames = MetadataPacket.parseAfFrames(buffer);
        RangeInfo faceFrames = MetadataPacket.parseFaceFrames(buffer);
        RangeInfo trackingFrames = MetadataPacket.parseTrackingFrames(buffer);
        byte[] payload;
        try {
            buffer.getShort();
            int dataSize = buffer.getShort() & '\uffff';
            ((Buffer) buffer).position(buffer.position() + 4);
            payload = new byte[dataSize];
            buffer.get(payload, 0, payload.length);
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            payload = null;
        }
        FrameHolder frame = new FrameHolder(2, afFrames, faceFrames, trackingFrames, null, config, 1);
        frame.timecode = timecode;
        frame.payload = payload;
        return frame;
    }

    /** The record's time code (MonitorVericPlayer keeps the last one shown). */
    public final Timecode getTimestamp() {
        return timecode;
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
