/*
 * Collects static helpers for several unrelated jobs, plus abstract members that subclasses
 * implement. The helpers build parametric curves from knot and point arrays. They verify and query
 * a font content provider, and locate an emoji font provider. They compute MPEG audio frame sizes
 * and route SEI caption payloads to sample outputs. They read ID3 tags, XMP motion-photo metadata
 * and seek tables, map Java class names to Kotlin names, and run argument, state and index checks.
 * buildSegmentCurve uses the shared static array CurveSegment.ARC_LENGTHS as scratch space.
 * Several builders call VarHandle.storeStoreFence just before a result escapes, so its field
 * writes come first.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.invoke.VarHandle;
import java.nio.charset.StandardCharsets;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

// The rest of MediaUtils2: its helpers and abstract members that serve copied library code
// (curve building, font providers, MPEG, SEI, ID3 and XMP parsing, seek tables, kotlin-reflect
// class-name maps, precondition checks of the media player, hashing) and the members no file calls
// through this name (the Bluetooth and payload helpers that Assertions holds).
public abstract class MediaUtils2 {
    public static final ClipIdentity EMPTY_RESULT = new ClipIdentity("EMPTY", 5);

    public static final ClipIdentity OFFER_SUCCESS_RESULT = new ClipIdentity("OFFER_SUCCESS", 5);

    public static final ClipIdentity OFFER_FAILED_RESULT = new ClipIdentity("OFFER_FAILED", 5);

    public static final ClipIdentity POLL_FAILED_RESULT = new ClipIdentity("POLL_FAILED", 5);

    public static final byte[] SINGLE_BYTE_ONE = {1};

    public static final byte[] EMPTY_WORD_BUFFER = new byte[4];

    public static final SortComparator BYTE_BUFFER_POOL = new SortComparator(10);

    /**
     * Orders signature byte arrays. fetchFontFamily sorts both the provider's signatures and each
     * expected set with it, so the element-by-element comparison does not depend on the order
     * either side lists them in.
     */
    public static final TypedComparator SIGNATURE_COMPARATOR = new TypedComparator(10);

    public static final String[] AUDIO_MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};

    /**
     * Indexed by the two sample-rate bits of a frame header; index 3 is rejected before lookup.
     * getMpegFrameSize halves the value for version field 2 and quarters it for version field 0.
     */
    public static final int[] MPEG_SAMPLE_RATES = {44100, 48000, 32000};

    /**
     * Every bitrate table is indexed with bitrateIndex - 1, so header indexes 1 to 14 map onto the
     * 14 entries. Indexes 0 and 15 are rejected before any lookup.
     */
    public static final int[] MPEG_L1_BITRATES = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000,
            288000, 320000, 352000, 384000, 416000, 448000};

    /**
     * Read in the layer-field-3 branch when the version field is not 3.
     */
    public static final int[] MPEG_L2_BITRATES = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            144000, 160000, 176000, 192000, 224000, 256000};

    /**
     * Read when the version field is 3 and the layer field is 2.
     */
    public static final int[] MPEG_L3_BITRATES_HIGH = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            160000, 192000, 224000, 256000, 320000, 384000};

    /**
     * Read when the version field is 3 and the layer field is 1.
     */
    public static final int[] MPEG_L3_BITRATES_LOW = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000,
            128000, 160000, 192000, 224000, 256000, 320000};

    /**
     * Read for version fields 0 and 2 in the layer-field 1 and 2 branches.
     */
    public static final int[] MPEG_BITRATES_8K = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000,
            96000, 112000, 128000, 144000, 160000};

    public static final byte[] VERSION_TAG_2015 = {'0', '1', '5', 0};

    public static final byte[] VERSION_TAG_2010 = {'0', '1', '0', 0};

    public static final byte[] VERSION_TAG_2009 = {'0', '0', '9', 0};

    public static final byte[] VERSION_TAG_2005 = {'0', '0', '5', 0};

    public static final byte[] VERSION_TAG_2001 = {'0', '0', '1', 0};

    public static final byte[] VERSION_TAG_2001_ALT = {'0', '0', '1', 0};

    public static final byte[] VERSION_TAG_2002 = {'0', '0', '2', 0};

    /**
     * Tried in this order. The first key present on an rdf:Description decides, and its value must
     * parse to 1.
     */
    public static final String[] MOTION_PHOTO_KEYS = {"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};

    /**
     * Only the first present key is read. A value of -1 leaves the timestamp unset.
     */
    public static final String[] MOTION_PHOTO_TIMESTAMP_KEYS = {"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};

    /**
     * The first present key supplies the video offset and ends the scan of that description.
     */
    public static final String[] MICRO_VIDEO_OFFSET_KEYS = {"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};

    /**
     * Returns the first characteristic of service whose UUID text, uppercased, starts with
     * uuidPrefix. uuidPrefix itself is not uppercased, so lowercase hex digits in it never match.
     * An empty prefix, a null service or no match each call Checks.fail with a reason and return
     * null. The call and its arguments are logged before any check.
     */
    public static BluetoothGattCharacteristic findCharacteristic(BluetoothGattService service, String uuidPrefix) {
        logDebugCall(new Object[]{service, uuidPrefix});
        if (!TextUtils.isEmpty(uuidPrefix) && service != null) {
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                String characteristicUuid = c.getUuid().toString();
                if (!TextUtils.isEmpty(characteristicUuid) && characteristicUuid.toUpperCase().startsWith(uuidPrefix))
                    return c;
            }
            Checks.fail("characteristic not found");
            return null;
        }
        Checks.fail("invalid argument");
        return null;
    }

    /**
     * Picks a curve implementation by type. type 0 gives a DoubleFunction over the arrays; every
     * type other than 0 and 2 gives a MultiDimCurve whose values buffer has the width of
     * points[0]. points needs at least one row, and at least knots.length rows for a MultiDimCurve
     * wider than 2.
     */
    public static MediaUtils2 createCurve(int type, double[] knots, double[][] points) {
        int n = knots.length;
        // With a single knot the requested type is overridden, so the result is always a
        // SingleValueCurve holding knots[0] and points[0].
        if (n == 1)
            type = 2;
        switch (type) {
            default: {
                MultiDimCurve curve = new MultiDimCurve();
                int i = (points[0]).length;
                curve.values = new double[i];
                curve.knots = knots;
                curve.points = points;
                if (i > 2) {
                    double prevVal = 0.0D;
                    for (int j = 0; j < knots.length; j++) {
                        double fval = points[j][0];
                        if (j > 0)
                            Math.hypot(fval - prevVal, fval - prevVal);
                        prevVal = fval;
                    }
                }
                return curve;
            }
            case 2: {
                SingleValueCurve curve = new SingleValueCurve();
                curve.value = knots[0];
                curve.coefficients = points[0];
                return curve;
            }
            case 0:
                break;
        }
        return new DoubleFunction(knots, points);
    }

    /**
     * Builds one CurveSegment for each pair of adjacent knots, either a straight line or a
     * quarter-ellipse arc from points[i] to points[i+1]; only the first two coordinates of each
     * point are used. segTypes needs knots.length - 1 entries and points at least knots.length
     * rows. An arc segment gets a 101-entry table that maps evenly spaced fractions of arc length
     * to fractions of the 90-degree sweep.
     */
    public static SegmentCurve buildSegmentCurve(int[] segTypes, double[] knots, double[][] points) {
        SegmentCurve result = new SegmentCurve();
        result.knots = knots;
        result.segments = new CurveSegment[knots.length - 1];
        // Set only for mode-1 segments and cleared after every segment, so it never carries over
        // to the next one.
        boolean reversed = false;
        // last explicitly chosen arc mode, used to alternate for type 3
        int lastMode = 1;
        // Segment kind in effect: 1 and 2 are arc modes and 3 is a straight line. An unrecognised
        // segTypes value keeps the previous segment's kind, starting from 1.
        int type = 1;
        int i = 0;
        while (i < result.segments.length) {
            switch (segTypes[i]) {
                default:
                    break;
                case 3:
                    // Type 3 flips relative to the last arc mode: after a 1 it gives 2 and after a
                    // 2 it gives 1. From the start, two 3s in a row give 2 then 1.
                    lastMode = (lastMode != 1) ? 1 : 2;
                    type = lastMode;
                    break;
                case 2:
                    lastMode = 2;
                    type = lastMode;
                    break;
                case 1:
                    lastMode = 1;
                    type = lastMode;
                    break;
                case 0:
                    type = 3;
                    break;
            }
            double startKnot = knots[i];
            double endKnot = knots[i + 1];
            double startX = (points[i])[0];
            double startY = (points[i])[1];
            double endX = (points[i + 1])[0];
            double endY = (points[i + 1])[1];
            CurveSegment segment = new CurveSegment();
            segment.linear = false;
            if (type == 1)
                reversed = true;
            segment.reversed = reversed;
            segment.start = startKnot;
            segment.end = endKnot;
            double range = endKnot - startKnot;
            // Equal adjacent knots make range 0, so the reciprocal is infinite rather than raising
            // an exception.
            segment.invRange = 1.0D / range;
            if (3 == type)
                segment.linear = true;
            double dx = endX - startX;
            double dy = endY - startY;
            // An arc needs both a horizontal and a vertical extent. If either delta is under 0.001
            // the segment takes the linear branch, even in an arc mode.
            if (!segment.linear && !(Math.abs(dx) < 0.001D) && !(Math.abs(dy) < 0.001D)) {
                double[] table = segment.table = new double[101];
                // Mode 1 mirrors the arc: the x delta is negated, the y delta keeps its sign, and
                // the origin is the end x with the start y. Other modes negate the y delta and use
                // the start x with the end y.
                segment.deltaX = (reversed ? -1 : 1) * dx;
                segment.deltaY = dy * (reversed ? 1 : -1);
                segment.originX = reversed ? endX : startX;
                segment.originY = reversed ? startY : endY;
                double height = startY - endY;
                // The scratch array is the shared static CurveSegment.ARC_LENGTHS, overwritten for
                // each arc segment. Index 0 is never assigned in the loop and is only divided by
                // the total, so a zero there stays zero.
                double[] arcLengths = CurveSegment.ARC_LENGTHS;
                double accLen = 0.0D;
                double prevX = 0.0D;
                double prevY = 0.0D;
                // Samples the quarter ellipse at 91 one-degree steps, with x = sin(angle) * dx and
                // y = cos(angle) * height. The chord lengths are summed to approximate the
                // cumulative arc length.
                for (int k = 0; k < 91; k++) {
                    double angle = Math.toRadians(k * 90.0D / 90.0D);
                    double arcX = Math.sin(angle);
                    double arcY = Math.cos(angle);
                    double segX = arcX * dx;
                    double segY = arcY * height;
                    if (k > 0) {
                        double segLen = Math.hypot(segX - prevX, segY - prevY);
                        accLen += segLen;
                        arcLengths[k] = accLen;
                    }
                    prevX = segX;
                    prevY = segY;
                }
                segment.length = accLen;
                // Normalises the cumulative lengths to 0..1 so they can be searched with the same
                // t that indexes the table.
                for (int k = 0; k < 91; k++)
                    arcLengths[k] = arcLengths[k] / accLen;
                for (int k = 0; k < 101; k++) {
                    double t = k / 100.0D;
                    // Between samples, binarySearch returns -(insertion point) - 1. For example, t
                    // between arcLengths[4] and arcLengths[5] returns -6. That gives insert 6, and
                    // the table stores (portion + 4) / 90, interpolated between the fourth and
                    // fifth degree.
                    int idx = Arrays.binarySearch(arcLengths, t);
                    if (idx >= 0) {
                        table[k] = idx / 90.0D;
                        continue;
                    }
                    // -1 means t lies before the first sample, so it maps to the start of the
                    // sweep.
                    if (idx == -1) {
                        table[k] = 0.0D;
                        continue;
                    }
                    int insert = -idx;
                    double lenA = arcLengths[insert - 2];
                    double lenB = arcLengths[insert - 1];
                    double portion = (t - lenA) / (lenB - lenA);
                    table[k] = (portion + (insert - 2)) / 90.0D;
                }
                // Arc length per unit of knot range.
                segment.scale = segment.length * segment.invRange;
            } else {
                segment.linear = true;
                segment.x0 = startX;
                segment.x1 = endX;
                segment.y0 = startY;
                segment.y1 = endY;
                segment.length = Math.hypot(dy, dx);
                segment.scale = segment.length * segment.invRange;
                // In the linear branch, originX and originY hold a rate per knot unit rather than
                // a point. For example, dx 4 over knots 0 to 2 stores 2.
                segment.originX = dx / range;
                segment.originY = dy / range;
            }
            result.segments[i] = segment;
            i++;
            reversed = false;
        }
        // Orders all the field writes above before the reference is returned, so another thread
        // that obtains the result sees fully set segments.
        VarHandle.storeStoreFence();
        return result;
    }

    /**
     * Resolves the provider named by request.content and requires it to belong to the package in
     * request.values. Its signing certificates must equal one of the sets in request.items, or the
     * sets AppSettings.loadCertificateSets returns when items is null. It is then queried with
     * request.extras as the selection argument. The result has size 1 and null data on a
     * certificate mismatch, otherwise size 0 and one FontFetchResult per cursor row. Provider
     * lookup failures throw NameNotFoundException.
     */
    public static ConfigHolder2 fetchFontFamily(Context context, ViewBindingHolder request) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        Resources resources = context.getResources();
        String authority = (String) request.content;
        String providerPackage = (String) request.values;
        ProviderInfo provider = packageManager.resolveContentProvider(authority, 0);
        if (provider == null)
            throw new PackageManager.NameNotFoundException(Texts.concat("No package found for authority: ", authority));
        if (!provider.packageName.equals(providerPackage))
            throw new PackageManager.NameNotFoundException("Found content provider " + authority + ", but package was not " + providerPackage);
        // The signatures returned here are copied to raw bytes and sorted, so the comparison below
        // ignores their order.
        Signature[] sigs = packageManager.getPackageInfo(provider.packageName, 64).signatures;
        ArrayList<byte[]> signatures = new ArrayList<>();
        for (Signature signature : sigs)
            signatures.add(signature.toByteArray());
        Collections.sort(signatures, SIGNATURE_COMPARATOR);
        List certificates = (List) request.items;
        if (certificates == null)
            certificates = AppSettings.loadCertificateSets(resources, 0);
        boolean found = false;
        for (int i = 0; i < certificates.size(); i++) {
            // Each expected set is copied into a new list before sorting, so the caller's lists
            // keep their order.
            ArrayList<byte[]> signatureSet = new ArrayList<>((Collection<byte[]>) certificates.get(i));
            Collections.sort(signatureSet, SIGNATURE_COMPARATOR);
            // A set of a different size is skipped. found stays true only when every element
            // matches byte for byte, and the first matching set ends the search.
            if (signatures.size() == signatureSet.size()) {
                found = true;
                for (int j = 0; j < signatures.size(); j++) {
                    if (!Arrays.equals(signatures.get(j), signatureSet.get(j))) {
                        found = false;
                        break;
                    }
                }
                if (found)
                    break;
            }
        }
        // Verification failed: no query is made, and the result carries size 1 with null data.
        if (!found) {
            ConfigHolder2 configHolder2 = new ConfigHolder2(3, false);
            configHolder2.size = 1;
            configHolder2.data = null;
            VarHandle.storeStoreFence();
            return configHolder2;
        }
        String providerAuthority = provider.authority;
        List<FontFetchResult> entityList = new ArrayList<>();
        Uri providerUri = (new Uri.Builder()).scheme("content").authority(providerAuthority).build();
        Uri fileUri = (new Uri.Builder()).scheme("content").authority(providerAuthority).appendPath("file").build();
        Cursor cursor = null;
        // With an unstable client, a crash of the provider process shows up as the RemoteException
        // logged below rather than ending this process. A null client leaves the result list
        // empty.
        ContentProviderClient unstable = context.getContentResolver().acquireUnstableContentProviderClient(providerUri);
        try {
            String[] projection = {"_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"};
            String[] selectionArgs = {(String) request.extras};
            if (unstable != null) {
                try {
                    cursor = unstable.query(providerUri, projection, "query = ?", selectionArgs, null, null);
                } catch (RemoteException remoteException) {
                    Log.w("FontsProvider", "Unable to query the content provider", remoteException);
                }
            }
            // A null or empty cursor leaves entityList empty, which produces a zero-length array
            // with size 0.
            if (cursor != null && cursor.getCount() > 0) {
                int resultCodeColumn = cursor.getColumnIndex("result_code");
                entityList = new ArrayList<>();
                int idColumn = cursor.getColumnIndex("_id");
                int fileIdColumn = cursor.getColumnIndex("file_id");
                int ttcIndexColumn = cursor.getColumnIndex("font_ttc_index");
                int weightColumn = cursor.getColumnIndex("font_weight");
                int italicColumn = cursor.getColumnIndex("font_italic");
                while (cursor.moveToNext()) {
                    // Missing optional columns fall back to defaults: result code 0, TTC index 0,
                    // weight 400 and not italic.
                    int resultCode = resultCodeColumn != -1 ? cursor.getInt(resultCodeColumn) : 0;
                    int ttcIndex = ttcIndexColumn != -1 ? cursor.getInt(ttcIndexColumn) : 0;
                    Uri fontUri;
                    // Without a file_id column, the font URI is the provider root plus _id.
                    // Otherwise it is the file path plus file_id.
                    if (fileIdColumn == -1) {
                        fontUri = ContentUris.withAppendedId(providerUri, cursor.getLong(idColumn));
                    } else {
                        fontUri = ContentUris.withAppendedId(fileUri, cursor.getLong(fileIdColumn));
                    }
                    int weight = weightColumn != -1 ? cursor.getInt(weightColumn) : 400;
                    boolean italic = italicColumn != -1 && cursor.getInt(italicColumn) == 1;
                    FontFetchResult fontResult = new FontFetchResult();
                    fontResult.uri = fontUri;
                    fontResult.ttcIndex = ttcIndex;
                    fontResult.weight = weight;
                    fontResult.italic = italic;
                    fontResult.resultCode = resultCode;
                    // The fence comes before the add, so each result's fields are ordered before
                    // the list holds it.
                    VarHandle.storeStoreFence();
                    entityList.add(fontResult);
                }
            }
        } finally {
            // Runs on every path, including exceptions thrown by the query or while reading rows,
            // so the cursor and client are always released.
            if (cursor != null)
                cursor.close();
            if (unstable != null)
                unstable.close();
        }
        FontFetchResult[] results = entityList.toArray(new FontFetchResult[0]);
        ConfigHolder2 configHolder2 = new ConfigHolder2(3, false);
        configHolder2.size = 0;
        configHolder2.data = results;
        VarHandle.storeStoreFence();
        return configHolder2;
    }

    // Returns the MPEG audio frame size in bytes for the given frame header, or -1 if the header is invalid.
    public static int getMpegFrameSize(int header) {
        // The bits above bit 20 must all be set; the mask and the constant are both 0xFFE00000.
        // Any other header returns -1.
        if ((header & ~0x1fffff) == -2097152) {
            // Version field 1 is rejected. Field 2 halves the table sample rate and field 0
            // quarters it.
            int version = header >>> 19 & 3;
            if (version != 1) {
                // Layer field 0 is rejected. Field 3 uses the four-byte slot formula below, and
                // fields 1 and 2 use the 144 or 72 multiplier.
                int layer = header >>> 17 & 3;
                if (layer != 0) {
                    int bitrateIndex = header >>> 12 & 0xf;
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = header >>> 10 & 3;
                        if (sampleRateIndex != 3) {
                            int sampleRate = MPEG_SAMPLE_RATES[sampleRateIndex];
                            if (version == 2) {
                                sampleRate /= 2;
                            } else if (version == 0) {
                                sampleRate /= 4;
                            }
                            int padding = header >>> 9 & 1;
                            // Size in whole four-byte slots, truncated by integer division.
                            // Example: version 3, bitrate index 1, sample index 0 gives (32000 *
                            // 12 / 44100 + 0) * 4 = 8 * 4 = 32 bytes.
                            if (layer == 3) {
                                return ((version == 3 ? MPEG_L1_BITRATES[bitrateIndex - 1] : MPEG_L2_BITRATES[bitrateIndex - 1]) * 12 / sampleRate + padding) * 4;
                            }
                            int bitrate;
                            if (version == 3) {
                                if (layer == 2) {
                                    bitrate = MPEG_L3_BITRATES_HIGH[bitrateIndex - 1];
                                } else {
                                    bitrate = MPEG_L3_BITRATES_LOW[bitrateIndex - 1];
                                }
                            } else {
                                bitrate = MPEG_BITRATES_8K[bitrateIndex - 1];
                            }
                            // Example: version 3, layer field 1, bitrate index 9 and sample index
                            // 0 read 128000 from MPEG_L3_BITRATES_LOW. That gives 128000 * 144 /
                            // 44100 = 417 bytes, or 418 with the padding bit.
                            if (version == 3) {
                                return bitrate * 144 / sampleRate + padding;
                            }
                            // For version fields 0 and 2, layer field 1 uses 72, half of 144,
                            // against the reduced sample rate.
                            return (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Scans rawPacket as a run of fields, each a length byte followed by that many bytes whose
     * first is a type code. It returns the bytes after the type code of the first field whose type
     * equals hexCode. A zero length, a truncated field or running off the end gives an empty
     * array, never null. Example: {3, 0x21, 0xAA, 0xBB} with hexCode 0x21 has length 3, matches at
     * index 1 and returns {0xAA, 0xBB}.
     */
    public static byte[] extractPayload(byte[] rawPacket, byte hexCode) {
        if (rawPacket.length < 1)
            return new byte[0];
        int i = 0;
        while (true) {
            int fieldLength = rawPacket[i] & 0xff;
            if (fieldLength == 0)
                return new byte[0];
            if (i + 1 >= rawPacket.length)
                return new byte[0];
            if (hexCode == rawPacket[i + 1]) {
                if (i + fieldLength >= rawPacket.length)
                    return new byte[0];
                byte[] result = new byte[fieldLength - 1];
                for (int z = i + 2; z <= i + fieldLength; z++)
                    result[z - i - 2] = rawPacket[z];
                return result;
            }
            // Skips the length byte plus fieldLength bytes, landing on the next length byte.
            i += fieldLength + 1;
            if (i >= rawPacket.length)
                return new byte[0];
        }
    }

    /**
     * Walks outward through getOuter to the element whose own outer is a RootDescriptor, and
     * returns it when it is a StreamingController, otherwise null. fileInfo itself is never
     * returned. A RootDescriptor argument, or a chain that ends without reaching one, gives null.
     * Example: for fileInfo inside a, inside b, inside a root, the call recurses once and returns
     * b.
     */
    public static final StreamingController findStreamingController(FileInfo2 fileInfo) {
        FileInfo2 outer = fileInfo.getOuter();
        if (outer == null || (fileInfo instanceof RootDescriptor))
            return null;
        FileInfo2 outerOuter = outer.getOuter();
        if (!(outerOuter instanceof RootDescriptor))
            return findStreamingController(outer);
        if (outer instanceof StreamingController)
            return (StreamingController) outer;
        return null;
    }

    public static final boolean hasNoValue(Parameter parameter) {
        return (parameter.getDefaultValue() == null);
    }

    /**
     * True when Build.MANUFACTURER, lowercased, contains any of three fixed substrings. A null or
     * empty manufacturer gives false.
     */
    public static boolean isOemDevice() {
        boolean isOppo;
        boolean isOnePlus;
        boolean isRealme;
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            isOppo = false;
        } else {
            isOppo = manufacturer.toLowerCase().contains("oppo");
        }
        if (TextUtils.isEmpty(manufacturer)) {
            isOnePlus = false;
        } else {
            isOnePlus = manufacturer.toLowerCase().contains("oneplus");
        }
        if (TextUtils.isEmpty(manufacturer)) {
            isRealme = false;
        } else {
            isRealme = manufacturer.toLowerCase().contains("realme");
        }
        return (isOppo || isOnePlus || isRealme);
    }

    /**
     * A non-null value returns at once; null is handed to DebugLog.failState.
     */
    public static void checkNotNull(Object obj) {
        if (obj != null)
            return;
        DebugLog.failState();
    }

    /**
     * Like checkNotNull, but passes message to DebugLog.failWithMessage.
     */
    public static void checkNotNullWithMessage(String message, Object obj) {
        if (obj != null)
            return;
        DebugLog.failWithMessage(message);
    }

    /**
     * Returns the short Kotlin name for a Java or primitive class name, or null for any other
     * name. The switch dispatches on String.hashCode and each case re-checks equals, so another
     * string with a colliding hash gets null rather than a wrong name. Primitive and boxed names
     * share a result (int and java.lang.Integer both give Int). Every companion-object class gives
     * Companion, and java.lang.Object gives Any.
     */
    public static String mapBuiltInClassName(String className) {
        switch (className.hashCode()) {
            case -2061550653:
                if (!className.equals("kotlin.jvm.internal.DoubleCompanionObject"))
                    return null;
                return "Companion";
            case -2056817302:
                if (!className.equals("java.lang.Integer"))
                    return null;
                return "Int";
            case -2034166429:
                if (!className.equals("java.lang.Cloneable"))
                    return null;
                return "Cloneable";
            case -1979556166:
                if (!className.equals("java.lang.annotation.Annotation"))
                    return null;
                return "Annotation";
            case -1811142683:
                if (!className.equals("kotlin.jvm.functions.Function22"))
                    return null;
                return "Function22";
            case -1811142684:
                if (!className.equals("kotlin.jvm.functions.Function21"))
                    return null;
                return "Function21";
            case -1811142685:
                if (!className.equals("kotlin.jvm.functions.Function20"))
                    return null;
                return "Function20";
            case -1811142707:
                if (!className.equals("kotlin.jvm.functions.Function19"))
                    return null;
                return "Function19";
            case -1811142708:
                if (!className.equals("kotlin.jvm.functions.Function18"))
                    return null;
                return "Function18";
            case -1811142709:
                if (!className.equals("kotlin.jvm.functions.Function17"))
                    return null;
                return "Function17";
            case -1811142710:
                if (!className.equals("kotlin.jvm.functions.Function16"))
                    return null;
                return "Function16";
            case -1811142711:
                if (!className.equals("kotlin.jvm.functions.Function15"))
                    return null;
                return "Function15";
            case -1811142712:
                if (!className.equals("kotlin.jvm.functions.Function14"))
                    return null;
                return "Function14";
            case -1811142713:
                if (!className.equals("kotlin.jvm.functions.Function13"))
                    return null;
                return "Function13";
            case -1811142714:
                if (!className.equals("kotlin.jvm.functions.Function12"))
                    return null;
                return "Function12";
            case -1811142715:
                if (!className.equals("kotlin.jvm.functions.Function11"))
                    return null;
                return "Function11";
            case -1811142716:
                if (!className.equals("kotlin.jvm.functions.Function10"))
                    return null;
                return "Function10";
            case -1571515090:
                if (!className.equals("java.lang.Comparable"))
                    return null;
                return "Comparable";
            case -1383349348:
                if (!className.equals("java.util.Map"))
                    return null;
                return "Map";
            case -1383343454:
                if (!className.equals("java.util.Set"))
                    return null;
                return "Set";
            case -1325958191:
                if (!className.equals("double"))
                    return null;
                return "Double";
            case -1182275604:
                if (!className.equals("kotlin.jvm.internal.ByteCompanionObject"))
                    return null;
                return "Companion";
            case -1062240117:
                if (!className.equals("java.lang.CharSequence"))
                    return null;
                return "CharSequence";
            case -688322466:
                if (!className.equals("java.util.Collection"))
                    return null;
                return "Collection";
            case -527879800:
                if (!className.equals("java.lang.Float"))
                    return null;
                return "Float";
            case -515992664:
                if (!className.equals("java.lang.Short"))
                    return null;
                return "Short";
            case -246476834:
                if (!className.equals("kotlin.jvm.internal.CharCompanionObject"))
                    return null;
                return "Companion";
            case -207262728:
                if (!className.equals("kotlin.jvm.internal.LongCompanionObject"))
                    return null;
                return "Companion";
            case -165139126:
                if (!className.equals("java.util.Map$Entry"))
                    return null;
                return "Entry";
            case 64711720:
                if (!className.equals("boolean"))
                    return null;
                return "Boolean";
            case 77230534:
                if (!className.equals("kotlin.jvm.internal.ShortCompanionObject"))
                    return null;
                return "Companion";
            case 97526364:
                if (!className.equals("float"))
                    return null;
                return "Float";
            case 104431:
                if (!className.equals("int"))
                    return null;
                return "Int";
            case 109413500:
                if (!className.equals("short"))
                    return null;
                return "Short";
            case 155276373:
                if (!className.equals("java.lang.Character"))
                    return null;
                return "Char";
            case 226173651:
                if (!className.equals("kotlin.jvm.internal.EnumCompanionObject"))
                    return null;
                return "Companion";
            case 344809556:
                if (!className.equals("java.lang.Boolean"))
                    return null;
                return "Boolean";
            case 398507100:
                if (!className.equals("java.lang.Byte"))
                    return null;
                return "Byte";
            case 398585941:
                if (!className.equals("java.lang.Enum"))
                    return null;
                return "Enum";
            case 398795216:
                if (!className.equals("java.lang.Long"))
                    return null;
                return "Long";
            case 482629606:
                if (!className.equals("kotlin.jvm.internal.FloatCompanionObject"))
                    return null;
                return "Companion";
            case 499831342:
                if (!className.equals("java.util.Iterator"))
                    return null;
                return "Iterator";
            case 577341676:
                if (!className.equals("java.util.ListIterator"))
                    return null;
                return "ListIterator";
            case 599019395:
                if (!className.equals("kotlin.jvm.internal.StringCompanionObject"))
                    return null;
                return "Companion";
            case 761287205:
                if (!className.equals("java.lang.Double"))
                    return null;
                return "Double";
            case 1052881309:
                if (!className.equals("java.lang.Number"))
                    return null;
                return "Number";
            case 1063877011:
                if (!className.equals("java.lang.Object"))
                    return null;
                return "Any";
            case 1195259493:
                if (!className.equals("java.lang.String"))
                    return null;
                return "String";
            case 1275614662:
                if (!className.equals("java.lang.Iterable"))
                    return null;
                return "Iterable";
            case 1383693018:
                if (!className.equals("kotlin.jvm.internal.BooleanCompanionObject"))
                    return null;
                return "Companion";
            case 1630335596:
                if (!className.equals("java.lang.Throwable"))
                    return null;
                return "Throwable";
            case 1877171123:
                if (!className.equals("kotlin.jvm.internal.IntCompanionObject"))
                    return null;
                return "Companion";
            case 3039496:
                if (!className.equals("byte"))
                    return null;
                return "Byte";
            case 3052374:
                if (!className.equals("char"))
                    return null;
                return "Char";
            case 3327612:
                if (!className.equals("long"))
                    return null;
                return "Long";
            case 65821278:
                if (!className.equals("java.util.List"))
                    return null;
                return "List";
            case 80123371:
                if (!className.equals("kotlin.jvm.functions.Function0"))
                    return null;
                return "Function0";
            case 80123372:
                if (!className.equals("kotlin.jvm.functions.Function1"))
                    return null;
                return "Function1";
            case 80123373:
                if (!className.equals("kotlin.jvm.functions.Function2"))
                    return null;
                return "Function2";
            case 80123374:
                if (!className.equals("kotlin.jvm.functions.Function3"))
                    return null;
                return "Function3";
            case 80123375:
                if (!className.equals("kotlin.jvm.functions.Function4"))
                    return null;
                return "Function4";
            case 80123376:
                if (!className.equals("kotlin.jvm.functions.Function5"))
                    return null;
                return "Function5";
            case 80123377:
                if (!className.equals("kotlin.jvm.functions.Function6"))
                    return null;
                return "Function6";
            case 80123378:
                if (!className.equals("kotlin.jvm.functions.Function7"))
                    return null;
                return "Function7";
            case 80123379:
                if (!className.equals("kotlin.jvm.functions.Function8"))
                    return null;
                return "Function8";
            case 80123380:
                if (!className.equals("kotlin.jvm.functions.Function9"))
                    return null;
                return "Function9";
            default:
                return null;
        }
    }

    /**
     * Returns the single provider whose getFrameSource equals classKey. A second match calls
     * ModeExtractorFactory.fail with the duplicate message and returns null. No match calls it
     * with the missing message and returns null. Elements are cast to FrameSourceProvider, so an
     * element of another type throws ClassCastException.
     */
    public static final FrameSourceProvider findSingleExtension(Collection collection, ClassKey classKey) {
        FrameSourceProvider extension = null;
        for (FrameSourceProvider o : (Collection<FrameSourceProvider>) collection) {
            if (!ObjectEquality.areEqual(o.getFrameSource(), classKey))
                continue;
            if (extension == null) {
                extension = o;
                continue;
            }
            ModeExtractorFactory.fail("Multiple extensions handle the same extension type: ", classKey);
            return null;
        }
        if (extension != null)
            return extension;
        ModeExtractorFactory.fail("No extensions handle the extension type: ", classKey);
        return null;
    }

    /**
     * Adds in long arithmetic and throws when the sum changes under the narrowing cast. Example:
     * Integer.MAX_VALUE + 1 is 2147483648 as a long but -2147483648 as an int, so it throws.
     */
    public static int addExact(int first, int second) {
        long l = (long) first + second;
        int result = (int) l;
        if (l != result)
            throw new ArithmeticException("overflow: checkedAdd(" + first + ", " + second + ")");
        return result;
    }

    /**
     * Scrambles a hash by multiplying by a constant, rotating left 15 bits and multiplying by a
     * second constant, with both products truncated to 32 bits. An input of 0 stays 0.
     */
    public static int mixHash(int hashCode) {
        int i = Integer.rotateLeft((int) (-862048943L * hashCode), 15);
        return (int) (i * 461845907L);
    }

    /**
     * Same lookup as mapBuiltInClassName, but returns the fully qualified Kotlin name. Collection
     * types sit under kotlin.collections, and companion objects become the owning type plus
     * .Companion; for example kotlin.jvm.internal.IntCompanionObject gives kotlin.Int.Companion.
     * Unknown names give null.
     */
    public static String mapJavaClassToKotlin(String className) {
        switch (className.hashCode()) {
            case -2061550653:
                if (!className.equals("kotlin.jvm.internal.DoubleCompanionObject"))
                    return null;
                return "kotlin.Double.Companion";
            case -2056817302:
                if (!className.equals("java.lang.Integer"))
                    return null;
                return "kotlin.Int";
            case -2034166429:
                if (!className.equals("java.lang.Cloneable"))
                    return null;
                return "kotlin.Cloneable";
            case -1979556166:
                if (!className.equals("java.lang.annotation.Annotation"))
                    return null;
                return "kotlin.Annotation";
            case -1811142683:
                if (!className.equals("kotlin.jvm.functions.Function22"))
                    return null;
                return "kotlin.Function22";
            case -1811142684:
                if (!className.equals("kotlin.jvm.functions.Function21"))
                    return null;
                return "kotlin.Function21";
            case -1811142685:
                if (!className.equals("kotlin.jvm.functions.Function20"))
                    return null;
                return "kotlin.Function20";
            case -1811142707:
                if (!className.equals("kotlin.jvm.functions.Function19"))
                    return null;
                return "kotlin.Function19";
            case -1811142708:
                if (!className.equals("kotlin.jvm.functions.Function18"))
                    return null;
                return "kotlin.Function18";
            case -1811142709:
                if (!className.equals("kotlin.jvm.functions.Function17"))
                    return null;
                return "kotlin.Function17";
            case -1811142710:
                if (!className.equals("kotlin.jvm.functions.Function16"))
                    return null;
                return "kotlin.Function16";
            case -1811142711:
                if (!className.equals("kotlin.jvm.functions.Function15"))
                    return null;
                return "kotlin.Function15";
            case -1811142712:
                if (!className.equals("kotlin.jvm.functions.Function14"))
                    return null;
                return "kotlin.Function14";
            case -1811142713:
                if (!className.equals("kotlin.jvm.functions.Function13"))
                    return null;
                return "kotlin.Function13";
            case -1811142714:
                if (!className.equals("kotlin.jvm.functions.Function12"))
                    return null;
                return "kotlin.Function12";
            case -1811142715:
                if (!className.equals("kotlin.jvm.functions.Function11"))
                    return null;
                return "kotlin.Function11";
            case -1811142716:
                if (!className.equals("kotlin.jvm.functions.Function10"))
                    return null;
                return "kotlin.Function10";
            case -1571515090:
                if (!className.equals("java.lang.Comparable"))
                    return null;
                return "kotlin.Comparable";
            case -1383349348:
                if (!className.equals("java.util.Map"))
                    return null;
                return "kotlin.collections.Map";
            case -1383343454:
                if (!className.equals("java.util.Set"))
                    return null;
                return "kotlin.collections.Set";
            case -1325958191:
                if (!className.equals("double"))
                    return null;
                return "kotlin.Double";
            case -1182275604:
                if (!className.equals("kotlin.jvm.internal.ByteCompanionObject"))
                    return null;
                return "kotlin.Byte.Companion";
            case -1062240117:
                if (!className.equals("java.lang.CharSequence"))
                    return null;
                return "kotlin.CharSequence";
            case -688322466:
                if (!className.equals("java.util.Collection"))
                    return null;
                return "kotlin.collections.Collection";
            case -527879800:
                if (!className.equals("java.lang.Float"))
                    return null;
                return "kotlin.Float";
            case -515992664:
                if (!className.equals("java.lang.Short"))
                    return null;
                return "kotlin.Short";
            case -246476834:
                if (!className.equals("kotlin.jvm.internal.CharCompanionObject"))
                    return null;
                return "kotlin.Char.Companion";
            case -207262728:
                if (!className.equals("kotlin.jvm.internal.LongCompanionObject"))
                    return null;
                return "kotlin.Long.Companion";
            case -165139126:
                if (!className.equals("java.util.Map$Entry"))
                    return null;
                return "kotlin.collections.Map.Entry";
            case 64711720:
                if (!className.equals("boolean"))
                    return null;
                return "kotlin.Boolean";
            case 77230534:
                if (!className.equals("kotlin.jvm.internal.ShortCompanionObject"))
                    return null;
                return "kotlin.Short.Companion";
            case 97526364:
                if (!className.equals("float"))
                    return null;
                return "kotlin.Float";
            case 104431:
                if (!className.equals("int"))
                    return null;
                return "kotlin.Int";
            case 109413500:
                if (!className.equals("short"))
                    return null;
                return "kotlin.Short";
            case 155276373:
                if (!className.equals("java.lang.Character"))
                    return null;
                return "kotlin.Char";
            case 226173651:
                if (!className.equals("kotlin.jvm.internal.EnumCompanionObject"))
                    return null;
                return "kotlin.Enum.Companion";
            case 344809556:
                if (!className.equals("java.lang.Boolean"))
                    return null;
                return "kotlin.Boolean";
            case 398507100:
                if (!className.equals("java.lang.Byte"))
                    return null;
                return "kotlin.Byte";
            case 398585941:
                if (!className.equals("java.lang.Enum"))
                    return null;
                return "kotlin.Enum";
            case 398795216:
                if (!className.equals("java.lang.Long"))
                    return null;
                return "kotlin.Long";
            case 482629606:
                if (!className.equals("kotlin.jvm.internal.FloatCompanionObject"))
                    return null;
                return "kotlin.Float.Companion";
            case 499831342:
                if (!className.equals("java.util.Iterator"))
                    return null;
                return "kotlin.collections.Iterator";
            case 577341676:
                if (!className.equals("java.util.ListIterator"))
                    return null;
                return "kotlin.collections.ListIterator";
            case 599019395:
                if (!className.equals("kotlin.jvm.internal.StringCompanionObject"))
                    return null;
                return "kotlin.String.Companion";
            case 761287205:
                if (!className.equals("java.lang.Double"))
                    return null;
                return "kotlin.Double";
            case 1052881309:
                if (!className.equals("java.lang.Number"))
                    return null;
                return "kotlin.Number";
            case 1063877011:
                if (!className.equals("java.lang.Object"))
                    return null;
                return "kotlin.Any";
            case 1195259493:
                if (!className.equals("java.lang.String"))
                    return null;
                return "kotlin.String";
            case 1275614662:
                if (!className.equals("java.lang.Iterable"))
                    return null;
                return "kotlin.collections.Iterable";
            case 1383693018:
                if (!className.equals("kotlin.jvm.internal.BooleanCompanionObject"))
                    return null;
                return "kotlin.Boolean.Companion";
            case 1630335596:
                if (!className.equals("java.lang.Throwable"))
                    return null;
                return "kotlin.Throwable";
            case 1877171123:
                if (!className.equals("kotlin.jvm.internal.IntCompanionObject"))
                    return null;
                return "kotlin.Int.Companion";
            case 3039496:
                if (!className.equals("byte"))
                    return null;
                return "kotlin.Byte";
            case 3052374:
                if (!className.equals("char"))
                    return null;
                return "kotlin.Char";
            case 3327612:
                if (!className.equals("long"))
                    return null;
                return "kotlin.Long";
            case 65821278:
                if (!className.equals("java.util.List"))
                    return null;
                return "kotlin.collections.List";
            case 80123371:
                if (!className.equals("kotlin.jvm.functions.Function0"))
                    return null;
                return "kotlin.Function0";
            case 80123372:
                if (!className.equals("kotlin.jvm.functions.Function1"))
                    return null;
                return "kotlin.Function1";
            case 80123373:
                if (!className.equals("kotlin.jvm.functions.Function2"))
                    return null;
                return "kotlin.Function2";
            case 80123374:
                if (!className.equals("kotlin.jvm.functions.Function3"))
                    return null;
                return "kotlin.Function3";
            case 80123375:
                if (!className.equals("kotlin.jvm.functions.Function4"))
                    return null;
                return "kotlin.Function4";
            case 80123376:
                if (!className.equals("kotlin.jvm.functions.Function5"))
                    return null;
                return "kotlin.Function5";
            case 80123377:
                if (!className.equals("kotlin.jvm.functions.Function6"))
                    return null;
                return "kotlin.Function6";
            case 80123378:
                if (!className.equals("kotlin.jvm.functions.Function7"))
                    return null;
                return "kotlin.Function7";
            case 80123379:
                if (!className.equals("kotlin.jvm.functions.Function8"))
                    return null;
                return "kotlin.Function8";
            case 80123380:
                if (!className.equals("kotlin.jvm.functions.Function9"))
                    return null;
                return "kotlin.Function9";
            default:
                return null;
        }
    }

    /**
     * A null object counts as hash 0, which mixHash leaves at 0.
     */
    public static int hashOf(Object object) {
        int i = 0;
        if (object != null)
            i = object.hashCode();
        return mixHash(i);
    }

    /**
     * Reads SEI messages until at most one byte is left. Qualifying caption user data goes to
     * parseCeaUserData, then the position jumps to the end of that payload whatever the parser
     * consumed. A payload larger than the bytes left, or a header cut off by the end, logs a
     * warning and moves to the buffer limit, which ends the loop.
     */
    public static void parseSeiMessages(long timeUs, ParsableByteArray seiBuffer, SampleOutput[] outputs) {
        while (true) {
            if (seiBuffer.bytesLeft() <= 1)
                return;
            int payloadType = 0;
            int typeByte;
            // Type and size share one variable-length code: each 255 byte adds 255 and continues,
            // and the first smaller byte ends it. For example, bytes 255 and 5 give 260.
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    // Running out of bytes marks the type -1. The size loop then finds no bytes
                    // either, which sends the message to the malformed branch.
                    payloadType = -1;
                    break;
                }
                typeByte = seiBuffer.readUnsignedByte();
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = seiBuffer.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            // Computed before any payload byte is read, so the next position does not depend on
            // how much the caption parser reads.
            int nextPosition = seiBuffer.position + payloadSize;
            if (payloadSize != -1 && payloadSize <= seiBuffer.bytesLeft()) {
                // Only payload type 4 of at least 8 bytes is inspected. The country code, provider
                // code, data-type code and, for provider 49, the 4-byte identifier must equal
                // fixed values before caption data is parsed.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = seiBuffer.readUnsignedByte();
                    int providerCode = seiBuffer.readUnsignedShort();
                    int userIdentifier = providerCode == 49 ? seiBuffer.readInt() : 0;
                    int userDataTypeCode = seiBuffer.readUnsignedByte();
                    // For provider code 47, one more byte is skipped before the caption header.
                    if (providerCode == 47)
                        seiBuffer.skipBytes(1);
                    boolean validMatch = (countryCode == 181 && (
                            providerCode == 49 || providerCode == 47) && userDataTypeCode == 3);
                    if (providerCode == 49)
                        validMatch &= (userIdentifier == 1195456820);
                    if (validMatch)
                        parseCeaUserData(timeUs, seiBuffer, outputs);
                }
            } else {
                ClassFinder.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = seiBuffer.limit;
            }
            seiBuffer.setPosition(nextPosition);
        }
    }

    /**
     * Writes the caption triplets that follow the header into every output as one sample at
     * presentationTimeUs. Nothing happens when bit 0x40 of the first byte is clear. Otherwise the
     * low five bits count triplets; for example 0x43 gives 3 triplets, 9 bytes.
     */
    public static void parseCeaUserData(long presentationTimeUs, ParsableByteArray seiBuffer, SampleOutput[] outputs) {
        int b0 = seiBuffer.readUnsignedByte();
        if ((b0 & 0x40) == 0)
            return;
        // One byte between the header and the triplets is skipped.
        seiBuffer.skipBytes(1);
        int ccCount = (b0 & 0x1F) * 3;
        int startPosition = seiBuffer.position;
        for (SampleOutput output : outputs) {
            // Rewinds to the same start for each output, so every output reads the same bytes.
            seiBuffer.setPosition(startPosition);
            output.appendData(seiBuffer, ccCount, 0);
            // The time must not be Long.MIN_VALUE + 1; otherwise checkStateFlag reports a failed
            // state.
            checkStateFlag(presentationTimeUs != -9223372036854775807L);
            output.sampleMetadata(presentationTimeUs, 1, ccCount, 0, null);
        }
    }

    /**
     * Finds the first content provider that answers the emoji-font load action and whose
     * application flags have bit 0x1 set. From its authority, its package, the query
     * "emojicompat-emoji-font" and its current signatures (the only allowed certificate set) it
     * builds a font request, wrapped in a ToolbarController. Returns null when no such provider
     * exists, or when its package info cannot be read; the latter is logged with Log.wtf.
     */
    public static ToolbarController findEmojiFontProvider(Context context) {
        PackageManager packageManager = context.getPackageManager();
        NullChecks.checkNotNull("Package manager required to locate emoji font provider", packageManager);
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        List<ResolveInfo> resolveInfos = packageManager.queryIntentContentProviders(intent, 0);
        ProviderInfo providerInfo = null;
        for (ResolveInfo resolveInfo : resolveInfos) {
            ProviderInfo candidate = resolveInfo.providerInfo;
            if (candidate == null)
                continue;
            ApplicationInfo applicationInfo = candidate.applicationInfo;
            // Providers without providerInfo or applicationInfo, or with the bit clear, are
            // skipped. Among several, list order decides.
            if (applicationInfo != null && (applicationInfo.flags & 0x1) == 1) {
                providerInfo = candidate;
                break;
            }
        }
        ViewBindingHolder request;
        if (providerInfo != null) {
            try {
                String providerAuthority = providerInfo.authority;
                String providerPackage = providerInfo.packageName;
                Signature[] signatures = packageManager.getPackageInfo(providerPackage, 64).signatures;
                List<byte[]> sigs = new ArrayList<>();
                for (Signature s : signatures) {
                    sigs.add(s.toByteArray());
                }

                List<List<byte[]>> certificates = Collections.singletonList(sigs);
                request = new ViewBindingHolder(providerAuthority, providerPackage, "emojicompat-emoji-font", certificates);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        } else {
            request = null;
        }
        if (request == null)
            return null;
        EmojiFontLoaderState loaderState = new EmojiFontLoaderState();
        loaderState.lock = new Object();
        // Stores the application context rather than the context passed in.
        loaderState.context = context.getApplicationContext();
        loaderState.request = request;
        loaderState.defaultProvider = ToolbarController.defaultProvider;
        VarHandle.storeStoreFence();
        return new ToolbarController(loaderState);
    }

    /**
     * Parses an XMP packet and returns a TrackedExtractorInput listing the embedded media items
     * with the motion-photo presentation timestamp, or null when there are none. The first element
     * must be x:xmpmeta, otherwise a ParserErrors exception is thrown. Parsing then runs to the
     * closing x:xmpmeta, and item lists found later replace earlier ones. Non-numeric attribute
     * values throw NumberFormatException.
     */
    public static TrackedExtractorInput parseXmpMetadata(String data) throws IOException, XmlPullParserException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(data));
        parser.next();
        if (!DataBindings.isStartTag(parser, "x:xmpmeta"))
            throw ParserErrors.create(null, "Couldn't find xmp metadata");

        // Initial values
        AbstractCollection items = ArrayItemList.EMPTY;
        // Long.MIN_VALUE + 1 marks the timestamp unset. It stays unset when no timestamp key is
        // present or the value is -1.
        long presentationTimestampUs = -9223372036854775807L;

        do {
            parser.next();
            if (DataBindings.isStartTag(parser, "rdf:Description")) {
                // Read motion photo attributes
                int key = 0;
                descriptionLoop:
                while (true) {
                    // A description carrying none of the motion-photo keys ends the whole parse
                    // with null, even if a container directory was already read.
                    if (key >= MOTION_PHOTO_KEYS.length)
                        return null;
                    String attr = DataBindings.getAttributeValue(parser, MOTION_PHOTO_KEYS[key]);
                    if (attr != null) {
                        // A motion-photo flag other than 1 also returns null at once.
                        if (Integer.parseInt(attr) != 1)
                            return null;

                        // Read presentation timestamp
                        presentationTimestampUs = -9223372036854775807L;
                        for (int timestamp = 0; timestamp < MOTION_PHOTO_TIMESTAMP_KEYS.length; timestamp++) {
                            String timestampStr = DataBindings.getAttributeValue(parser, MOTION_PHOTO_TIMESTAMP_KEYS[timestamp]);
                            if (timestampStr != null) {
                                long parsedTimestamp = Long.parseLong(timestampStr);
                                if (parsedTimestamp != -1L)
                                    presentationTimestampUs = parsedTimestamp;
                                break;
                            }
                        }

                        // Read video offset
                        for (int offsetKey = 0; offsetKey < MICRO_VIDEO_OFFSET_KEYS.length; offsetKey++) {
                            String videoOffsetStr = DataBindings.getAttributeValue(parser, MICRO_VIDEO_OFFSET_KEYS[offsetKey]);
                            if (videoOffsetStr != null) {
                                long videoOffset = Long.parseLong(videoOffsetStr);
                                // Builds two items: a JPEG at 0 and an MP4. The MP4's first
                                // TimeRange4 argument, the slot parseContainerItems fills with an
                                // item length, gets the parsed offset.
                                items = ItemList.of(new TimeRange4(0L, 0L, "image/jpeg"), new TimeRange4(videoOffset, 0L, "video/mp4"));
                                break descriptionLoop;
                            }
                        }
                        // The flag is set but no offset key is present. The item list is cleared
                        // and scanning continues, so a later container directory can still supply
                        // items.
                        items = ArrayItemList.EMPTY;
                        break;
                    }
                    key++;
                }
            } else if (DataBindings.isStartTag(parser, "Container:Directory")) {
                // Both container variants share one parser and differ only in their tag and
                // attribute prefixes.
                items = parseContainerItems(parser, "Container", "Item");
            } else if (DataBindings.isStartTag(parser, "GContainer:Directory")) {
                items = parseContainerItems(parser, "GContainer", "GContainerItem");
            }
        } while (!DataBindings.isEndTag(parser, "x:xmpmeta"));
        // Null when nothing was found, including when the only description had no offset key.
        if (!items.isEmpty()) {
            TrackedExtractorInput extractorInput = new TrackedExtractorInput(3, false);
            extractorInput.presentationTimestampUs = presentationTimestampUs;
            extractorInput.next = items;
            VarHandle.storeStoreFence();
            return extractorInput;
        }
        return null;
    }

    /**
     * Collects one TimeRange4(length, padding, mime) for each item tag until the closing directory
     * tag. Attribute names use itemPrefix, so the GContainer variant reads GContainerItem:Mime and
     * so on. Length and padding default to 0 when absent.
     */
    public static ArrayItemList parseContainerItems(XmlPullParser parser, String containerPrefix, String itemPrefix) throws IOException, XmlPullParserException {
        FrameSource frameSource = ItemList.builder();
        String itemTag = containerPrefix.concat(":Item");
        String directoryTag = containerPrefix.concat(":Directory");
        do {
            parser.next();
            if (DataBindings.isStartTag(parser, itemTag)) {
                String mimeKey = itemPrefix.concat(":Mime");
                String semanticKey = itemPrefix.concat(":Semantic");
                String lengthKey = itemPrefix.concat(":Length");
                String paddingKey = itemPrefix.concat(":Padding");
                String mime = DataBindings.getAttributeValue(parser, mimeKey);
                String semantic = DataBindings.getAttributeValue(parser, semanticKey);
                String length = DataBindings.getAttributeValue(parser, lengthKey);
                String padding = DataBindings.getAttributeValue(parser, paddingKey);
                // An item missing its mime or semantic attribute discards all items and returns
                // the empty list at once, leaving the parser inside the directory.
                if (mime == null || semantic == null)
                    return ArrayItemList.EMPTY;
                long lengthValue;
                long paddingValue;
                if (length != null) {
                    lengthValue = Long.parseLong(length);
                } else {
                    lengthValue = 0L;
                }
                if (padding != null) {
                    paddingValue = Long.parseLong(padding);
                } else {
                    paddingValue = 0L;
                }
                frameSource.add(new TimeRange4(lengthValue, paddingValue, mime));
            }
        } while (!DataBindings.isEndTag(parser, directoryTag));
        return frameSource.build();
    }

    /**
     * Compares the uppercased UUID text with prefix as given, so prefix must be uppercase to
     * match. A null uuid throws.
     */
    public static boolean uuidStartsWith(UUID uuid, String prefix) {
        String uuidString = uuid.toString();
        if (TextUtils.isEmpty(uuidString))
            return false;
        return uuidString.toUpperCase().startsWith(prefix);
    }

    /**
     * Peeks each consecutive ID3 tag at the current position, parses only the first, then skips
     * past all of them. The first tag is read with an Id3Reader that uses
     * Id3Reader.DEFAULT_FACTORY as its frame filter unless skipFrameFilter is set. Returns null
     * when there is no tag or the parsed list has no entries.
     */
    public static EntryList readId3Tag(StreamInput streamInput, boolean skipFrameFilter) {
        ModeExtractorFactory frameGaps;
        EntryList entryList = null;
        if (skipFrameFilter) {
            frameGaps = null;
        } else {
            frameGaps = Id3Reader.DEFAULT_FACTORY;
        }
        // Holds one 10-byte tag header at a time.
        ParsableByteArray byteBufferPool = new ParsableByteArray(10);
        int i = 0;
        while (true) {
            try {
                // lets the EOFException raised at the end of the input be caught here
                if (false)
                    throw (EOFException) null;
                streamInput.peekFully(byteBufferPool.data, 0, 10);
            } catch (EOFException ignored) {
                break;
            }
            byteBufferPool.setPosition(0);
            // The first three bytes must equal a fixed 24-bit value. Anything else ends the scan.
            if (byteBufferPool.readUnsignedInt24() != 4801587)
                break;
            // Skips three bytes to reach the synch-safe size field.
            byteBufferPool.skipBytes(3);
            int j = byteBufferPool.readSynchSafeInt();
            // Total tag length includes the 10 header bytes, so a size of 100 gives 110.
            int k = j + 10;
            if (entryList == null) {
                byte[] id3Data = new byte[k];
                System.arraycopy(byteBufferPool.data, 0, id3Data, 0, 10);
                // The header already peeked is copied in, and only the body is peeked after it,
                // because the peek position has already moved past the header.
                streamInput.peekFully(id3Data, 10, j);
                entryList = new Id3Reader(frameGaps).parseTag(k, id3Data);
            } else {
                // Later tags are only stepped over in the peek, not parsed.
                streamInput.advancePeekPosition(j);
            }
            i += k;
        }
        // Rewinds the peek, then consumes every tag found, so the input ends up after the last tag
        // whether or not it was parsed.
        streamInput.resetPeekPosition();
        streamInput.skipFully(i);
        if (entryList == null || entryList.entries.length == 0)
            return null;
        return entryList;
    }

    /**
     * true returns at once; false goes to DebugLog.failArgument.
     */
    public static void checkArgument(boolean expression) {
        if (expression)
            return;
        DebugLog.failArgument();
    }

    /**
     * Unlike checkArgument, the failure goes to ErrorHandler.reportError with the given message.
     */
    public static void checkArgumentWithMessage(boolean expression, String errorMessage) {
        if (expression)
            return;
        ErrorHandler.reportError(errorMessage);
    }

    /**
     * Accepts 0 to size - 1. Any other index throws IndexOutOfBoundsException without a message;
     * when size is 0 or less, every index throws.
     */
    public static void checkIndex(int index, int size) {
        if (0 <= index && index < size)
            return;
        throw new IndexOutOfBoundsException();
    }

    /**
     * Skips one byte, then reads a 24-bit body length. The body is read as 18-byte entries, each
     * two longs and two skipped bytes, into a LayoutBinder with the first longs in primary and the
     * second in secondary. A first long of -1 ends the table early and trims both arrays to the
     * entries read. Afterwards the buffer moves to the end of the declared length, skipping any
     * bytes left over.
     */
    public static LayoutBinder readSeekTable(ParsableByteArray seekTableBuffer) {
        seekTableBuffer.skipBytes(1);
        int seekTableLength = seekTableBuffer.readUnsignedInt24();
        long seekEntryPosition = seekTableBuffer.position;
        long endPosition = seekEntryPosition + (seekTableLength);
        // Integer division drops a partial entry: a length of 36 gives 2 entries, and so does 40.
        int seekEntryCount = seekTableLength / 18;
        long[] segmentSizes = new long[seekEntryCount];
        long[] segmentOffsets = new long[seekEntryCount];
        for (int i = 0; i < seekEntryCount; i++) {
            long firstSampleTimestamp = seekTableBuffer.readLong();
            if (firstSampleTimestamp == -1L) {
                segmentSizes = Arrays.copyOf(segmentSizes, i);
                segmentOffsets = Arrays.copyOf(segmentOffsets, i);
                break;
            }
            segmentSizes[i] = firstSampleTimestamp;
            segmentOffsets[i] = seekTableBuffer.readLong();
            seekTableBuffer.skipBytes(2);
        }
        long position = seekTableBuffer.position;
        seekTableBuffer.skipBytes((int) (endPosition - position));
        LayoutBinder frameLayout = new LayoutBinder(8, false);
        frameLayout.primary = segmentSizes;
        frameLayout.secondary = segmentOffsets;
        VarHandle.storeStoreFence();
        return frameLayout;
    }

    /**
     * Zero passes. A negative value throws with a message naming the argument, e.g. count cannot
     * be negative but was: -1.
     */
    public static void checkNotNegative(int value, String name) {
        if (value < 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(name);
            stringBuilder.append(" cannot be negative but was: ");
            stringBuilder.append(value);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }

    /**
     * Prints the throwable's stack trace into memory and splits the text into lines.
     */
    public static String[] getStackTraceLines(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            // A RuntimeException thrown while printing is swallowed, and the lines printed so far
            // are still returned.
            e.printStackTrace(printWriter);
        } catch (RuntimeException ex) {
            // ignored
        }
        printWriter.flush();
        LineNumberReader reader = new LineNumberReader(new StringReader(stringWriter.toString()));
        List<String> result = new ArrayList<>();
        try {
            String line = reader.readLine();
            while (line != null) {
                result.add(line);
                line = reader.readLine();
            }
        } catch (IOException exx) {
            // If reading fails, an InterruptedIOException restores the thread's interrupt flag,
            // and the exception text becomes the last line.
            if (exx instanceof InterruptedIOException)
                Thread.currentThread().interrupt();
            result.add(exx.toString());
        }
        String[] lines = new String[result.size()];
        result.toArray(lines);
        return lines;
    }

    /**
     * Resolves a qualified name to a class. The short name is first looked up in the parent
     * package's scope. If that yields no ClassResult, the parent itself is resolved as a class and
     * the short name is looked up in its static scope, which finds nested classes. Example:
     * package a.b.C has no D, so C is found in package a.b and D in C's static scope. A root name,
     * or no match, gives null.
     */
    public static final ClassResult findClassDescriptor(EvalContext context, FqName fqName) {
        LookupMode lookupLocation = LookupMode.FROM_BUILTINS;
        if (!fqName.unsafe.isRoot()) {
            StreamingController resolved = context.getPackageView(fqName.parent()).scope.resolve(fqName.unsafe.getShortName(), lookupLocation);
            ClassResult r5;
            if (resolved instanceof ClassResult) {
                r5 = (ClassResult) resolved;
            } else {
                r5 = null;
            }
            if (r5 != null) {
                return r5;
            }
            ClassResult r6 = findClassDescriptor(context, fqName.parent());
            DataProvider staticScope;
            StreamingController nested;
            if (r6 != null && (staticScope = r6.getStaticScope()) != null) {
                nested = staticScope.resolve(fqName.unsafe.getShortName(), lookupLocation);
            } else {
                nested = null;
            }
            if (nested instanceof ClassResult) {
                return (ClassResult) nested;
            }
        }
        return null;
    }

    /**
     * Boolean form of checkNotNull: false goes to DebugLog.failState.
     */
    public static void checkStateFlag(boolean flag) {
        if (flag)
            return;
        DebugLog.failState();
    }

    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    public abstract double evaluateAngle(double t);

    public abstract void fillCurveValues(double t, double[] values);

    public abstract void fillCurveValuesFloat(double t, float[] values);

    public abstract double evaluateCurve(double t);

    public abstract void fillDerivatives(double t, double[] values);

    public abstract double[] getParameters();

    public abstract boolean isReady();

    public abstract String getName();

    public abstract com.google.android.gms.common.internal.a buildClient(Context context, Looper looper, ClientConfig settings, ClientRequest firstRequest, ClientRequest secondRequest);

    public abstract View findViewById(int id);

    public abstract boolean canMerge(BaseComponent component, TaskNode expected, TaskNode update);

    public abstract boolean isEnabledState();

    public abstract boolean isEqualPair(BaseComponent component, Object expected, Object update);

    public abstract boolean canMergeNodes(BaseComponent component, MergeNode expected, MergeNode update);

    public abstract void mergeNodes(MergeNode node, MergeNode next);

    public abstract void onNodeThread(MergeNode node, Thread thread);

    public abstract void setEnabledState(boolean enabled);

    public abstract void setActiveState(boolean active);

    public abstract TransformationMethod wrapTransformation(TransformationMethod method);
}
