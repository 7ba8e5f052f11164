package unnamed;

public abstract class BinaryPacket {
    public short code = 0;
    public int sequence = 0;
    public ResponseFlag category = ResponseFlag.UNDEFINED;
    public byte[] payload = new byte[0];

    /**
     * Only Integer (4 bytes) and Short (2 bytes) are written, lowest byte first; any other Number
     * leaves the bytes untouched.
     */
    public static void writeLittleEndian(byte[] bArr, int i, Number number) {
        int intValue;
        int i2;
        bArr.getClass();
        if (number instanceof Integer) {
            intValue = number.intValue();
            i2 = 4;
        } else if (!(number instanceof Short)) {
            return;
        } else {
            intValue = number.shortValue();
            i2 = 2;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            bArr[i + i3] = (byte) ((intValue >>> (i3 * 8)) & 255);
        }
    }

    /**
     * 12 header bytes precede the payload.
     */
    public final int getLength() {
        return this.payload.length + 12;
    }

    public final byte[] toBytes() {
        byte[] bArr = new byte[getLength()];
        // The length field counts the header too: a 5-byte payload gives 17.
        writeLittleEndian(bArr, 0, Integer.valueOf(getLength()));
        writeLittleEndian(bArr, 4, this.category.code);
        writeLittleEndian(bArr, 6, Short.valueOf(this.code));
        writeLittleEndian(bArr, 8, Integer.valueOf(this.sequence));
        int length = this.payload.length;
        for (int i = 0; i < length; i++) {
            bArr[i + 12] = this.payload[i];
        }
        return bArr;
    }
}
