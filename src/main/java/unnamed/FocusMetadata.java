/*
 * Parses a binary focus-metadata block from a ByteBuffer into a FocusMetadata packet. The header
 * holds offset and size pairs: two pairs, or three when labels is true. The parser jumps to the
 * live view image by absolute position and copies it, then jumps to the focal frame info and reads
 * it in order. That section holds the revision and framing type, AF lock status, level readings,
 * AF range frames, the AF, face and tracking frame groups, tracking target areas, and then the
 * face detection and model name that depend on the revision. The focus map is read last from its
 * own offset, and every consistency check and debug log runs only when debugEnabled is true.
 */
package unnamed;

import android.util.Log;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class FocusMetadata extends MetadataPacket {
    /**
     * Bytes copied out of the buffer at the header's live view offset; set by parse after
     * construction.
     */
    public byte[] liveViewImage;
    /**
     * Returned by getPayload; null unless labels was true and the focus map offset fell within 0
     * to the buffer limit.
     */
    public byte[] focusMapData;
    /**
     * Null when the section revision is below 105, which makes getDescription return null.
     */
    public Timecode modelName;
    /**
     * Computed once at class load from the tag "FocusMetadata", so changing the log level later
     * has no effect in this process.
     */
    public static final boolean debugEnabled =
            Log.isLoggable(FocusMetadata.class.getSimpleName(), Log.DEBUG);

    /**
     * parse always passes 1 as rev and the focal ratio holder as the last argument.
     */
    public FocusMetadata(
            final int rev,
            final RangeInfo afFrames,
            final RangeInfo faceFrames,
            final RangeInfo trackingFrames,
            final FaceMetadata faceMeta,
            final ConfigHolder2 afFrameInfo
    ) {
        super(rev, afFrames, faceFrames, trackingFrames, faceMeta, afFrameInfo);
    }

    @Override
    public final byte[] getPayload() {
        return focusMapData;
    }

    @Override
    public final String getDescription() {
        // The field is read once into a local, so the null check and format use the same
        // reference.
        final var modelName = this.modelName;
        if(modelName == null) {
            return null;
        }
        return modelName.format();
    }

    /**
     * Offsets in the header are absolute positions in buf, and reads use buf's current byte order.
     * Short data raises BufferUnderflowException, and an offset past the limit makes position
     * throw IllegalArgumentException.
     */
    public static FocusMetadata parse(final ByteBuffer buf, final boolean labels) {
        final var liveViewImageOffset = buf.getInt();
        final var liveViewImageSize = buf.getInt();

        final var focalFrameInfoOffset = buf.getInt();
        final var focalFrameInfoSize = buf.getInt();

        // -1 marks that there is no focus map; with labels false it stays -1, so the final range
        // check skips the read.
        int offsetToFocusMapData = -1;
        int focusMapDataSize = 0;

        if(labels) {
            offsetToFocusMapData = buf.getInt();
            focusMapDataSize = buf.getInt();
        }

        ((Buffer) buf).position(liveViewImageOffset);
        // Size is checked before allocation. For example, a capacity of 100, an offset of 90 and a
        // size of 20 leave only 10 bytes remaining, so it throws instead of allocating 20 bytes.
        if(liveViewImageSize < 0 || liveViewImageSize > buf.remaining()) {
            throw new BufferUnderflowException();
        }
        final var liveViewImage = new byte[liveViewImageSize];
        buf.get(liveViewImage, 0, liveViewImageSize);

        if(debugEnabled) {
            DebugLog.logDebugCall(buf.capacity(), liveViewImageOffset, "liveViewImageSize:" + liveViewImageSize, focalFrameInfoOffset, "focalFrameInfoSize:" + focalFrameInfoSize, "offsetToFocusMapData:" + offsetToFocusMapData, "focusMapDataSize:" + focusMapDataSize);
        }

        ((Buffer) buf).position(focalFrameInfoOffset);

        // Masking reads the value unsigned (0 to 65535). The revision later gates face detection
        // (from 103) and the model name (from 105).
        final var revision = buf.getShort() & 0xFFFF;
        final var framingType = FramingType.fromCode(buf.get() & 0xFF);
        buf.get(scratch5);

        // Holds the revision and the framing type
        final var focalRatioInfo = new ConfigHolder2(4, false);
        focalRatioInfo.number = revision;
        focalRatioInfo.value = framingType;
        // Orders the field writes before the holder is handed on by later stores.
        VarHandle.storeStoreFence();

        if(debugEnabled) {
            DebugLog.logDebugCall(focalRatioInfo);
        }

        // Widened to long with a mask so the comparison is unsigned; raw bytes FF FF FF FF give
        // 4294967295, not -1. A code with no match is warned in hex and mapped to Undefined.
        final var afLockStatusValue = buf.getInt() & 0xFFFFFFFFL;
        AfLockStatus afLockStatus = null;
        for(final var candidate : AfLockStatus.values()) {
            if(candidate.code == afLockStatusValue) {
                afLockStatus = candidate;
                break;
            }
        }
        if(afLockStatus == null) {
            Checks.warn("undefined AF lock status [" + HexUtil.longToHexString(afLockStatusValue) + "]");
            afLockStatus = AfLockStatus.Undefined;
        }

        // Skip reserved
        buf.get(scratch4);

        if(debugEnabled) {
            DebugLog.logDebugCall(afLockStatus);
        }

        // A code with no match keeps the default of 1, is logged, and parsing goes on.
        final var levelCode = buf.getInt();
        // Unknown codes fall back to the first status
        var levelStatus = 1;
        var levelStatusFound = false;
        for(final var candidate : StringUtils2.enumValues(3)) {
            if(StringUtils2.codeOf(candidate) == levelCode) {
                levelStatus = candidate;
                levelStatusFound = true;
                break;
            }
        }
        if(!levelStatusFound) {
            LogUtils.logWithPrefix(levelCode, "]", new StringBuilder("undefined level status ["));
        }

        final var levelValue = buf.getInt();
        final var xAxisDegree = buf.getInt();
        final var yAxisDegree = buf.getInt();
        final var zAxisDegree = buf.getInt();

        // Skip reserved
        buf.get(scratch4);

        // The axis degrees are only validated for level status 3
        if(debugEnabled && levelStatus == 3) {
            Checks.checkState(-180 <= xAxisDegree && xAxisDegree <= 180, "-180 <= xAxisDegree && xAxisDegree <= 180 [" + xAxisDegree + "]");
            Checks.checkState(-180 <= yAxisDegree && yAxisDegree <= 180, "-180 <= yAxisDegree && yAxisDegree <= 180 [" + yAxisDegree + "]");
            Checks.checkState(-180 <= zAxisDegree && zAxisDegree <= 180, "-180 <= zAxisDegree && zAxisDegree <= 180 [" + zAxisDegree + "]");
        }

        final var levelInfo = new LevelInfo(4);
        levelInfo.status = levelStatus;
        levelInfo.value = levelValue;
        levelInfo.xAxisDegree = xAxisDegree;
        levelInfo.yAxisDegree = yAxisDegree;
        levelInfo.zAxisDegree = zAxisDegree;
        VarHandle.storeStoreFence();

        if(debugEnabled) {
            DebugLog.logDebugCall(levelInfo);
        }

        // Both denominators are unsigned 32-bit values. They bound each range numerator below and
        // become start and end of the range info.
        final var xDenominator = buf.getInt() & 0xFFFFFFFFL;
        final var yDenominator = buf.getInt() & 0xFFFFFFFFL;
        final var afRangeCount = buf.getShort() & 0xFFFF;

        if(debugEnabled) {
            Checks.checkPositive(xDenominator, "xDenominator");
            Checks.checkPositive(yDenominator, "yDenominator");
            Checks.checkCount(afRangeCount);
        }

        final ArrayList afRanges = new ArrayList<>();

        // Skip reserved
        buf.get(scratch6);

        if(debugEnabled) {
            DebugLog.logDebugCall(afRangeCount);
        }

        // Each entry is read in a fixed order: a 2-byte type, reserved bytes, then four unsigned
        // 32-bit values stored as x, y, height, width.
        for(var x = 0; x < afRangeCount; x++) {
            final var frameType = buf.getShort() & 0xFFFF;
            var afRangeFrameType = 1;
            var afRangeFrameTypeFound = false;
            for(final var candidate : StringUtils2.enumValues(4)) {
                if(StringUtils2.codeOf(candidate) == frameType) {
                    afRangeFrameType = candidate;
                    afRangeFrameTypeFound = true;
                    break;
                }
            }
            if(!afRangeFrameTypeFound) {
                LogUtils.logWithPrefix(frameType, "]", new StringBuilder("undefined AF range frame type ["));
            }

            // Skip reserved
            buf.get(scratch6);

            final var xNumerator = buf.getInt() & 0xFFFFFFFFL;
            final var yNumerator = buf.getInt() & 0xFFFFFFFFL;
            final var height = buf.getInt() & 0xFFFFFFFFL;
            final var width = buf.getInt() & 0xFFFFFFFFL;

            if(debugEnabled) {
                Checks.checkState(xNumerator <= xDenominator, StringUtils2.newBuilder(xNumerator, "xNumerator <= xDenominator [", " <= ").append(xDenominator).append("]").toString());
                Checks.checkState(yNumerator <= yDenominator, StringUtils2.newBuilder(yNumerator, "yNumerator <= yDenominator [", " <= ").append(yDenominator).append("]").toString());
                Checks.checkState(0 < height, "0 < height [" + height + "]");
                Checks.checkState(0 < width, "0 < width [" + width + "]");
            }

            final var afRangeFrame = new FrameRect(xNumerator, yNumerator, height, width);
            final var afRangeFrameParsed = new ConfigHolder2(1, false);
            afRangeFrameParsed.number = afRangeFrameType;
            afRangeFrameParsed.value = afRangeFrame;

            VarHandle.storeStoreFence();
            afRanges.add(afRangeFrameParsed);
        }

        final var afFrameInfo = new RangeInfo(1);
        afFrameInfo.start = xDenominator;
        afFrameInfo.end = yDenominator;
        afFrameInfo.payload = afRanges;

        VarHandle.storeStoreFence();

        if(debugEnabled) {
            DebugLog.logDebugCall(afFrameInfo);
        }

        // These helpers continue from the current position, so their order and this position in
        // the sequence must match the data layout.
        final var afFrames = parseAfFrames(buf);
        final var faceFrames = parseFaceFrames(buf);
        final var trackingFrames = parseTrackingFrames(buf);

        // Tracking target areas have their own denominators, separate from those of the AF ranges.
        final var xxDenominator = buf.getInt() & 0xFFFFFFFFL;
        final var yyDenominator = buf.getInt() & 0xFFFFFFFFL;
        final var afTrackingTargetAreaCount = buf.getShort() & 0xFFFF;

        if(debugEnabled) {
            Checks.checkPositive(xxDenominator, "xDenominator");
            Checks.checkPositive(yyDenominator, "yDenominator");
            Checks.checkCount(afTrackingTargetAreaCount);
        }

        final ArrayList afTrackingTargetAreas = new ArrayList<>();

        // Skip reserved
        buf.get(scratch6);

        if(debugEnabled) {
            DebugLog.logDebugCall(afTrackingTargetAreaCount);
        }

        // Each area holds a 2-byte type, a 2-byte status, reserved bytes and two unsigned
        // coordinates; type codes with no match fall back to 1.
        for(var x = 0; x < afTrackingTargetAreaCount; x++) {
            final var trackingTargetType = buf.getShort() & 0xFFFF;
            var trackingTargetTypeParsed = 1;
            var trackingTargetTypeFound = false;
            for(final var candidate : StringUtils2.enumValues(5)) {
                if(StringUtils2.codeOf(candidate) == trackingTargetType) {
                    trackingTargetTypeParsed = candidate;
                    trackingTargetTypeFound = true;
                    break;
                }
            }
            if(!trackingTargetTypeFound) {
                LogUtils.logWithPrefix(trackingTargetType, "]", new StringBuilder("undefined operation direction type ["));
            }

            final var trackingFrameStatus = buf.getShort() & 0xFFFF;
            var trackingFrameStatusParsed = 1;
            var trackingFrameStatusFound = false;
            // Codes map by hand. Read 3 gives status 2, read 0 gives status 1, and a read value of
            // 1 matches neither, so it is logged and stays at the default 1.
            for(final var candidate : StringUtils2.enumValues(2)) {
                // Status 1 is encoded as 0, status 2 as 3
                final int statusCode;
                if(candidate == 1) {
                    statusCode = 0;
                } else if(candidate == 2) {
                    statusCode = 3;
                } else {
                    throw null;
                }
                if(statusCode == trackingFrameStatus) {
                    trackingFrameStatusParsed = candidate;
                    trackingFrameStatusFound = true;
                    break;
                }
            }
            if(!trackingFrameStatusFound) {
                LogUtils.logWithPrefix(trackingFrameStatus, "]", new StringBuilder("undefined operation direction status ["));
            }

            // Skip reserved
            buf.get(scratch4);

            final var xNumerator = buf.getInt() & 0xFFFFFFFFL;
            final var yNumerator = buf.getInt() & 0xFFFFFFFFL;

            if(debugEnabled) {
                Checks.checkState(xNumerator <= xxDenominator, StringUtils2.newBuilder(xNumerator, "xNumerator <= xDenominator [", " <= ").append(xxDenominator).append("]").toString());
                Checks.checkState(yNumerator <= yyDenominator, StringUtils2.newBuilder(yNumerator, "yNumerator <= yDenominator [", " <= ").append(yyDenominator).append("]").toString());
            }

            // Target areas carry only a point, so height and width are 0.
            final var frameRect = new FrameRect(xNumerator, yNumerator, 0L, 0L);
            final var regionEntry = new RegionEntry(2, false);
            regionEntry.type = trackingTargetTypeParsed;
            regionEntry.status = trackingFrameStatusParsed;
            regionEntry.frame = frameRect;
            VarHandle.storeStoreFence();
            afTrackingTargetAreas.add(regionEntry);
        }

        final var afTrackingTargetAreaInfo = new RangeInfo(2);
        afTrackingTargetAreaInfo.start = xxDenominator;
        afTrackingTargetAreaInfo.end = yyDenominator;
        afTrackingTargetAreaInfo.payload = afTrackingTargetAreas;

        VarHandle.storeStoreFence();

        if(debugEnabled) {
            DebugLog.logDebugCall(afTrackingTargetAreaInfo);
        }

        // The optional fields are only read when present, so the bytes consumed follow the
        // revision. Revision 104 parses face detection but reads no model name integer.
        final var faceDetection = (revision >= 103) ? parseFaceDetection(buf) : null;

        // The unsigned 32-bit value is passed to Timecode.fromBcdReversed as read.
        final var modelName = (revision >= 105) ? Timecode.fromBcdReversed(buf.getInt() & 0xFFFFFFFFL) : null;
        byte[] focusMapData = null;

        // An offset equal to the limit passes the check and sets the position to the end before
        // readBlock.
        if(labels && (offsetToFocusMapData >= 0) && (offsetToFocusMapData <= buf.limit())) {
            ((Buffer) buf).position(offsetToFocusMapData);
            focusMapData = readBlock(buf);
        }

        // The three arrays and model name are set after construction, then fenced before the
        // packet is returned.
        final var h = new FocusMetadata(1, afFrames, faceFrames, trackingFrames, faceDetection, focalRatioInfo);
        h.liveViewImage = liveViewImage;
        h.focusMapData = focusMapData;
        h.modelName = modelName;
        VarHandle.storeStoreFence();
        return h;
    }
}
