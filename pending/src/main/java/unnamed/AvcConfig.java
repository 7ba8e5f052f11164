/*
 * Parses an AVC decoder configuration record into an AvcConfig whose public fields parse fills
 * once. parse reads the header, then copies each sequence parameter set and each picture parameter
 * set into nalUnits with a start code in front. Only the first sequence parameter set is decoded,
 * through CamConstants.parseSps, to fill the picture fields. When the record has none, those
 * fields get placeholder values, and a read past the end that raises
 * ArrayIndexOutOfBoundsException comes out as a ParseException.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class AvcConfig
{
    /**
     * Holds "avc1." plus profile, compatibility and level as two-digit hex, or null when no
     * sequence parameter set was present.
     */
    public String    codecString;
    public float     pixelAspectRatio;
    public int       cropLeft;
    public int       cropTop;
    public int       bitDepthChroma;
    public int       bitDepthLuma;
    public int       chromaFormat;
    /**
     * The size, crop, bit-depth and chroma fields are -1 when no sequence parameter set was
     * parsed.
     */
    public int       width;
    public int       height;
    public int       nalLengthSize;
    /**
     * Holds byte arrays, sequence parameter sets first and then picture parameter sets, each
     * starting with the 4-byte start code.
     */
    public ArrayList nalUnits;
    public int       unitLengthBytes;
    
    public static AvcConfig parse(final ParsableByteArray byteBufferPool) throws ParseException {
        final byte[] nalStartCode = KeyframeParser2.NAL_START_CODE;
        try {
            byteBufferPool.skip(4);
            // Only the low two bits count: 0xFF gives 3 + 1 = 4, while 0xFE gives 2 + 1 = 3, which
            // the next check rejects.
            final int nalLengthSize = (byteBufferPool.readUnsignedByte() & 0x3) + 1;
            if (nalLengthSize == 3) {
                throw new IllegalStateException();
            }
            final ArrayList nalUnits = new ArrayList();
            // Only the low five bits hold the count, so 0xE1 means one set; the picture parameter
            // set count below uses the whole byte.
            final int spsCount = byteBufferPool.readUnsignedByte() & 0x1F;
            for (int i = 0; i < spsCount; ++i) {
                final int unitLength = byteBufferPool.readUnsignedShort();
                // The offset is saved before skip, so the copy reads this unit while the buffer
                // already points at the next length field.
                final int position = byteBufferPool.position;
                byteBufferPool.skip(unitLength);
                final byte[] data = byteBufferPool.data;
                // each parameter set is stored behind a 4-byte start code
                final byte[] array = new byte[unitLength + 4];
                // For a unit length of 10 the array is 14 bytes, with the start code at 0 to 3 and
                // the payload at 4 to 13.
                System.arraycopy(nalStartCode, 0, array, 0, 4);
                System.arraycopy(data, position, array, 4, unitLength);
                nalUnits.add(array);
            }
            final int ppsCount = byteBufferPool.readUnsignedByte();
            for (int j = 0; j < ppsCount; ++j) {
                final int unitLength = byteBufferPool.readUnsignedShort();
                final int position = byteBufferPool.position;
                byteBufferPool.skip(unitLength);
                final byte[] data = byteBufferPool.data;
                final byte[] array = new byte[unitLength + 4];
                System.arraycopy(nalStartCode, 0, array, 0, 4);
                System.arraycopy(data, position, array, 4, unitLength);
                nalUnits.add(array);
            }
            int width;
            int height;
            int cropLeft;
            int cropTop;
            int bitDepthLuma;
            int bitDepthChroma;
            int chromaFormat;
            int unitLengthBytes;
            float pixelAspectRatio;
            String format;
            if (spsCount > 0) {
                final byte[] firstUnit = (byte[])nalUnits.get(0);
                // Offset 4 skips the prepended start code, so parseSps sees only the unit's own
                // bytes.
                final SpsData parseSps = CamConstants.parseSps((byte[])nalUnits.get(0), 4, firstUnit.length);
                width = parseSps.width;
                height = parseSps.height;
                cropLeft = parseSps.cropLeftOffset + 8;
                cropTop = parseSps.cropTopOffset + 8;
                bitDepthLuma = parseSps.bitDepthLuma;
                bitDepthChroma = parseSps.bitDepthChroma;
                chromaFormat = parseSps.chromaFormatIdc;
                unitLengthBytes = parseSps.unitLengthBytes;
                pixelAspectRatio = parseSps.pixelAspectRatio;
                // For profile 0x64, compatibility 0x00 and level 0x1F the string is avc1.64001F.
                format = String.format("avc1.%02X%02X%02X", parseSps.profileIdc, parseSps.profileCompat, parseSps.levelIdc);
            }
            else {
                width = -1;
                pixelAspectRatio = 1.0f;
                format = null;
                unitLengthBytes = 16;
                height = -1;
                cropLeft = -1;
                cropTop = -1;
                bitDepthLuma = -1;
                bitDepthChroma = -1;
                chromaFormat = -1;
            }
            final AvcConfig config = new AvcConfig();
            config.nalUnits = nalUnits;
            config.nalLengthSize = nalLengthSize;
            config.width = width;
            config.height = height;
            config.cropLeft = cropLeft;
            config.cropTop = cropTop;
            config.bitDepthLuma = bitDepthLuma;
            config.bitDepthChroma = bitDepthChroma;
            config.chromaFormat = chromaFormat;
            config.unitLengthBytes = unitLengthBytes;
            config.pixelAspectRatio = pixelAspectRatio;
            config.codecString = format;
            // Orders the field stores above before any store made after parse returns, so a thread
            // that gets the object through such a store sees the filled fields.
            VarHandle.storeStoreFence();
            return config;
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            throw ParseException.create(ex, "Error parsing AVC config");
        }
    }
}
