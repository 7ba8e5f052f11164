package unnamed;

import java.util.EnumSet;

/**
 * What a camera tells in its Bluetooth advertisement (BluetoothPeerInfo.cameraState): whether it
 * is on, its protocol version, and which remote events it supports and has turned on. The scan
 * (BluetoothScanManager.handleScanResult) builds it from the manufacturer-specific data (AD type
 * 0xFF), read as laid out here (the Bluetooth format fixes only the first field; the rest is this
 * app's reading, see README):
 * <pre>
 * [0..1]  company identifier, little-endian as Bluetooth sends it: the camera maker's
 * [2..3]  product type, little-endian: PRODUCT_CAMERA for a camera
 * [4..5]  protocol version, high byte first (0x64 0x00 is 25600)
 * [6..7]  not read
 * [8]     state bits: bit 0 the camera is on, bit 1 it is paired with a phone
 * [9]     supported remote events: bit n-1 for the RemoteEventType of ordinal n (1 to 8)
 * [10]    the events the camera's settings turn on, bits as in [9]
 * </pre>
 * BluetoothPeerInfo.toString prints bytes 9 and 10. Fields the data is too short for stay unset.
 */
public final class CameraState {
    /** The camera maker's company identifier (Bluetooth SIG assigned number). */
    public static final int MAKER_COMPANY_ID = 0x012D;
    /** The product type of a camera. */
    public static final int PRODUCT_CAMERA = 0x0003;

    /** The manufacturer data as received, or null when the advertisement had none. */
    public byte[] rawData;
    public boolean hasVendorId;
    public boolean isCamera;
    /** The camera says it is paired with a phone. */
    public boolean isPaired;
    public boolean cameraOn;
    /** The camera's Bluetooth protocol version; pairing needs 25856 or later. */
    public int version;
    public final EnumSet<RemoteEventType> supportedEvents = EnumSet.noneOf(RemoteEventType.class);
    /** The supported events that the camera's settings currently turn on. */
    public final EnumSet<RemoteEventType> enabledEvents = EnumSet.noneOf(RemoteEventType.class);

    public CameraState() {
    }

    public CameraState(byte[] manufacturerData) {
        this.rawData = manufacturerData;
        byte[] data = manufacturerData;
        if (data == null || data.length < 2) {
            return;
        }
        this.hasVendorId = ((data[0] & 0xFF) | (data[1] & 0xFF) << 8) == MAKER_COMPANY_ID;
        if (data.length >= 4) {
            this.isCamera = ((data[2] & 0xFF) | (data[3] & 0xFF) << 8) == PRODUCT_CAMERA;
        }
        if (data.length >= 6) {
            this.version = (data[4] & 0xFF) << 8 | (data[5] & 0xFF);
        }
        if (data.length >= 11) {
            this.cameraOn = (data[8] & 0x01) != 0;
            this.isPaired = (data[8] & 0x02) != 0;
            RemoteEventType[] types = RemoteEventType.values();
            for (int ordinal = 1; ordinal <= 8; ordinal++) {
                int bit = 1 << (ordinal - 1);
                if ((data[9] & bit) != 0) {
                    this.supportedEvents.add(types[ordinal]);
                }
                if ((data[10] & bit) != 0) {
                    this.enabledEvents.add(types[ordinal]);
                }
            }
        }
    }

    public boolean supports(RemoteEventType eventType) {
        return supportedEvents.contains(eventType);
    }

    public boolean isEnabled(RemoteEventType eventType) {
        return enabledEvents.contains(eventType);
    }
}
