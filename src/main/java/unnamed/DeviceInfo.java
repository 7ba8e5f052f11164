/*
 * Read-only accessors for a device's identity strings, type, connection state and indexed SMPTE
 * timecodes.
 */
package unnamed;

public interface DeviceInfo {
    int getType();

    String getAddress();

    String getFirmware();

    String getHost();

    String getLabel();

    String getModel();

    String getSerial();

    SmpteTimecode getTimecode(int index);

    String getVendor();

    boolean isConnected();
}
