/*
 * Serializes a packet into a 12-byte little-endian header followed by the payload bytes. The
 * header holds the total length, category code, code and sequence.
 */
package unnamed;

public abstract class BinaryPacket {
    public short code = 0;
    public int sequence = 0;
    public ResponseFlag category = ResponseFlag.UNDEFINED;
    public byte[] payload = new byte[0];

    /**
     * Writes the 4 bytes of an Integer or the 2 bytes of a Short, least significant first; any
     * other Number writes nothing. For example, Short 0x0102 at offset 6 gives dst[6]=0x02 and
     * dst[7]=0x01.
     */
    public static void writeLittleEndian(byte[] dst, int offset, Number number) {
        int intValue;
        int byteCount;
        dst.getClass();
        if (number instanceof Integer) {
            intValue = number.intValue();
            byteCount = 4;
        } else if (!(number instanceof Short)) {
            return;
        } else {
            intValue = number.shortValue();
            byteCount = 2;
        }
        for (int i = 0; i < byteCount; i++) {
            dst[offset + i] = (byte) ((intValue >>> (i * 8)) & 255);
        }
    }

    public final int getLength() {
        // A 5-byte payload gives a length of 17.
        return this.payload.length + 12;
    }

    public final byte[] toBytes() {
        byte[] bytes = new byte[getLength()];
        writeLittleEndian(bytes, 0, Integer.valueOf(getLength()));
        writeLittleEndian(bytes, 4, this.category.code);
        writeLittleEndian(bytes, 6, Short.valueOf(this.code));
        writeLittleEndian(bytes, 8, Integer.valueOf(this.sequence));
        int length = this.payload.length;
        for (int i = 0; i < length; i++) {
            bytes[i + 12] = this.payload[i];
        }
        return bytes;
    }
}
