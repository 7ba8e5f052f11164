/*
 * Describes a discovered camera and the connection settings derived from it, built either from a
 * Bluetooth peer or from a parsed UPnP device description. Both constructors collect values and
 * hand them to init, which stores the flags, builds config, and picks fallbackConfig: the same
 * object when registered is true, otherwise a blank config. The Bluetooth path passes registered
 * false and all capability flags false. The UPnP path passes registered true, reads firmware, QR
 * setup and PTP remote-control support from the description, and adds extras after init.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import java.util.HashMap;

public final class CameraDeviceInfo {
    public ConnectionConfig config;
    public ConnectionConfig fallbackConfig;
    public String deviceKey;
    public String deviceLabel;
    public boolean registered;
    public boolean qrSetupSupported;
    public boolean ptpSupported;
    public boolean ptpEnabled;
    public BluetoothPeerInfo peer;
    public UsbDevice usbDevice;
    /** The SSDP service a UPnP camera was found as; null for the others. */
    public DeviceDescription description;

    public CameraDeviceInfo(BluetoothPeerInfo peerInfo, boolean isSony) {
        String displayName;
        // With the flag true, the peer's own device name is used. Otherwise the Bluetooth device's
        // name wins when it is non-empty, and getDeviceName is the fallback.
        if (isSony) {
            displayName = peerInfo.getDeviceName();
        } else {
            displayName = peerInfo.getDeviceName();
            boolean hasAlternateName = TextUtils.isEmpty(peerInfo.device.getName());
            if (!hasAlternateName) {
                displayName = peerInfo.device.getName();
            }
        }
        String deviceKey = "";
        String label = "";
        String host = displayName;
        String user = displayName;
        // The Bluetooth address fills the config's password slot; host and user are both the
        // display name, and the port is 3.
        String password = peerInfo.device.getAddress();
        String path = "";
        int port = 3;
        HashMap<String, String> extras = new HashMap<>();
        init(deviceKey, label, host, user, password, path, port,
                extras, false, false,
                false, false, peerInfo, null);
    }

    public CameraDeviceInfo(String usn, XmlParser deviceDescription, String deviceDescriptionUrl) {
        Logger3 infoLog = XmlParser.LOG;
        String friendlyName = deviceDescription.getNode("device", "friendlyName").text;
        XmlNode root = deviceDescription.scpdNode;
        infoLog.info("FriendlyName=" + friendlyName + " udn=" + deviceDescription.getNode("device", "UDN").text);
        String deviceKey = deviceDescription.getSerialVersion();
        String host = deviceDescription.getHost();
        String user = deviceDescription.getModelName();
        String password = deviceDescription.getNode("device", "friendlyName").text;
        Logger3 log = XmlParser.LOG;
        String path = "";
        // Firmware version is read only when the root is named scpd; any exception while walking
        // the nodes is logged, and path stays empty.
        try {
            if ("scpd".equals(root.name)) {
                XmlNode versionNode = root.child("X_DigitalImagingDeviceInfo").child("X_DeviceInfo").child("X_FirmwareVersion");
                if (versionNode != null) {
                    path = versionNode.text;
                }
            }
        } catch (Exception e) {
            log.warn(e.getMessage(), e);
        }
        log.info("firmware Version=" + path);
        HashMap<String, String> extras = new HashMap<>();
        int port = 3;
        boolean registered2 = true;
        String udn = deviceDescription.getNode("device", "UDN").text;
        boolean qrSetupSupported;
        // QR setup counts as supported only when the node text is exactly Enable; a missing node,
        // another root name or an exception all give false.
        try {
            if ("scpd".equals(root.name)) {
                XmlNode infoNode = root.child("X_DigitalImagingDeviceInfo").child("X_ConnectionInfo").child("X_SSH_QRSetupSupport");
                qrSetupSupported = infoNode != null && "Enable".equals(infoNode.text);
            } else {
                qrSetupSupported = false;
            }
        } catch (Exception e) {
            XmlParser.LOG.warn(e.getMessage(), e);
            qrSetupSupported = false;
        }
        XmlNode ptpInfo = deviceDescription.getPtpInformation();
        // Supported only needs the X_PTP_RemoteControlSupport child to exist, while enabled below
        // also needs its text to equal Enable, so enabled implies supported.
        boolean ptpSupported =
                ptpInfo != XmlNode.EMPTY &&
                ptpInfo.child("X_PTP_RemoteControlSupport") != XmlNode.EMPTY;
        log.info("ptp remote control supported=" + ptpSupported);
        boolean ptpEnabled = false;
        ptpInfo = deviceDescription.getPtpInformation();
        XmlNode supportNode;
        if (ptpInfo != XmlNode.EMPTY &&
                (supportNode = ptpInfo.child("X_PTP_RemoteControlSupport")) != XmlNode.EMPTY &&
                "Enable".equals(supportNode.text)) {
            ptpEnabled = true;
        }
        log.info("ptp remote control enabled=" + ptpEnabled);
        // Arguments are positional: usn becomes deviceKey and the getHost value becomes
        // deviceLabel. The model name, friendly name and serial version fill the config's host,
        // user and password slots, and the firmware version becomes path.
        init(usn, host, user, password, deviceKey, path,
                port, extras, registered2, qrSetupSupported,
                ptpSupported, ptpEnabled, null, null);
        // These puts must follow init, because config exists only once init has built it.
        this.config.extras.put("key dd xml url", deviceDescriptionUrl);
        this.description = new DeviceDescription(usn, deviceDescriptionUrl);
        // Server type is recorded only for PTP-transfer devices: the first literal maps to the pro
        // remote value, and every other type maps to the smartphone value.
        if (deviceDescription.supportsPtpTransfer) {
            String serverTypeKey = "";
            if (deviceDescription.getServerType().equals("Pro Camera Remote Control")) {
                serverTypeKey = "value pro camera remote control";
            } else {
                serverTypeKey = "value control with Smartphone";
            }
            this.config.extras.put("key device info server type", serverTypeKey);
        }
    }

    public final void init(String deviceKey, String deviceLabel, String host, String user, String password, String path, int port, HashMap<String, String> extras, boolean registered, boolean qrSetupSupported, boolean ptpSupported, boolean ptpEnabled, BluetoothPeerInfo peer, UsbDevice usbDevice) {
        this.deviceKey = deviceKey;
        this.deviceLabel = deviceLabel;
        this.registered = registered;
        this.qrSetupSupported = qrSetupSupported;
        this.ptpSupported = ptpSupported;
        this.ptpEnabled = ptpEnabled;
        ConnectionConfig result = new ConnectionConfig(host, user, password, path, port, extras);
        this.config = result;
        // Unregistered devices get a separate blank fallback with empty strings, a fresh
        // SupportedFunctions, port 1 and empty extras, so later changes to config do not reach it.
        if (!registered) {
            result = new ConnectionConfig();
            SupportedFunctions emptyBinder = new SupportedFunctions();
            HashMap<String, String> emptyExtras = new HashMap<>();
            result.host = "";
            result.user = "";
            result.password = "";
            result.path = "";
            result.flags = emptyBinder;
            result.port = 1;
            result.extras = emptyExtras;
        }
        this.fallbackConfig = result;
        this.peer = peer;
        this.usbDevice = usbDevice;
    }

    /**
     * Leaves every field at its Java default; init is not called.
     */
    public CameraDeviceInfo() {
    }
}
