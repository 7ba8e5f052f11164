package unnamed;

import android.content.Context;
import android.hardware.usb.UsbDevice;

/**
 * The connection settings of one registered camera. ConnectionManager2 builds a fresh one from a
 * registry entry on every request: wirelessInfo describes the wireless module (the primary
 * connection), cameraInfo the camera device behind it (the secondary connection).
 */
public final class CameraDevice2 {
    public String networkInterface;
    public String ipAddress;
    public DeviceConnectionState connectionState;
    public ConnectionConfig wirelessInfo;
    public ConnectionConfig cameraInfo;
    public boolean wireless;
    public boolean opened; // the registry's IsQrSetupSupported flag
    public BluetoothPeerInfo bluetoothPeer;
    public UsbDevice usbDevice;
    public ConnectorTargetStatus connectorStatus;

    public final boolean isConnected() {
        return DeviceConnectionState.CONNECTED == connectionState;
    }

    /**
     * A missing camera is stored with port 1 (see ConnectionManager2.updateConnectorInfo).
     */
    public final boolean hasCameraDevice() {
        return cameraInfo != null && cameraInfo.port != 1;
    }

    /**
     * A USB connection needs no credentials.
     */
    public final boolean hasUsbDevice() {
        return usbDevice != null;
    }

    public final boolean hasBluetoothPeer() {
        return bluetoothPeer != null;
    }

    /**
     * The capability that ConnectionManager2.buildCapabilities stores for the wireless module: true
     * when the function table grants remote control to this model and version.
     */
    public final boolean isLiveViewSupported() {
        SupportedFunctions capabilities = wirelessInfo.flags;
        return capabilities != null && capabilities.first != null && capabilities.first.acquired;
    }

    /**
     * The model name registered for the wireless module (primary) or the camera device behind it.
     */
    public final String getAddress(boolean primary) {
        return (primary ? wirelessInfo : cameraInfo).host;
    }

    /**
     * The serial number registered for the wireless module (primary) or the camera device behind it.
     */
    public final String getDisplayName(boolean primary) {
        return (primary ? wirelessInfo : cameraInfo).password;
    }

    /**
     * The device description URL that discovery stored for the wireless module, or null.
     */
    public final String getSettings() {
        return wirelessInfo.extras == null ? null : (String) wirelessInfo.extras.get("key dd xml url");
    }

    /**
     * The connector list's active mark and the close handler's check: the device is connected.
     */
    public final boolean isActive() {
        return isConnected();
    }

    /**
     * The name the connector list shows and checks before connecting: the registered model name
     * of the wireless module (primary) or of the camera device behind it.
     */
    public final String getName(boolean primary) {
        return getAddress(primary);
    }

    /**
     * The connector list row's second line: the wireless module's serial number.
     */
    public final String getSubtitle() {
        return getDisplayName(true);
    }

    /**
     * The connector list row's footer: the camera device behind the module (model and serial
     * number), or an empty text when none is stored.
     */
    public final String getDescription(Context context) {
        return hasCameraDevice() ? getAddress(false) + " " + getDisplayName(false) : "";
    }

    /**
     * Monitoring is available on the wireless module (SupportedFunctions.second.isLocked, set when
     * its communication module is up).
     */
    public final boolean hasMonitorFunction() {
        SupportedFunctions capabilities = wirelessInfo.flags;
        return capabilities != null && capabilities.second != null && capabilities.second.isLocked;
    }

    /**
     * The function table grants remote control to the wireless module (see isLiveViewSupported).
     */
    public final boolean hasRemoteFunction() {
        return isLiveViewSupported();
    }

    /**
     * The wireless module lets the app browse the clips remotely (SupportedFunctions.second's
     * remote clip browse flag): the global menu offers BROWSE.
     */
    public final boolean isClipBrowseSupported() {
        SupportedFunctions capabilities = wirelessInfo.flags;
        return capabilities != null && capabilities.second != null && capabilities.second.hasPending;
    }

    /**
     * The wireless module transfers files (SupportedFunctions.second's file transfer flag): the
     * global menu offers the transfer job list.
     */
    public final boolean isJobListEnabled() {
        SupportedFunctions capabilities = wirelessInfo.flags;
        return capabilities != null && capabilities.second != null && capabilities.second.isClosed;
    }

    /**
     * The live view comes as Motion JPEG over IP: the wireless module is reached over PTP-IP
     * (protocol code 3, DeviceNameUtil) and remote control is granted to it, the case in which
     * DeviceCommunicationModule builds the live-view manager (CameraLiveViewSettings).
     */
    public final boolean supportsMotionJpeg() {
        return wirelessInfo.port == 3 && isLiveViewSupported();
    }

    /** The live view comes as PTP JPEG frames: the camera is connected by USB (PTP over USB). */
    public final boolean supportsPtp() {
        return hasUsbDevice();
    }
}
