/*
 * Parses live-view focus, face and tracking frame metadata out of a ByteBuffer, and holds the
 * parsed results in an abstract packet whose subclasses supply payload bytes and a description.
 * The four frame parsers share one layout: a 16-byte header of two unsigned 32-bit denominators,
 * an unsigned 16-bit entry count and six padding bytes, then count entries of 24 bytes, each
 * ending in four unsigned 32-bit rectangle values. Each parser reads from the buffer's current
 * position and leaves it just past its last entry, so parsers on one buffer must run in the order
 * the sections were written.
 */
package unnamed;

import android.util.Log;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;

/**
 * ライブビューのメタデータ。
 * <p>
 * static メソッドで各種フレーム情報をバッファからパースする。
 *
 * @see #parseFaceDetection(ByteBuffer)
 * @see #parseAfFrames(ByteBuffer)
 * @see #parseTrackingFrames(ByteBuffer)
 * @see #parseFaceFrames(ByteBuffer)
 */
public abstract class MetadataPacket {
    /**
     * True when the class's simple name is loggable at level 3 (Log.DEBUG). It is read once at
     * class load; when it is false, every parser skips its range checks and debug logging but
     * decodes the same bytes.
     */
    public static final boolean debugLoggable = Log.isLoggable(MetadataPacket.class.getSimpleName(), 3);
    /**
     * The parsers call get on these arrays only to step over padding bytes of matching length, and
     * they never read the contents back.
     */
    public static final byte[] scratch6 = new byte[6];
    public static final byte[] scratch5 = new byte[5];
    public static final byte[] scratch4 = new byte[4];
    public static final byte[] scratch3 = new byte[3];
    public static final byte[] scratch2 = new byte[2];
    public final int type;
    public final RangeInfo afResult;
    public final RangeInfo faceResult;
    public final RangeInfo trackingResult;
    public final FaceMetadata faceDetection;
    public final ConfigHolder2 extra;

    /**
     * Stores the parsed results as given, with no checks and no copies, so any of them is null if
     * the caller passes null.
     */
    public MetadataPacket(int type, RangeInfo afResult, RangeInfo faceResult, RangeInfo trackingResult, FaceMetadata faceDetection, ConfigHolder2 extra) {
        this.type = type;
        this.afResult = afResult;
        this.faceResult = faceResult;
        this.trackingResult = trackingResult;
        this.faceDetection = faceDetection;
        this.extra = extra;
    }

    public abstract byte[] getPayload();

    public abstract String getDescription();

    /**
     * Decodes an autofocus frame section into a RangeInfo built with 0, whose payload is a list of
     * FocusFrameInfo. Each entry is a u16 type, a u16 status, a u8 priority, three padding bytes
     * and the four rectangle values, so a header declaring count 2 consumes 16 + 48 = 64 bytes.
     * Running out of bytes partway through throws BufferUnderflowException, with the buffer
     * already partly consumed.
     */
    public static RangeInfo parseAfFrames(ByteBuffer byteBuffer) {
        // getInt returns a signed int, so masking with 0xFFFFFFFF keeps the full unsigned range: a
        // raw value of -2 becomes 4294967294.
        long xDenominator = byteBuffer.getInt() & 4294967295L;
        long yDenominator = byteBuffer.getInt() & 4294967295L;
        // The mask makes a raw count of -1 mean 65535 entries. A count of 0 yields an empty list,
        // but the header padding is still consumed.
        int count = byteBuffer.getShort() & 65535;
        boolean loggable = debugLoggable;
        if (loggable) {
            Checks.checkPositive(xDenominator, "xDenominator");
            Checks.checkPositive(yDenominator, "yDenominator");
            Checks.checkCount(count);
        }
        ArrayList<FocusFrameInfo> arrayList = new ArrayList();
        byteBuffer.get(scratch6);
        if (loggable) {
            MediaUtils2.logDebugCall(count);
        }
        for (int i = 0; i < count; i++) {
            int typeCode = 65535 & byteBuffer.getShort();
            // Resolves the wire code by scanning the values from enumValues(18) and translating
            // each through the switch below. For example, wire code 3 selects 4, the only value
            // the switch maps to 3.
            int[] frameTypes = StringUtils2.enumValues(18);
            int typeCount = frameTypes.length;
            int typeIndex = 0;
            int frameType;
            while (true) {
                // When no candidate matches, the code is logged and the entry falls back to 18,
                // whose wire code is 65535, so an unknown type does not stop the parse.
                if (typeIndex >= typeCount) {
                    LogUtils.logWithPrefix(typeCode, "]", new StringBuilder("undefined AF frame type ["));
                    frameType = 18;
                    break;
                }
                frameType = frameTypes[typeIndex];
                int code;
                switch (frameType) {
                    case 1:
                        code = 0;
                        break;
                    case 2:
                        code = 1;
                        break;
                    case 3:
                        code = 2;
                        break;
                    case 4:
                        code = 3;
                        break;
                    case 5:
                        code = 4;
                        break;
                    case 6:
                        code = 5;
                        break;
                    case 7:
                        code = 6;
                        break;
                    case 8:
                        code = 7;
                        break;
                    case 9:
                        code = 8;
                        break;
                    case 10:
                        code = 9;
                        break;
                    case 11:
                        code = 10;
                        break;
                    case 12:
                        code = 11;
                        break;
                    case 13:
                        code = 12;
                        break;
                    case 14:
                        code = 13;
                        break;
                    case 15:
                        code = 14;
                        break;
                    case 16:
                        code = 15;
                        break;
                    case 17:
                        code = 16;
                        break;
                    case 18:
                        code = 65535;
                        break;
                    // A candidate outside 1 to 18 ends the parse here, because throw null raises a
                    // NullPointerException.
                    default:
                        throw null;
                }
                if (code == typeCode) {
                    break;
                }
                typeIndex++;
            }
            // The status is matched by comparing each candidate's ordinalOf result with the wire
            // value. An unknown status is logged and replaced by 1.
            int statusCode = 65535 & byteBuffer.getShort();
            int[] focusStates = StringUtils2.enumValues(8);
            int stateCount = focusStates.length;
            int stateIndex = 0;
            int focusState;
            while (true) {
                if (stateIndex >= stateCount) {
                    LogUtils.logWithPrefix(statusCode, "]", new StringBuilder("undefined af frame status ["));
                    focusState = 1;
                    break;
                }
                focusState = focusStates[stateIndex];
                if (StringUtils2.ordinalOf(focusState) == statusCode) {
                    break;
                }
                stateIndex++;
            }
            // One unsigned priority byte (0 to 255) plus three padding bytes place the four
            // rectangle values at offsets 8 to 23 of the 24-byte entry.
            int priority = byteBuffer.get() & 255;
            byteBuffer.get(scratch3);
            long xNumerator = byteBuffer.getInt() & 4294967295L;
            long yNumerator = byteBuffer.getInt() & 4294967295L;
            long height = byteBuffer.getInt() & 4294967295L;
            long width = byteBuffer.getInt() & 4294967295L;
            // These checks run only in debug mode. Each position must not exceed its denominator
            // and both sizes must be positive; for example, xNumerator 700 with xDenominator 640
            // fails the first check. Outside debug mode, such values go straight into the
            // FrameRect.
            if (loggable) {
                Checks.checkState(xNumerator <= xDenominator, StringUtils2.newBuilder(xNumerator, "xNumerator <= xDenominator [", " <= ").append(xDenominator).append("]").toString());
                Checks.checkState(yNumerator <= yDenominator, StringUtils2.newBuilder(yNumerator, "yNumerator <= yDenominator [", " <= ").append(yDenominator).append("]").toString());
                Checks.checkState(0 < height, "0 < height [" + height + "]");
                Checks.checkState(0 < width, "0 < width [" + width + "]");
            }
            // FrameRect receives the values in the order they were read: the third value is passed
            // as height and the fourth as width.
            FrameRect frameRect = new FrameRect(xNumerator, yNumerator, height, width);
            FocusFrameInfo focusFrameInfo = new FocusFrameInfo();
            focusFrameInfo.frameType = frameType;
            focusFrameInfo.focusState = focusState;
            focusFrameInfo.priority = priority;
            focusFrameInfo.region = frameRect;
            // The fence orders the four field stores before the store that adds the object to the
            // list.
            VarHandle.storeStoreFence();
            arrayList.add(focusFrameInfo);
        }
        // The returned list is in reverse order from the wire: entries read as A, B, C come back
        // as C, B, A.
        Collections.reverse(arrayList);
        RangeInfo rangeInfo = new RangeInfo(0);
        // start and end hold the x and y denominators, which are the bounds the debug checks apply
        // to each entry's first two values.
        rangeInfo.start = xDenominator;
        rangeInfo.end = yDenominator;
        rangeInfo.payload = arrayList;
        VarHandle.storeStoreFence();
        if (loggable) {
            MediaUtils2.logDebugCall(rangeInfo);
        }
        return rangeInfo;
    }

    /**
     * Decodes a face frame section into a RangeInfo built with 3, whose payload lists
     * FaceDetectionResult. Each 24-byte entry is a u16 type, a u16 status, a u8 selection, a u8
     * priority, two padding bytes and the four rectangle values.
     */
    public static RangeInfo parseFaceFrames(ByteBuffer byteBuffer) {
        long xDenominator = byteBuffer.getInt() & 4294967295L;
        long yDenominator = byteBuffer.getInt() & 4294967295L;
        int count = byteBuffer.getShort() & 65535;
        boolean loggable = debugLoggable;
        if (loggable) {
            Checks.checkPositive(xDenominator, "xDenominator");
            Checks.checkPositive(yDenominator, "yDenominator");
            Checks.checkCount(count);
        }
        ArrayList<FaceDetectionResult> arrayList = new ArrayList();
        byteBuffer.get(scratch6);
        if (loggable) {
            MediaUtils2.logDebugCall(count);
        }
        for (int i = 0; i < count; i++) {
            // The type, status and selection codes each fall back to 1, after the raw code is
            // logged, when no candidate's ordinalOf result matches.
            int typeCode = 65535 & byteBuffer.getShort();
            int[] frameTypes = StringUtils2.enumValues(8);
            int typeCount = frameTypes.length;
            int typeIndex = 0;
            int frameType;
            while (true) {
                if (typeIndex >= typeCount) {
                    LogUtils.logWithPrefix(typeCode, "]", new StringBuilder("undefined face frame type ["));
                    frameType = 1;
                    break;
                }
                frameType = frameTypes[typeIndex];
                if (StringUtils2.ordinalOf(frameType) == typeCode) {
                    break;
                }
                typeIndex++;
            }
            int statusCode = 65535 & byteBuffer.getShort();
            int[] focusStates = StringUtils2.enumValues(3);
            int stateCount = focusStates.length;
            int stateIndex = 0;
            int focusState;
            while (true) {
                if (stateIndex >= stateCount) {
                    LogUtils.logWithPrefix(statusCode, "]", new StringBuilder("undefined face frame status ["));
                    focusState = 1;
                    break;
                }
                focusState = focusStates[stateIndex];
                if (StringUtils2.ordinalOf(focusState) == statusCode) {
                    break;
                }
                stateIndex++;
            }
            // The selection code is one unsigned byte that takes the place of the first padding
            // byte in the autofocus layout, which is why only two padding bytes follow the
            // priority here.
            int selectionCode = byteBuffer.get() & 255;
            int[] selectionStates = StringUtils2.enumValues(3);
            int selectionCount = selectionStates.length;
            int selectionIndex = 0;
            int selectionState;
            while (true) {
                if (selectionIndex >= selectionCount) {
                    LogUtils.logWithPrefix(selectionCode, "]", new StringBuilder("undefined frame selection status ["));
                    selectionState = 1;
                    break;
                }
                selectionState = selectionStates[selectionIndex];
                if (StringUtils2.ordinalOf(selectionState) == selectionCode) {
                    break;
                }
                selectionIndex++;
            }
            int priority = byteBuffer.get() & 255;
            byteBuffer.get(scratch2);
            long xNumerator = byteBuffer.getInt() & 4294967295L;
            long yNumerator = byteBuffer.getInt() & 4294967295L;
            long height = byteBuffer.getInt() & 4294967295L;
            long width = byteBuffer.getInt() & 4294967295L;
            if (loggable) {
                Checks.checkState(xNumerator <= xDenominator, StringUtils2.newBuilder(xNumerator, "xNumerator <= xDenominator [", " <= ").append(xDenominator).append("]").toString());
                Checks.checkState(yNumerator <= yDenominator, StringUtils2.newBuilder(yNumerator, "yNumerator <= yDenominator [", " <= ").append(yDenominator).append("]").toString());
                Checks.checkState(0 < height, "0 < height [" + height + "]");
                Checks.checkState(0 < width, "0 < width [" + width + "]");
            }
            FrameRect frameRect = new FrameRect(xNumerator, yNumerator, height, width);
            FaceDetectionResult faceDetectionResult = new FaceDetectionResult();
            faceDetectionResult.type = frameType;
            faceDetectionResult.focusState = focusState;
            faceDetectionResult.selectionState = selectionState;
            faceDetectionResult.priority = priority;
            faceDetectionResult.bounds = frameRect;
            VarHandle.storeStoreFence();
            arrayList.add(faceDetectionResult);
        }
        // As in the autofocus parser, the list is reversed, so the last face entry on the wire
        // comes first.
        Collections.reverse(arrayList);
        RangeInfo rangeInfo = new RangeInfo(3);
        rangeInfo.start = xDenominator;
        rangeInfo.end = yDenominator;
        rangeInfo.payload = arrayList;
        VarHandle.storeStoreFence();
        if (loggable) {
            MediaUtils2.logDebugCall(rangeInfo);
        }
        return rangeInfo;
    }

    /**
     * Reads one block framed by an 8-byte header: a u16 field that must be non-zero, a u16 length
     * and four ignored bytes. It returns the length bytes that follow, or null when the field is
     * 0, when the block would run past the limit, or when the header cannot be read. For example,
     * with limit 20 and the header at 0, length 12 returns bytes 8 to 19, while length 16 needs 8
     * + 16 = 24 > 20 and returns null.
     */
    public static byte[] readBlock(ByteBuffer byteBuffer) {
        try {
            int firstField = byteBuffer.getShort() & 65535;
            int length = 65535 & byteBuffer.getShort();
            ((Buffer) byteBuffer).position(byteBuffer.position() + 4);
            // A null result does not restore the position, so the header bytes already read stay
            // consumed.
            if (firstField == 0 || byteBuffer.position() + length > byteBuffer.limit()) {
                return null;
            }
            byte[] block = new byte[length];
            byteBuffer.get(block, 0, length);
            return block;
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The header matches parseAfFrames. Each 24-byte entry is u16 type, 2 skipped bytes, a u8
     * order (the frame's ComparableKey.order), 3 skipped bytes and four u32 values.
     */
    public static FaceMetadata parseFaceDetection(ByteBuffer byteBuffer) {
        long xDenominator = byteBuffer.getInt() & 4294967295L;
        long yDenominator = byteBuffer.getInt() & 4294967295L;
        int count = byteBuffer.getShort() & 65535;
        boolean loggable = debugLoggable;
        if (loggable) {
            Checks.checkPositive(xDenominator, "xDenominator");
            Checks.checkPositive(yDenominator, "yDenominator");
            Checks.checkCount(count);
        }
        ArrayList<ComparableKey> arrayList = new ArrayList();
        byteBuffer.get(scratch6);
        if (loggable) {
            MediaUtils2.logDebugCall(count);
        }
        for (int i = 0; i < count; i++) {
            // The type is resolved by comparing each FaceFrameType constant's code with the wire
            // value. An unknown code is logged and becomes FaceFrameType.Undefined.
            int typeCode = 65535 & byteBuffer.getShort();
            FaceFrameType[] frameTypes = FaceFrameType.values();
            int typeCount = frameTypes.length;
            int typeIndex = 0;
            FaceFrameType faceFrameType;
            while (true) {
                if (typeIndex >= typeCount) {
                    LogUtils.logWithPrefix(typeCode, "]", new StringBuilder("undefined face frame type ["));
                    faceFrameType = FaceFrameType.Undefined;
                    break;
                }
                faceFrameType = frameTypes[typeIndex];
                if (faceFrameType.code == typeCode) {
                    break;
                }
                typeIndex++;
            }
            byteBuffer.get(scratch2);
            // The order byte is kept as an unsigned value from 0 to 255, with no lookup and no
            // fallback.
            int statusValue = byteBuffer.get() & 255;
            byteBuffer.get(scratch3);
            long xNumerator = byteBuffer.getInt() & 4294967295L;
            long yNumerator = byteBuffer.getInt() & 4294967295L;
            long height = byteBuffer.getInt() & 4294967295L;
            long width = byteBuffer.getInt() & 4294967295L;
            if (loggable) {
                Checks.checkState(xNumerator <= xDenominator, StringUtils2.newBuilder(xNumerator, "xNumerator <= xDenominator [", " <= ").append(xDenominator).append("]").toString());
                Checks.checkState(yNumerator <= yDenominator, StringUtils2.newBuilder(yNumerator, "yNumerator <= yDenominator [", " <= ").append(yDenominator).append("]").toString());
                Checks.checkState(0 < height, "0 < height [" + height + "]");
                Checks.checkState(0 < width, "0 < width [" + width + "]");
            }
            FrameRect frameRect = new FrameRect(xNumerator, yNumerator, height, width);
            ComparableKey comparableKey = new ComparableKey();
            comparableKey.type = faceFrameType;
            comparableKey.order = statusValue;
            comparableKey.rect = frameRect;
            VarHandle.storeStoreFence();
            arrayList.add(comparableKey);
        }
        Collections.reverse(arrayList);
        // Unlike the other parsers, this one returns a FaceMetadata, with the denominators in
        // named fields and the frames list reversed the same way.
        FaceMetadata faceMetadata = new FaceMetadata();
        faceMetadata.xDenominator = xDenominator;
        faceMetadata.yDenominator = yDenominator;
        faceMetadata.frames = arrayList;
        if (loggable) {
            MediaUtils2.logDebugCall(faceMetadata);
        }
        return faceMetadata;
    }

    /**
     * Decodes a tracking frame section into a RangeInfo built with 4, whose payload lists
     * FocusItem. Entries use the autofocus layout: a u16 type, a u16 status, a u8 priority, three
     * padding bytes and the four rectangle values. Unknown type and status codes each fall back to
     * 1.
     */
    public static RangeInfo parseTrackingFrames(ByteBuffer byteBuffer) {
        long xDenominator = byteBuffer.getInt() & 4294967295L;
        long yDenominator = byteBuffer.getInt() & 4294967295L;
        int count = byteBuffer.getShort() & 65535;
        boolean loggable = debugLoggable;
        if (loggable) {
            Checks.checkPositive(xDenominator, "xDenominator");
            Checks.checkPositive(yDenominator, "yDenominator");
            Checks.checkCount(count);
        }
        ArrayList arrayList = new ArrayList();
        byteBuffer.get(scratch6);
        if (loggable) {
            MediaUtils2.logDebugCall(count);
        }
        for (int i = 0; i < count; i++) {
            int typeCode = 65535 & byteBuffer.getShort();
            int[] trackingTypes = StringUtils2.enumValues(3);
            int typeCount = trackingTypes.length;
            int typeIndex = 0;
            int trackingType;
            while (true) {
                if (typeIndex >= typeCount) {
                    LogUtils.logWithPrefix(typeCode, "]", new StringBuilder("undefined tracking frame type ["));
                    trackingType = 1;
                    break;
                }
                trackingType = trackingTypes[typeIndex];
                if (StringUtils2.ordinalOf(trackingType) == typeCode) {
                    break;
                }
                typeIndex++;
            }
            int statusCode = 65535 & byteBuffer.getShort();
            int[] focusStates = StringUtils2.enumValues(3);
            int stateCount = focusStates.length;
            int stateIndex = 0;
            int focusState;
            while (true) {
                if (stateIndex >= stateCount) {
                    LogUtils.logWithPrefix(statusCode, "]", new StringBuilder("undefined face frame status ["));
                    focusState = 1;
                    break;
                }
                focusState = focusStates[stateIndex];
                if (StringUtils2.ordinalOf(focusState) == statusCode) {
                    break;
                }
                stateIndex++;
            }
            int priority = byteBuffer.get() & 255;
            byteBuffer.get(scratch3);
            long xNumerator = byteBuffer.getInt() & 4294967295L;
            long yNumerator = byteBuffer.getInt() & 4294967295L;
            long height = byteBuffer.getInt() & 4294967295L;
            long width = byteBuffer.getInt() & 4294967295L;
            if (loggable) {
                Checks.checkState(xNumerator <= xDenominator, StringUtils2.newBuilder(xNumerator, "xNumerator <= xDenominator [", " <= ").append(xDenominator).append("]").toString());
                Checks.checkState(yNumerator <= yDenominator, StringUtils2.newBuilder(yNumerator, "yNumerator <= yDenominator [", " <= ").append(yDenominator).append("]").toString());
                Checks.checkState(0 < height, "0 < height [" + height + "]");
                Checks.checkState(0 < width, "0 < width [" + width + "]");
            }
            // FocusItem takes the type, status, priority and rectangle through its constructor, in
            // the order they were read.
            arrayList.add(new FocusItem(trackingType, focusState, priority, new FrameRect(xNumerator, yNumerator, height, width)));
        }
        Collections.reverse(arrayList);
        RangeInfo rangeInfo = new RangeInfo(4);
        rangeInfo.start = xDenominator;
        rangeInfo.end = yDenominator;
        rangeInfo.payload = arrayList;
        VarHandle.storeStoreFence();
        if (loggable) {
            MediaUtils2.logDebugCall(rangeInfo);
        }
        return rangeInfo;
    }
}
