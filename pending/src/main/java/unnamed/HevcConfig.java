/*
 * Parses an HEVC decoder configuration record into its NAL units and the stream properties taken
 * from its SPS. It reads the unit arrays twice. The first pass totals their size. After rewinding
 * to the saved position, the second pass copies each unit behind a 4-byte start code into one
 * buffer. The first unit of an SPS array supplies width, height, crop values, pixel aspect ratio
 * and the codec string. Out-of-range array access is rethrown as ParseException.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public int cropBottom;
    public int cropLeft;
    public int cropRight;
    public int cropTop;
    public String codecString;
    public int width;
    public int height;
    public int nalUnitLengthSize;
    public float pixelAspectRatio;

    public List nalUnits;

    public static HevcConfig parse(ParsableByteArray colorInfo) throws ParseException {
        try {
            // Skips the 21 fixed header bytes, up to the byte whose low bits hold the NAL length
            // size.
            colorInfo.skipBytes(21);
            // The low two bits store the length size minus one, so 3 gives 4-byte NAL lengths.
            int unsignedByte = colorInfo.readUnsignedByte() & 3;
            int unsignedByte2 = colorInfo.readUnsignedByte();
            // Saved so the second pass can rewind to the first array after the sizing pass.
            int position = colorInfo.position;
            // First pass: total size of all NAL units, each with a 4-byte start code.
            int i = 0;
            for (int i2 = 0; i2 < unsignedByte2; i2++) {
                // Skips each array's type byte; the first pass needs only lengths.
                colorInfo.skipBytes(1);
                int unsignedShort = colorInfo.readUnsignedShort();
                for (int i3 = 0; i3 < unsignedShort; i3++) {
                    int unsignedShort2 = colorInfo.readUnsignedShort();
                    // Each unit adds its length plus 4 start-code bytes. Example: units of 30 and
                    // 10 bytes give 34 + 14 = 48.
                    i += unsignedShort2 + 4;
                    colorInfo.skipBytes(unsignedShort2);
                }
            }
            colorInfo.setPosition(position);
            byte[] bArr = new byte[i];
            // -1 marks values that no SPS supplied. Without an SPS the codec string stays null and
            // the aspect ratio stays 1.0.
            int i4 = -1;
            int i5 = -1;
            int i6 = -1;
            int i7 = -1;
            int i12 = -1;
            int i13 = -1;
            String str = null;
            float f = 1.0f;
            int i8 = 0;
            for (int i9 = 0; i9 < unsignedByte2; i9++) {
                // The low six bits of the array header give the NAL unit type.
                int unsignedByte3 = colorInfo.readUnsignedByte() & 63;
                int unsignedShort3 = colorInfo.readUnsignedShort();
                for (int i10 = 0; i10 < unsignedShort3; i10++) {
                    int unsignedShort4 = colorInfo.readUnsignedShort();
                    System.arraycopy(CamConstants.NAL_START_CODE, 0, bArr, i8, 4);
                    int i11 = i8 + 4;
                    // Copies from the current position without advancing it; skipBytes at the end
                    // of the step moves past the unit.
                    System.arraycopy(colorInfo.data, colorInfo.position, bArr, i11, unsignedShort4);
                    // NAL unit type 33 is the SPS
                    if (unsignedByte3 == 33 && i10 == 0) {
                        // Only the first unit of each SPS array is parsed, so a later SPS array
                        // overwrites values from an earlier one.
                        SpsInfo parseSpsInfo = CamConstants.parseSpsInfo(bArr, i11,
                                i11 + unsignedShort4);
                        // Adds 8 to the stored widthMinus8 and heightMinus8, so 1912 gives 1920.
                        i4 = parseSpsInfo.widthMinus8 + 8;
                        i5 = parseSpsInfo.heightMinus8 + 8;
                        i6 = parseSpsInfo.cropLeft;
                        i7 = parseSpsInfo.cropRight;
                        i12 = parseSpsInfo.cropTop;
                        i13 = parseSpsInfo.cropBottom;
                        str = KeyframeParser2.buildCodecString(parseSpsInfo.profileSpace,
                                parseSpsInfo.tierFlag, parseSpsInfo.profileIdc,
                                parseSpsInfo.profileCompatibilityFlags, parseSpsInfo.constraintFlags,
                                parseSpsInfo.levelIdc);
                        f = parseSpsInfo.pixelAspectRatio;
                    }
                    i8 = i11 + unsignedShort4;
                    colorInfo.skipBytes(unsignedShort4);
                }
            }
            // All units share one buffer, so the list holds at most one array, and a record with
            // no units gives an empty list.
            List list = i == 0 ? Collections.emptyList() : Collections.singletonList(bArr);
            HevcConfig hevcConfig = new HevcConfig();
            hevcConfig.nalUnits = list;
            hevcConfig.nalUnitLengthSize = unsignedByte + 1;
            hevcConfig.width = i4;
            hevcConfig.height = i5;
            hevcConfig.cropLeft = i6;
            hevcConfig.cropRight = i7;
            hevcConfig.cropTop = i12;
            hevcConfig.pixelAspectRatio = f;
            hevcConfig.cropBottom = i13;
            hevcConfig.codecString = str;
            // Fence so the fields written above are ordered before the config is returned.
            VarHandle.storeStoreFence();
            return hevcConfig;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParseException.create(e, "Error parsing HEVC config");
        }
    }
}
