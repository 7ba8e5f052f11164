package unnamed;

/**
 * A camera paired over Bluetooth LE, as the paired-device store keeps it: its MAC address, the
 * name it advertised, and whether a Wi-Fi connection to it has already succeeded once.
 */
public final class PairedDeviceEntry {
    public final String address;
    public final String friendlyName;
    public final boolean wifiConnectionLog;

    public PairedDeviceEntry(String address, String friendlyName, boolean wifiConnectionLog) {
        this.address = address;
        this.friendlyName = friendlyName;
        this.wifiConnectionLog = wifiConnectionLog;
    }
}
