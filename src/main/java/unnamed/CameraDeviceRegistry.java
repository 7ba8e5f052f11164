/*
 * Keeps a map of discovered camera devices keyed by buildKey(modelName, serialNumber) and turns an
 * entry's connection settings into a JSON description. registerDevice builds a disconnected
 * UsbDeviceInfo from two connection configs, logs it and, under lock, adds it or hands it to
 * replaceDevice when an existing entry shares its Bluetooth address or its key. replaceDevice
 * swaps an entry only when the existing one's permissions are not NotTarget, and derives the new
 * permissions from the search network preference. removeInactiveDevices drops entries that are
 * neither CONNECTED nor targeted. Mutations synchronize on lock, while containsDevice reads the
 * concurrent map without it.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

import org.json.JSONObject;

public final class CameraDeviceRegistry extends JsonHelper {
    public static final Logger2 LOG;
    /**
     * Values are UsbDeviceInfo; keys are built from each entry's inEndpoint host and password.
     */
    public ConcurrentHashMap devices = new ConcurrentHashMap();
    public Object lock = new Object();
    /**
     * The singleton slot starts null, and nothing in this class assigns it.
     */
    public static CameraDeviceRegistry INSTANCE;
    public JSONObject deviceJson;
    public String lastKey;

    static {
        int logLevel = LoggerFactory.logLevel;
        LOG = LoggerFactory.getLogger(CameraDeviceRegistry.class.getName());
        INSTANCE = null;
    }

    /**
     * Joins the two parts with "_" between them.
     */
    public static String buildKey(String modelName, String serialNumber) {
        return StringUtils2.concat(modelName, "_", serialNumber);
    }

    /**
     * useInEndpoint selects the inEndpoint config, and false selects outEndpoint. Port 3 maps to "PTP-IP",
     * port 4 to "USB-PTP", and any other port to an empty protocol. uniqueInfo is copied as a
     * nested object.
     */
    public static JSONObject createDeviceJson(boolean useInEndpoint, UsbDeviceInfo usbDeviceInfo) {
        ConnectionConfig connectionConfig = usbDeviceInfo.outEndpoint;
        ConnectionConfig connectionConfig2 = usbDeviceInfo.inEndpoint;
        JSONObject jSONObject = new JSONObject();
        String protocol = "";
        if (useInEndpoint) {
            // Field mapping: host, user, password and path become modelName, friendlyName,
            // serialNumber and version.
            JsonHelper.putObject(jSONObject, "modelName", connectionConfig2.host);
            JsonHelper.putObject(jSONObject, "friendlyName", connectionConfig2.user);
            JsonHelper.putObject(jSONObject, "serialNumber", connectionConfig2.password);
            JsonHelper.putObject(jSONObject, "version", connectionConfig2.path);
            int port = connectionConfig2.port;
            if (port == 3) {
                protocol = "PTP-IP";
            } else if (port == 4) {
                protocol = "USB-PTP";
            }
            JsonHelper.putObject(jSONObject, "protocol", protocol);
            JSONObject uniqueInfo = new JSONObject();
            // Every extras entry is copied under its own key; keys and values are cast to String,
            // so any other type throws ClassCastException.
            for (Iterator iterator = connectionConfig2.extras.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                JsonHelper.putObject(uniqueInfo, (String) entry.getKey(), (String) entry.getValue());
            }
            JsonHelper.putObject(jSONObject, "uniqueInfo", uniqueInfo);
            return jSONObject;
        }
        // The same mapping, read from outEndpoint.
        JsonHelper.putObject(jSONObject, "modelName", connectionConfig.host);
        JsonHelper.putObject(jSONObject, "friendlyName", connectionConfig.user);
        JsonHelper.putObject(jSONObject, "serialNumber", connectionConfig.password);
        JsonHelper.putObject(jSONObject, "version", connectionConfig.path);
        int port = connectionConfig.port;
        if (port == 3) {
            protocol = "PTP-IP";
        } else if (port == 4) {
            protocol = "USB-PTP";
        }
        JsonHelper.putObject(jSONObject, "protocol", protocol);
        JSONObject uniqueInfo = new JSONObject();
        for (Iterator iterator = connectionConfig.extras.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            JsonHelper.putObject(uniqueInfo, (String) entry.getKey(), (String) entry.getValue());
        }
        JsonHelper.putObject(jSONObject, "uniqueInfo", uniqueInfo);
        return jSONObject;
    }

    /**
     * Takes the same key parts that registerDevice reads from wm.host and wm.password.
     */
    public final boolean containsDevice(String modelName, String serialNumber) {
        return this.devices.containsKey(buildKey(modelName, serialNumber));
    }

    public final void registerDevice(String ipAddress, ConnectionConfig wm, ConnectionConfig cd, boolean unifiedDataType, boolean qrSetupSupported, BluetoothPeerInfo bluetoothPeerInfo, UsbDevice usbDevice) {
        // Every new entry starts DISCONNECTED (kept in usbInterface) with NotTarget permissions.
        DeviceConnectionState connectionState = DeviceConnectionState.DISCONNECTED;
        UsbDeviceInfo usbDeviceInfo = new UsbDeviceInfo();
        usbDeviceInfo.permissions = ConnectorTargetStatus.NotTarget;
        usbDeviceInfo.name = ipAddress;
        usbDeviceInfo.usbInterface = connectionState;
        // wm is stored as inEndpoint and cd as outEndpoint; the key comes from wm alone.
        usbDeviceInfo.inEndpoint = wm;
        usbDeviceInfo.outEndpoint = cd;
        usbDeviceInfo.configuration = null;
        usbDeviceInfo.connected = unifiedDataType;
        usbDeviceInfo.opened = qrSetupSupported;
        usbDeviceInfo.connection = bluetoothPeerInfo;
        usbDeviceInfo.device = usbDevice;
        LOG.info("ipAddress =" + ipAddress + " ,WM ModelName =" + wm.host + " ,WM SerialNumber =" + wm.password + " ,WM Version =" + wm.path + " ,WM Protocol =" + DeviceNameUtil.protocolName(wm.port) + " ,WM FriendlyName =" + wm.user + " ," + "CD ModelName =" + cd.host + " ,CD SerialNumber =" + cd.password + " ,CD Version =" + cd.path + " ,CD Protocol =" + DeviceNameUtil.protocolName(cd.port) + " ,CD FriendlyName =" + cd.user + ", ConnectState = " + usbDeviceInfo.usbInterface.toString() + ", UnifiedDataType = " + unifiedDataType + ", IsQrSetupSupported = " + qrSetupSupported + ", BluetoothLeDevice = " + bluetoothPeerInfo + ", IsConnectViaAp = false, UsbDevice = " + usbDevice);
        String strBuildKey = buildKey(wm.host, wm.password);
        synchronized (this.lock) {
            if (this.devices.isEmpty()) {
                this.devices.put(strBuildKey, usbDeviceInfo);
            } else {
                Iterator it = this.devices.keySet().iterator();
                boolean matched = false;
                // At most one existing entry is handled, because the scan stops at the first
                // match.
                while (it.hasNext() && !matched) {
                    String key = (String) it.next();
                    UsbDeviceInfo usbDeviceInfo2 = (UsbDeviceInfo) this.devices.get(key);
                    // Same Bluetooth address or same key means the same device
                    if (bluetoothPeerInfo != null && usbDeviceInfo2.connection != null && bluetoothPeerInfo.device.getAddress().equals(usbDeviceInfo2.connection.device.getAddress())) {
                        // The Bluetooth check runs before the key check, so an entry under a
                        // different key can match and is then moved to the new key.
                        replaceDevice(key, strBuildKey, usbDeviceInfo2, usbDeviceInfo);
                        matched = true;
                    } else if (key.equals(strBuildKey)) {
                        replaceDevice(key, strBuildKey, usbDeviceInfo2, usbDeviceInfo);
                        matched = true;
                    }
                }
                // A match whose existing entry is NotTarget also sets matched, but replaceDevice
                // changes nothing for it, so the new info is not stored.
                if (!matched) {
                    this.devices.put(strBuildKey, usbDeviceInfo);
                }
            }
        }
    }

    public final void removeInactiveDevices() {
        synchronized (this.lock) {
            // Keys are gathered first and removed after the walk over the values has finished.
            ArrayList arrayList = new ArrayList();
            for (UsbDeviceInfo info : (Collection<UsbDeviceInfo>) this.devices.values()) {
                if (info.usbInterface != DeviceConnectionState.CONNECTED && info.permissions == ConnectorTargetStatus.NotTarget) {
                    // The key is rebuilt from inEndpoint, the same parts registerDevice and
                    // replaceDevice store each entry under.
                    arrayList.add(buildKey(info.inEndpoint.host, info.inEndpoint.password));
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                this.devices.remove((String) it.next());
            }
        }
    }

    public final void replaceDevice(String oldKey, String newKey, UsbDeviceInfo existing, UsbDeviceInfo replacement) {
        boolean detected;
        ConcurrentHashMap concurrentHashMap = this.devices;
        // Entries whose permissions are NotTarget are left as they are.
        if (existing.permissions != ConnectorTargetStatus.NotTarget) {
            // Detection depends on the search network preference. WIFI_BLUETOOTH needs a Bluetooth
            // peer, USB needs a USB device, and any other setting needs a name that
            // ByteStrings.isNullOrEmpty does not treat as empty.
            NetworkInterfaceType searchNetwork = (NetworkInterfaceType) PreferenceStore.instance.get(PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE);
            if (searchNetwork == NetworkInterfaceType.WIFI_BLUETOOTH) {
                detected = replacement.connection != null;
            } else if (searchNetwork == NetworkInterfaceType.USB) {
                detected = replacement.device != null;
            } else {
                detected = !ByteStrings.isNullOrEmpty(replacement.name);
            }
            // A Bluetooth match can carry a different key; the old entry is removed before the
            // replacement is stored under newKey.
            if (!oldKey.equals(newKey)) {
                concurrentHashMap.remove(oldKey);
            }
            concurrentHashMap.put(newKey, replacement);
            // Without detection the replacement inherits the old permissions: with preference USB
            // and no USB device on the replacement, it keeps existing.permissions.
            replacement.permissions = detected ? ConnectorTargetStatus.Detected : existing.permissions;
        }
    }
}
