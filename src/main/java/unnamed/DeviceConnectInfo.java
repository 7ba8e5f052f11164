package unnamed;

/**
 * What a device connection attempt hands back as its task's data (ActivityHolder2's
 * onDeviceConnectResult, ConnectorViewModel.logConnectionResult): the camera it was for, the
 * result status code, the device name, the Wi-Fi credentials of the primary network and of the
 * alternate one, and whether the request asked for no message.
 */
public final class DeviceConnectInfo {
    public CameraDevice2 request;
    public int status;
    public String deviceName;
    public String ssid;
    public String password;
    public String altSsid;
    public String altPassword;
    public boolean silent;
}
