package unnamed;

/**
 * The fields of a Bluetooth LE advertisement that the app reads: the complete local name (AD type
 * 0x09) and the manufacturer-specific data (AD type 0xFF), each null when the record lacks it.
 */
public final class AdvertisementFields {
    public final int kind;
    public byte[] localName;
    public byte[] manufacturerData;

    public AdvertisementFields(int kind) {
        this.kind = kind;
    }
}
