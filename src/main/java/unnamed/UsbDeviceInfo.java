/*
 * Mutable record of one USB device's state: the open and connect flags start false and every
 * object reference starts null until assigned.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class UsbDeviceInfo {
    public String name;
    public boolean connected = false;
    public boolean opened = false;
    public UsbDevice device = null;
    public ConnectionConfig inEndpoint = null;
    public ConnectionConfig outEndpoint = null;
    public DeviceConnectionState usbInterface = null;
    public BluetoothPeerInfo connection = null;
    public CameraConfigBuilder configuration = null;
    public ConnectorTargetStatus permissions = null;
}
