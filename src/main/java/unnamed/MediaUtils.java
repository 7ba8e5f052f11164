/*
 * Static helpers for media parsing and display: WAV chunk seeking and header checks, Opus codec
 * data and packet durations, transport stream PCR reading, zero-terminated strings in byte
 * buffers, fitted and rotated bitmap drawing, child view lookup, theme attributes, logger choice
 * and NaN-checked rounding. The methods keep no shared state; the alias groups pass straight to
 * findViewByIdRecursive or getTagFor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class MediaUtils {

    /**
     * Reads chunk headers until one carries expectedId in its version field, and returns that
     * header. Each other chunk is skipped by advancing the peek position past its 8-byte header
     * and its data, whose size is taken from the timestamp field. A skip that does not fit in an
     * int throws ParseException.
     */
    public static Header seekChunk(int expectedId, StreamInput input, ParsableByteArray scratch) throws ParseException {
        Header chunkHeader = Header.read(input, scratch);
        while (chunkHeader.version != expectedId) {
            int chunkId = chunkHeader.version;
            LogUtils.putLogValue("Ignoring unknown WAV chunk: ", "WavHeaderReader", chunkId);
            long chunkSize = chunkHeader.timestamp;
            // chunks are padded to an even size
            long bytesToSkip = 8 + chunkSize;
            // An odd size adds one pad byte, so a 5-byte chunk skips 8 + 5 + 1 = 14 bytes.
            if (chunkSize % 2 != 0) {
                bytesToSkip = 9 + chunkSize;
            }
            if (bytesToSkip <= 2147483647L) {
                input.advancePeekPosition((int) bytesToSkip);
                chunkHeader = Header.read(input, scratch);
            } else {
                throw ParseException.create("Chunk is too large (~2GB+) to skip; id: " + chunkId);
            }
        }
        return chunkHeader;
    }

    /**
     * Returns three entries: the header bytes unchanged, the pre-skip from bytes 10 and 11 (low
     * byte first) converted to nanoseconds, and the fixed value 80000000. Each long is written as
     * 8 bytes in native byte order.
     */
    public static ArrayList buildCodecPrivate(byte[] bArr) {
        // pre-skip samples at 48 kHz, converted to nanoseconds
        long codecDelay = (((bArr[11] & 255) << 8) | (bArr[10] & 255)) * 1000000000L;
        ArrayList initializationData = new ArrayList(3);
        initializationData.add(bArr);
        // For example, a pre-skip of 312 gives 312000000000, and dividing that by 48000 gives
        // 6500000.
        initializationData.add((byte[]) ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(codecDelay / 48000).array());
        initializationData.add((byte[]) ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return initializationData;
    }

    public static final Uri buildCidUri(String cid) {
        Uri build = Uri.parse("https://www.vendor.example/ccmc/").buildUpon().appendQueryParameter("cid", cid).build();
        return build;
    }

    public static boolean isWavFile(StreamInput input) {
        ParsableByteArray scratch = new ParsableByteArray(8);
        // The first header's id must be one of two accepted values; any other id returns false
        // with no warning.
        int ru = Header.read(input, scratch).version;
        if (ru != 1380533830 && ru != 1380333108) {
            return false;
        }
        // The scratch array is reused: the next four bytes, the form type, are peeked into its
        // start, and the position is reset to 0 for readInt.
        input.peekFully(scratch.data, 0, 4);
        scratch.setPosition(0);
        int value = scratch.readInt();
        if (value != 1463899717) {
            StringBuilder sb = new StringBuilder("Unsupported form type: ");
            sb.append(value);
            ClassFinder.warn("WavHeaderReader", sb.toString());
            return false;
        }
        return true;
    }

    public static void checkNotNull(String message, Object value) {
        if (value != null) {
            return;
        }
        ErrorHandler.failNull(message);
    }

    /**
     * Fits bitmap into a canvasX-wide, canvasY-high area with one uniform scale and centers it. It
     * is rotated by z degrees and can be mirrored, and thumbnail and extra2 are drawn in the same
     * bitmap coordinates. When maxRotationAngle is given, it also stretches the bitmap's own
     * width. At 90 or 270, the width and height swap roles.
     */
    public static void drawScaledBitmap(Canvas canvas, float canvasX, float canvasY, Float maxRotationAngle, float z, boolean flag, Bitmap bitmap, Bitmap thumbnail, Bitmap extra2, Paint paint) {
        float bitmapW;
        float bitmapH;
        if (z != 90.0f && z != 270.0f) {
            bitmapW = bitmap.getHeight();
            bitmapH = bitmap.getWidth();
            if (maxRotationAngle != null) {
                bitmapH *= maxRotationAngle.floatValue();
            }
        } else {
            bitmapW = bitmap.getWidth();
            bitmapH = bitmap.getHeight();
            if (maxRotationAngle != null) {
                bitmapW *= maxRotationAngle.floatValue();
            }
        }
        // Worked example at z 0 with no stretch: a 400x300 bitmap in a 1000x600 area gives
        // 1000/400 = 2.5 and 600/300 = 2, so min is 2.
        float scaleX = canvasY / bitmapW;
        float scale = canvasX / bitmapH;
        float min = Math.min(scaleX, scale);
        float scaleY;
        float scaleX2;
        if (maxRotationAngle != null) {
            float floatValue = maxRotationAngle.floatValue();
            if (z != 90.0f && z != 270.0f) {
                scaleY = floatValue * min;
                scaleX2 = min;
            } else {
                scaleX2 = floatValue * min;
                scaleY = min;
            }
        } else {
            scaleX2 = min;
            scaleY = scaleX2;
        }
        float scaledCanvasY = bitmapH * min;
        // These values center the scaled image. In the example, a width of 800 gives u = 100 and
        // right = 900, and a height of 600 gives v = 0 and bottom = 600.
        float u = (canvasX - scaledCanvasY) / 2.0f;
        float right = scaledCanvasY + u;
        float scaledCanvasX = bitmapW * min;
        float v = (canvasY - scaledCanvasX) / 2.0f;
        float bottom = scaledCanvasX + v;
        // rotated drawings are anchored at the opposite corner
        if (z != 0.0f) {
            // At 90 the origin moves to the right-bottom corner. Any other nonzero z, 180 and 270
            // included, moves it to the left-bottom corner.
            if (z == 90.0f) {
                v = bottom;
                u = right;
            } else {
                v = bottom;
            }
        }
        float offsetX;
        // Together with the corner above, offsetX makes the rotated drawing land inside the fitted
        // box. At 90 and 180 the bitmap is drawn one width left of the origin; at 270 and any
        // other angle it is drawn at the origin.
        if (z != 0.0f) {
            int width;
            if (z == 90.0f) {
                width = bitmap.getWidth();
                offsetX = -width;
            } else if (z != 180.0f) {
                offsetX = 0.0f;
            } else {
                width = bitmap.getWidth();
                offsetX = -width;
            }
        } else {
            offsetX = 0.0f;
        }
        canvas.save();
        if (flag) {
            // This mirror is applied first, so it acts over all later transforms and flips the
            // whole drawing about the canvas center.
            canvas.scale(-1.0f, 1.0f, canvasX / 2.0f, canvasY / 2.0f);
        }
        canvas.scale(scaleY, scaleX2);
        // The offsets are divided by the scale because translate works in the already scaled
        // units, which keeps the shift equal to u and v in canvas pixels.
        canvas.translate(u / scaleY, v / scaleX2);
        canvas.rotate(z);
        canvas.drawBitmap(bitmap, offsetX, 0.0f, paint);
        if (thumbnail != null) {
            RectF thumbnailRectF2;
            // The thumbnail keeps its own aspect ratio inside the bitmap's bounds. A relatively
            // wider thumbnail spans the full width and is centered vertically; otherwise it spans
            // the full height and is centered horizontally. For example, a 400x300 bitmap with a
            // 200x100 thumbnail gives a height of 200 and a top of 50.
            if ((float) bitmap.getWidth() / bitmap.getHeight() <= (float) thumbnail.getWidth() / thumbnail.getHeight()) {
                float height = (float) thumbnail.getHeight() * bitmap.getWidth() / thumbnail.getWidth();
                float top = (bitmap.getHeight() - height) / 2.0f + 0.0f;
                thumbnailRectF2 = new RectF(offsetX, top, bitmap.getWidth() + offsetX, height + top);
            } else {
                float width = (float) thumbnail.getWidth() * bitmap.getHeight() / thumbnail.getHeight();
                float left = (bitmap.getWidth() - width) / 2.0f + offsetX;
                thumbnailRectF2 = new RectF(left, 0.0f, width + left, bitmap.getHeight() + 0.0f);
            }
            canvas.drawBitmap(thumbnail, null, thumbnailRectF2, paint);
        }
        if (extra2 != null) {
            canvas.drawBitmap(extra2, offsetX, 0.0f, paint);
        }
        canvas.restore();
    }

    // the first view of the given id under one of rootView's children
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByIdRecursive(View rootView, int id) {
        // Only the direct children and their descendants are searched, in index order. rootView's
        // own id is never matched, and a view that is not a ViewGroup gives null.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) rootView;
        int it = 0;
        int childCount = viewGroup.getChildCount();
        while (true) {
            if (it >= childCount) {
                return null;
            }
            int i = it;
            it++;
            View findViewById = viewGroup.getChildAt(i).findViewById(id);
            if (findViewById != null) {
                return (T) findViewById;
            }
        }
    }

    /**
     * This method and the two after it delegate unchanged to findViewByIdRecursive.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return findViewByIdRecursive(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findViewByIdRecursive(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return findViewByIdRecursive(rootView, id);
    }

    public static int resolveAttrOrDefault(Context context, int attr, int defaultValue) {
        TypedValue outValue = new TypedValue();
        // References are resolved. A missing attribute, or one that resolves to a plain value,
        // leaves resourceId at 0, and the default is returned.
        context.getTheme().resolveAttribute(attr, outValue, true);
        if (outValue.resourceId != 0) {
            return outValue.resourceId;
        }
        return defaultValue;
    }

    public static byte[] toNullTerminatedBytes(String str) {
        // The string is encoded with the platform default charset and one zero byte is appended,
        // so "AB" becomes three bytes ending in 0.
        byte[] bytes = str.getBytes();
        return ByteBuffer.allocate(bytes.length + 1).order(ByteOrder.LITTLE_ENDIAN).put(bytes).put((byte) 0).array();
    }

    // the logger named after obj's class, or after the enclosing class of a companion object
    public static final AppLogger getTagFor(Object obj) {
        // Any Throwable from the companion check except VirtualMachineError is swallowed. In that
        // case, and for a companion with no enclosing class, the logger is named after obj's own
        // class.
        try {
            if (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(obj.getClass()).isCompanion()) {
                Class<?> enclosingClass = obj.getClass().getEnclosingClass();
                if (enclosingClass != null) {
                    return LoggerFactory.getLogger(enclosingClass.getName());
                }
            }
        } catch (Throwable th) {
            if (th instanceof VirtualMachineError) {
                throw th;
            }
        }
        return LoggerFactory.getLogger(obj.getClass().getName());
    }

    public static AppLogger logger(Object obj) {
        return getTagFor(obj);
    }

    public static AppLogger getLogger(Object obj) {
        return getTagFor(obj);
    }

    public static AppLogger loggerFor(Object obj) {
        return getTagFor(obj);
    }

    public static AppLogger of(Object obj) {
        return getTagFor(obj);
    }

    // duration of an Opus packet from its TOC byte and frame count byte
    public static long getOpusPacketDurationUs(byte tocByte, byte countByte) {
        // The low two TOC bits give the frame count: 0 gives one frame, 1 and 2 give two frames,
        // and 3 takes the low six bits of countByte.
        int firstByte = tocByte & 255;
        int config = tocByte & 3;
        int frameCount = config != 0 ? config != 1 ? config != 2 ? countByte & 63 : 2 : 2 : 1;
        int config2 = firstByte >> 3;
        int index = config2 & 3;
        // Bits 3 to 7 give the frame length in microseconds. For example, a TOC of 121 gives
        // config 15, which means 20000 per frame, and count code 1, which means two frames, so the
        // result is 40000.
        long frameDurationUs = config2 >= 16 ? 2500 << index : config2 >= 12 ? 10000 << (config2 & 1) : index == 3 ? 60000 : 10000 << index;
        return frameCount * frameDurationUs;
    }

    public static String readString(int numChars, ByteBuffer dataBuffer) {
        // numChars includes the terminator. A value of zero or less returns "" without reading
        // anything, and a shortfall throws before any byte is consumed.
        if (numChars <= 0) {
            return "";
        }
        if (numChars > dataBuffer.remaining()) {
            throw new BufferUnderflowException();
        }
        // For example, numChars 4 over a, b, c, 0 advances the position by 4 and returns "abc" in
        // the default charset.
        byte[] bytes = new byte[numChars];
        for (int i = 0; i < numChars; i++) {
            bytes[i] = dataBuffer.get();
        }
        // the last byte is the terminator
        String value = new String(bytes, 0, numChars - 1);
        DebugLog.logDebugMessage("StreamSettingHelper#getStrValue numChars=" + numChars + ", value=" + value);
        return value;
    }

    // reads the PCR of a transport stream packet of the given PID
    public static long parseTimestamp(ParsableByteArray byteBufferPool, int firstPayByteOffset, int trackBuilderPid) {
        byteBufferPool.setPosition(firstPayByteOffset);
        // Five bytes are needed: the 4-byte header plus the adaptation field length. Every
        // rejection returns the same sentinel, which is one above Long.MIN_VALUE.
        if (byteBufferPool.remaining() < 5) {
            return -9223372036854775807L;
        }
        int header = byteBufferPool.readInt();
        if ((8388608 & header) != 0) {
            return -9223372036854775807L;
        }
        // The PID comes from bits 8 to 20 of the header. Bit 0x20 must then mark an adaptation
        // field.
        int packetPid = (0x1fff00 & header) >> 8;
        if (packetPid != trackBuilderPid) {
            return -9223372036854775807L;
        }
        if ((header & 32) == 0) {
            return -9223372036854775807L;
        }
        int adaptationFieldLength = byteBufferPool.readUnsignedByte();
        // The seven bytes cover the flags byte and the six PCR bytes, and flag 0x10 must mark a
        // PCR.
        if (adaptationFieldLength < 7 || byteBufferPool.remaining() < 7) {
            return -9223372036854775807L;
        }
        int flags = byteBufferPool.readUnsignedByte();
        if ((flags & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] pcrBytes = new byte[6];
        byteBufferPool.readBytes(pcrBytes, 0, 6);
        // The 33-bit base is returned: four whole bytes shifted left by 1, plus the top bit of the
        // fifth byte. For example, 00 00 00 01 80 gives (1 << 1) | 1 = 3.
        long pcr = ((pcrBytes[0] & 255L) << 25) | ((pcrBytes[1] & 255L) << 17) | ((pcrBytes[2] & 255L) << 9) | ((pcrBytes[3] & 255L) << 1) | ((pcrBytes[4] & 255L) >> 7);
        return pcr;
    }

    public static String readNullTerminatedString(ByteBuffer dataBuffer) {
        // The first zero byte is consumed but not returned. If no zero byte comes before the end,
        // get throws BufferUnderflowException. Unlike readString, the bytes are decoded as UTF-8.
        List collection = new ArrayList();
        while (true) {
            byte b = dataBuffer.get();
            if (b == 0) {
                break;
            }
            collection.add(Byte.valueOf(b));
        }
        if (collection.isEmpty()) {
            return "";
        }
        DebugLog.logDebugCall(collection.size());
        Object[] items = collection.toArray();
        int length = items.length;
        byte[] array = new byte[length];
        for (int i = 0; i < length; i++) {
            array[i] = ((Number) items[i]).byteValue();
        }
        String value = new String(array, 0, length, Charset.forName("UTF-8"));
        DebugLog.logDebugMessage(value);
        return value;
    }

    public static int roundToInt(double d) {
        // NaN goes to ErrorHandler.fail and gives 0 if that returns. Values beyond the int range
        // clamp to its bounds, so 3e9 gives Integer.MAX_VALUE. Other values round half up, so 2.5
        // gives 3 and -2.5 gives -2.
        if (Double.isNaN(d)) {
            ErrorHandler.fail("Cannot round NaN value.");
            return 0;
        } else if (d > 2.147483647E9d) {
            return Integer.MAX_VALUE;
        } else {
            if (d < -2.147483648E9d) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(d);
        }
    }

    public static int roundFloatToInt(float f) {
        // Math.round on a float returns an int and saturates values out of range, so NaN is the
        // only case sent to ErrorHandler.fail.
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        ErrorHandler.fail("Cannot round NaN value.");
        return 0;
    }

    public static long roundToLong(double d) {
        // Math.round on a double saturates at the long bounds. NaN goes to ErrorHandler.fail and
        // gives 0 if that returns.
        if (!Double.isNaN(d)) {
            return Math.round(d);
        }
        ErrorHandler.fail("Cannot round NaN value.");
        return 0L;
    }
}
