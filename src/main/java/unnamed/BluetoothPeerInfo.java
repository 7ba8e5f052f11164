/*
 * Holds one scanned Bluetooth peer: the device, its advertisement fields, signal strength and
 * camera state. getDeviceName decodes the advertised local name, and isSameDevice matches peers by
 * hardware address. toString builds a multi-line debug summary, but only goes beyond the bare
 * address when both advertisingData and cameraState are set.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

public final class BluetoothPeerInfo
{
    public BluetoothDevice device;
    public AdvertisementFields advertisingData;
    public int rssi;
    public CameraState cameraState;
    
    /**
     * The local name is decoded as UTF-8, and a missing or zero-length name yields an empty
     * string.
     */
    public final String getDeviceName() {
        String s = "";
        final AdvertisementFields advertisingData = this.advertisingData;
        if (advertisingData != null && advertisingData != null) {
            final byte[] data = advertisingData.localName;
            if (data != null && data.length > 0) {
                s = new String(data, StandardCharsets.UTF_8);
            }
        }
        return s;
    }
    
    public final boolean isSameDevice(final BluetoothPeerInfo bluetoothPeerInfo) {
        // Both peers need a non-null device, or this throws NullPointerException.
        return this.device.getAddress().equals(bluetoothPeerInfo.device.getAddress());
    }
    
    @Override
    public final String toString() {
        if (this.advertisingData == null || this.cameraState == null) {
            return this.device.getAddress();
        }
        String concat = this.device.getAddress() + "/" + this.getDeviceName() + "/" + this.rssi + "dB";
        final StringBuilder sb = LogUtils.appendPair(concat.concat("\n"), "supported:");
        boolean b = false;
        final CameraState cameraState = this.cameraState;
        cameraState.getClass();
        // powerEvents must hold at least two entries; the loop stops at the first unsupported
        // event and leaves b false.
        final RemoteEventType[] powerEvents = RemoteEventType.powerEvents;
        // supported only when the first two power events are available
        int n = 0;
        while (true) {
            if (n >= 2) {
                b = true;
                break;
            }
            if (!cameraState.supports(powerEvents[n])) {
                break;
            }
            ++n;
        }
        concat = LogUtils.appendPair(sb.append(b).toString(), "/cameraOn:").append(this.cameraState.cameraOn).toString();
        // Bytes 9 and 10 are shown only when the manufacturer data is longer than 10 bytes.
        if (this.advertisingData.manufacturerData.length > 10) {
            concat = concat.concat("\n");
            String string;
            // Each byte is left-padded with zeros to eight binary digits, so 5 becomes 00000101. A
            // negative byte is sign-extended to int and prints as 32 digits with no padding.
            for (string = Integer.toBinaryString(this.advertisingData.manufacturerData[9]); string.length() < 8; string = "0".concat(string)) {}
            concat = StringUtils2.join(concat, string, "/");
            String string2;
            for (string2 = Integer.toBinaryString(this.advertisingData.manufacturerData[10]); string2.length() < 8; string2 = "0".concat(string2)) {}
            concat = concat.concat(string2);
        }
        return concat;
    }
}
