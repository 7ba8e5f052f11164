/*
 * Keeps one shared manager that joins the stored camera authentication list, the device registry
 * keyed by model name and serial number, and the model-name resolver. Registry entries are turned
 * into CameraDevice2 connection settings. Their capability flags come from the resolver's function
 * table, and their state from any communication module data attached to the entry. openConnection
 * opens the wireless module first and a separate camera device second, and maps their statuses to
 * one numeric result code. While a module is opening it is held in activePtpManager under lock, so
 * cancelOpening on another thread can stop it. updateConnectorInfo writes a snapshot back into the
 * registry, registers both sides for authentication and persists the list.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConnectionManager2 {
    /**
     * Stays null until init runs; each later init call replaces it with a new manager.
     */
    public static ConnectionManager2 instance = null;
    public static final Logger2 LOG = LoggerFactory.create(ConnectionManager2.class.getName());
    public AuthListStore deviceAuthStore;
    public CameraDeviceRegistry connectorInfoMap;
    public Context context;
    public DeviceNameResolver credentials;
    /**
     * Non-null only while openConnection is inside a module's open call, so that cancelOpening can
     * reach that module; always read and written under lock.
     */
    public CameraFocusStateReader activePtpManager;
    /**
     * Guards activePtpManager only; the registry's own lock guards the connection-state updates.
     */
    public Object lock;

    /**
     * Process start (BaseApplication.onCreate, after AppInitializer.init): builds the shared
     * instance that every BackgroundTask reads, with the stored authentication list, the device
     * registry (made here with its map, lock and connector list JSON, the fields its methods use)
     * and the model-name resolver.
     */
    public static void init() {
        ConnectionManager2 manager = new ConnectionManager2();
        manager.context = AppInitializer.appContext;
        manager.deviceAuthStore = AuthListStore.getInstance();
        // The registry is made only once, so a second init keeps the same devices but gives the
        // new manager a new lock. A thread still using the old instance then synchronizes on a
        // different object.
        if (CameraDeviceRegistry.INSTANCE == null) {
            CameraDeviceRegistry registry = new CameraDeviceRegistry();
            registry.devices = new ConcurrentHashMap();
            registry.lock = new Object();
            registry.deviceJson = new JSONObject();
            CameraDeviceRegistry.INSTANCE = registry;
        }
        manager.connectorInfoMap = CameraDeviceRegistry.INSTANCE;
        manager.credentials = DeviceNameResolver.getInstance();
        manager.lock = new Object();
        instance = manager;
    }

    /**
     * Takes lock and then the module's sessionLock, in that order, and does nothing when no module
     * is opening.
     */
    public final void cancelOpening() {
        synchronized (lock) {
            CameraFocusStateReader ptpManager = activePtpManager;
            if (ptpManager != null) {
                Logger2 ptpLog = CameraFocusStateReader.LOG;
                ptpLog.info("PtpManager cancelOpening.");
                boolean notOpened;
                synchronized (ptpManager.sessionLock) {
                    notOpened = ptpManager.ptpSession == null;
                }
                // Only a connection that has not been opened yet can be cancelled.
                if (notOpened) {
                    ptpLog.info("PtpManager cancelOpening-stopPtpIp.");
                    ptpManager.stopPtpIp();
                    // The status is reported as CANCELED right after stopPtpIp, while lock is
                    // still held, so openConnection cannot clear activePtpManager in between.
                    ptpManager.notifyStatus(ConnectStatus.CANCELED);
                }
            }
        }
    }

    /**
     * Adds an entry only when none exists for this model and serial, so an existing entry and its
     * userConnected flag are never overwritten. Credentials come from the resolver by model name,
     * userConnected starts false and the fingerprint empty. The entry is not saved here;
     * updateConnectorInfo calls saveDeviceAuthList afterwards.
     */
    public final void registerAuthentication(String modelName, String serialNumber) {
        DeviceNameResolver credentialResolver = this.credentials;
        AuthListStore connectBatteryListener = this.deviceAuthStore;
        if (connectBatteryListener.find(modelName, serialNumber) == null) {
            Logger2 logger = LOG;
            logger.debug("Authentication register. " + modelName + " " + serialNumber);
            String adminRole = credentialResolver.getAdminRole(modelName);
            String resolveName = credentialResolver.resolveName(modelName);
            CameraConnectionInfo connectDeviceInfo = new CameraConnectionInfo(modelName, serialNumber, adminRole, resolveName, false, "");
            String key = AuthListStore.buildKey(modelName, serialNumber);
            connectBatteryListener.entries.put(key, connectDeviceInfo);
        }
    }

    public final OpenConnectionResult openConnection(CameraDevice2 request) {
        // With a camera device present, a wireless request reuses the wireless pipeline as
        // pendingPipeline, so both managers below are the same object. Otherwise a separate camera
        // pipeline is built from the request.
        CameraConfigBuilder moduleData = new CameraConfigBuilder(request);
        if (request.hasCameraDevice()) {
            if (request.wireless) {
                moduleData.pendingPipeline = moduleData.pipeline;
            } else {
                moduleData.pendingPipeline = new DeviceCommunicationModule(request, moduleData.settings, false);
            }
        }
        CameraFocusStateReader wirelessPtpManager = moduleData.pipeline != null ? moduleData.pipeline.mCommunicationModule : null;
        // The event listener is built whenever a pipeline exists: a camera found on Wi-Fi, with no
        // USB device or Bluetooth peer, also needs its open, status and close handled.
        CameraDeviceCallback deviceEventListener = (moduleData.pipeline != null) ? new CameraDeviceCallback(this, moduleData) : null;
        CameraFocusStateReader cameraPtpManager = moduleData.pendingPipeline != null ? moduleData.pendingPipeline.mCommunicationModule : null;
        CameraDeviceCallback cameraEventListener = request.wireless ? deviceEventListener : null;
        // stays 13 when a critical error happens
        int result = 13;
        String message = null;
        if (wirelessPtpManager != null) {
            Logger2 logger = LOG;
            logger.info("connect wireless module(" + DeviceNameUtil.format(request.wirelessInfo.port) + "/" + wirelessPtpManager.getClass().getSimpleName() + ").");
            synchronized (lock) {
                // Published under lock only for the blocking open call and cleared right after, so
                // a cancel arriving later finds nothing to stop.
                activePtpManager = wirelessPtpManager;
            }
            ConnectResult cm = wirelessPtpManager.open(deviceEventListener);
            synchronized (lock) {
                activePtpManager = null;
            }
            switch (cm.status.ordinal()) {
                case 0:
                    // The camera device is opened only after the wireless module succeeded, and
                    // only when it is a separate module.
                    if (cameraPtpManager != null && !request.wireless) {
                        logger.info("connect camera device(" + DeviceNameUtil.format(request.cameraInfo.port) + "/" + cameraPtpManager.getClass().getSimpleName() + ").");
                        synchronized (lock) {
                            activePtpManager = cameraPtpManager;
                        }
                        ConnectResult cm2 = cameraPtpManager.open(cameraEventListener);
                        synchronized (lock) {
                            activePtpManager = null;
                        }
                        switch (cm2.status.ordinal()) {
                            case 0:
                                result = 1;
                                break;
                            case 1:
                                result = 2;
                                break;
                            case 2:
                                result = 5;
                                break;
                            case 3:
                                result = 4;
                                break;
                            case 4:
                                result = 7;
                                break;
                            case 5:
                                result = 8;
                                break;
                            case 6:
                                result = 9;
                                break;
                            case 7:
                                result = 10;
                                break;
                            case 8:
                                result = 11;
                                break;
                            // A camera ordinal of 9 or more falls here, so result stays 13 even
                            // though the wireless side opened.
                            default:
                                logger.error("critical error happened when open " + request.cameraInfo.host);
                                break;
                        }
                    } else {
                        result = 1;
                    }
                    break;
                case 1:
                    logger.info("connection canceled.");
                    result = 2;
                    break;
                case 2:
                    result = 3;
                    message = cm.message;
                    break;
                case 3:
                    result = 4;
                    message = cm.message;
                    break;
                case 4:
                    result = 7;
                    break;
                case 5:
                    result = 8;
                    break;
                case 6:
                    result = 9;
                    break;
                case 7:
                    result = 10;
                    break;
                case 8:
                    result = 11;
                    break;
                case 9:
                    result = 12;
                    break;
                default:
                    logger.error("critical error happened when open " + request.cameraInfo.host);
                    break;
            }
        } else {
            LOG.error("critical error wireless module does't exist.");
        }
        // Unless StringUtils2.isSame reports the result as 1, every module this call opened or
        // tried to open is closed with close(true).
        if (!StringUtils2.isSame(1, result)) {
            if (wirelessPtpManager != null) {
                wirelessPtpManager.close(true);
            }
            if (cameraPtpManager != null) {
                cameraPtpManager.close(true);
            }
        }
        OpenConnectionResult connectResult = new OpenConnectionResult();
        connectResult.code = result;
        connectResult.message = message;
        // Orders the writes of code and message before the result reference is returned.
        VarHandle.storeStoreFence();
        return connectResult;
    }

    /**
     * Returns the stored entry when there is one. Otherwise it builds one the same way
     * registerAuthentication does, without storing it, so changes to the returned object are kept
     * only for stored entries.
     */
    public final CameraConnectionInfo getDeviceAuthEntry(String modelName, String serialNumber) {
        CameraConnectionInfo info;
        CameraConnectionInfo connectDeviceInfo;
        DeviceNameResolver credentialResolver = this.credentials;
        connectDeviceInfo = deviceAuthStore.find(modelName, serialNumber);
        if (connectDeviceInfo != null) {
            info = connectDeviceInfo;
        } else {
            String adminRole = credentialResolver.getAdminRole(modelName);
            String resolveName = credentialResolver.resolveName(modelName);
            info = new CameraConnectionInfo(modelName, serialNumber, adminRole, resolveName, false, "");
        }
        return info;
    }

    /**
     * The key is taken from request.wirelessInfo: its host is used as the model name and its
     * password as the serial number, as updateConnectorInfo also treats them. Returns null when
     * the registry is empty, the entry is missing or no module data is attached.
     */
    public final CameraConfigBuilder findCommunicationData(CameraDevice2 request) {
        CameraDeviceRegistry registry = this.connectorInfoMap;
        Logger2 logger = CameraDeviceRegistry.LOG;
        CameraConfigBuilder installer = null;
        ConcurrentHashMap concurrentHashMap = registry.devices;
        if (concurrentHashMap.isEmpty()) {
            logger.debug("isEmpty");
        } else {
            ConnectionConfig info = request.wirelessInfo;
            if (!registry.containsDevice(info.host, info.password)) {
                logger.warn("not found");
            } else {
                ConnectionConfig info2 = request.wirelessInfo;
                installer = ((UsbDeviceInfo) concurrentHashMap.get(CameraDeviceRegistry.buildKey(info2.host, info2.password))).configuration;
            }
        }
        return installer;
    }

    /**
     * The entry's inEndpoint is the wireless side and its outEndpoint the camera side. Each side's
     * host is the model name and its path is the version string passed to buildCapabilities.
     */
    public final CameraDevice2 toConnectionSettings(UsbDeviceInfo deviceInfo) {
        ConnectionConfig info = deviceInfo.inEndpoint;
        SupportedFunctions wirelessEnable = buildCapabilities(info.host, info.path, true);

        ConnectionConfig info2 = deviceInfo.outEndpoint;
        SupportedFunctions cameraEnable = buildCapabilities(info2.host, info2.path, false);

        ConnectionConfig info3 = deviceInfo.inEndpoint;
        ConnectionConfig qrData = new ConnectionConfig(info3.host, info3.user, info3.password, info3.path, wirelessEnable, info3.port, info3.extras);

        ConnectionConfig info4 = deviceInfo.outEndpoint;
        ConnectionConfig cameraQrData = new ConnectionConfig(info4.host, info4.user, info4.password, info4.path, cameraEnable, info4.port, info4.extras);

        String path = NetworkBinder.getNetworkInterfaceName();
        // The interface name saved in preferences wins; the current interface name from
        // NetworkBinder is only the default.
        String value = ((String) PreferenceStore.store.get(PreferenceKey.CURRENT_NETWORK_INTERFACE_NAME, path));
        CameraDevice2 request = new CameraDevice2();
        request.networkInterface = value;
        request.ipAddress = deviceInfo.name;
        request.connectionState = deviceInfo.usbInterface;
        request.wirelessInfo = qrData;
        request.cameraInfo = cameraQrData;
        request.wireless = deviceInfo.connected;
        request.opened = deviceInfo.opened;
        request.bluetoothPeer = deviceInfo.connection;
        request.usbDevice = deviceInfo.device;
        request.connectorStatus = deviceInfo.permissions;
        DeviceNameResolver.getInstance();

        // Must run after wirelessInfo is set, because findCommunicationData keys on it. With no
        // module data, the second capability stays unset.
        fillCommunicationInfo(wirelessEnable, true, request);
        fillCommunicationInfo(cameraEnable, false, request);
        return request;
    }

    /**
     * Returns null when the registry is empty or the key is absent; otherwise it returns a new
     * CameraDevice2 built from the entry on every call.
     */
    public final CameraDevice2 getConnectionSettings(String modelName, String serialNumber) {
        UsbDeviceInfo deviceInfo;
        CameraDeviceRegistry registry = this.connectorInfoMap;
        if (registry.devices.isEmpty()) {
            LOG.debug("non ConnectorInfoMap");
            return null;
        }
        Logger2 logger = CameraDeviceRegistry.LOG;
        ConcurrentHashMap concurrentHashMap = registry.devices;
        if (concurrentHashMap.isEmpty()) {
            logger.debug("isEmpty");
            deviceInfo = null;
        } else {
            if (registry.containsDevice(modelName, serialNumber)) {
                deviceInfo = (UsbDeviceInfo) concurrentHashMap.get(CameraDeviceRegistry.buildKey(modelName, serialNumber));
            } else {
                logger.warn("not found");
                deviceInfo = null;
            }
        }
        if (deviceInfo == null) {
            LOG.debug("non ConnectorInfoStorage");
            return null;
        }
        return toConnectionSettings(deviceInfo);
    }

    /**
     * Packs the entry into a three-slot MediaCodecHelper: owner holds the wireless event, registry
     * holds the camera event or null, and registered holds the entry's connected flag.
     * updateConnectorInfo reads snapshots in these same slots.
     */
    public final MediaCodecHelper getConnectorSnapshot(String modelName, String serialNumber) {
        CameraDeviceRegistry registry = this.connectorInfoMap;
        MonitorEvent cameraEvent = null;
        if (!registry.containsDevice(modelName, serialNumber)) {
            CameraDeviceRegistry.LOG.debug("not found");
            return null;
        }
        String key = CameraDeviceRegistry.buildKey(modelName, serialNumber);
        UsbDeviceInfo deviceInfo = (UsbDeviceInfo) registry.devices.get(key);

        ConnectionConfig qrData = deviceInfo.inEndpoint;
        MonitorEvent wirelessEvent = new MonitorEvent(modelName, serialNumber, qrData.path, qrData.extras, qrData.user, qrData.port, true);

        ConnectionConfig qrData2 = deviceInfo.outEndpoint;
        String host = qrData2.host;
        String password = qrData2.password;
        // A camera event is made only when the out endpoint has both a host and a password;
        // otherwise the registry slot stays null.
        if (host != null && password != null) {
            cameraEvent = new MonitorEvent(host, password, qrData2.path, qrData2.extras, qrData2.user, qrData2.port, false);
        }
        boolean connected = deviceInfo.connected;

        MediaCodecHelper connectorSnapshot = new MediaCodecHelper(3);
        connectorSnapshot.owner = wirelessEvent;
        connectorSnapshot.registry = cameraEvent;
        connectorSnapshot.registered = connected;
        return connectorSnapshot;
    }

    /**
     * Never returns null: an empty registry gives an empty list. Items follow the
     * ConcurrentHashMap's iteration order, not the order devices were added, and each item is a
     * fresh CameraDevice2.
     */
    public final ArrayList listConnectionSettings(boolean connectedOnly) {
        UsbDeviceInfo deviceInfo;
        boolean isConnected;
        ArrayList arrayList = new ArrayList();
        CameraDeviceRegistry registry = this.connectorInfoMap;
        if (registry.devices.isEmpty()) {
            LOG.debug("non ConnectorInfoMap");
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) registry.devices.entrySet()) {
                deviceInfo = (UsbDeviceInfo) entry.getValue();
                DeviceConnectionState state = deviceInfo.usbInterface;
                if (connectedOnly) {
                    if (DeviceConnectionState.CONNECTED == state) {
                        isConnected = true;
                    } else {
                        isConnected = false;
                    }
                    if (isConnected) {
                        arrayList.add(toConnectionSettings(deviceInfo));
                    }
                } else {
                    arrayList.add(toConnectionSettings(deviceInfo));
                }
            }
        }
        return arrayList;
    }

    public final String getModelName(CameraDevice2 request) {
        String result;
        // Keyed by request.wirelessInfo, so a request whose module data was cleared by
        // setDisconnected yields the empty string.
        CameraConfigBuilder moduleData = findCommunicationData(request);
        result = "";
        if (moduleData != null) {
            // The wireless module's serial number, as its reader holds it (projectPath). Stays an
            // empty string when no module data is stored or the serial is null.
            String str = moduleData.pipeline.mCommunicationModule.projectPath;
            if (str != null) {
                result = str;
            }
        }
        return result;
    }

    public final CameraFocusStateReader getCameraPtpManager() {
        try {
            // Any missing link in the chain ends in a NullPointerException that is turned into a
            // null result. That covers no connected device, no module data and no pendingPipeline.
            return findCommunicationData(findConnectedSettings()).pendingPipeline.mCommunicationModule;
        } catch (NullPointerException e) {
            LOG.info("camera device is null.");
            return null;
        }
    }

    /**
     * Returns the first CONNECTED settings in the registry map's iteration order, or null when
     * none is connected; which entry comes first among several connected ones is not fixed.
     */
    public final CameraDevice2 findConnectedSettings() {
        for (CameraDevice2 request : (ArrayList<CameraDevice2>) listConnectionSettings(true)) {
            if (DeviceConnectionState.CONNECTED.equals(request.connectionState)) {
                return request;
            }
        }
        return null;
    }

    /**
     * A null request falls back to the connected device; the same NullPointerException handling as
     * getCameraPtpManager turns any missing link into null.
     */
    public final CameraFocusStateReader getWirelessPtpManager(CameraDevice2 request) {
        CameraDevice2 connectedSettings = request;
        if (connectedSettings == null) {
            connectedSettings = findConnectedSettings();
        }
        try {
            return findCommunicationData(connectedSettings).pipeline.mCommunicationModule;
        } catch (NullPointerException e) {
            LOG.info("wireless module is null.");
            return null;
        }
    }

    /**
     * Fills only the first capability slot. With no table entry for this model and side, the latch
     * is left as built, with acquired never set.
     */
    public final SupportedFunctions buildCapabilities(String modelName, String version, boolean wireless) {
        SupportedFunctions capabilities = new SupportedFunctions();
        FunctionTable functionTable = this.credentials.userStore;
        OneShotLatch latch = new OneShotLatch();
        DeviceCapability capability = functionTable.lookup(wireless, modelName);
        if (capability != null) {
            latch = new OneShotLatch();
            for (Map.Entry entry : (Set<Map.Entry>) capability.functions.entrySet()) {
                String minimumVersion = (String) entry.getKey();
                List list = (List) entry.getValue();
                // Only the first single digit of the version is compared. Example: version 3.10
                // yields 3, so a key of 2 with CONSTANT_REC_CONTROL in its list sets acquired;
                // version 12.0 yields 1. A version with no digit never sets it, and a key that is
                // not a number makes parseInt throw NumberFormatException.
                Matcher matcher = Pattern.compile("\\d").matcher(version);
                if (matcher.find() && Integer.parseInt(matcher.group()) >= Integer.parseInt(minimumVersion) && list.contains("CONSTANT_REC_CONTROL")) {
                    latch.acquired = true;
                }
            }
        }
        capabilities.first = latch;
        return capabilities;
    }

    /**
     * Compares the connected device's Bluetooth peer address with the saved target address,
     * ignoring case; it is false when nothing is connected or the connection has no Bluetooth
     * peer.
     */
    public final boolean isTargetCameraBleConnected() {
        String address = (String) PreferenceStore.store.get(PreferenceKey.TARGET_CAMERA_BLE_ADDRESS, "");
        CameraDevice2 connectedSettings = findConnectedSettings();
        if (connectedSettings != null) {
            BluetoothPeerInfo peer = connectedSettings.bluetoothPeer;
            if (peer != null) {
                return peer.device.getAddress().equalsIgnoreCase(address);
            }
        }
        return false;
    }

    public final void notifyConnectorList() {
        // Sends every registered device, not only connected ones.
        HandlerStateListener.sharedInstance.onBatchReceived(listConnectionSettings(false));
    }

    /**
     * Writes the whole authentication list each time, under deviceList inside the store's json
     * object, and then saves that object's full string to preferences. An empty store is still
     * saved, as an empty array.
     */
    public final void saveDeviceAuthList() {
        AuthListStore connectBatteryListener = this.deviceAuthStore;
        Logger2 logger = AuthListStore.LOG;
        JSONArray jSONArray = new JSONArray();
        if (connectBatteryListener.entries.isEmpty()) {
            logger.debug("Empty");
        } else {
            for (Map.Entry entry : connectBatteryListener.entries.entrySet()) {
                CameraConnectionInfo info = (CameraConnectionInfo) entry.getValue();
                JSONObject jSONObject = new JSONObject();
                JsonHelper.putObject(jSONObject, "modelName", info.modelName);
                JsonHelper.putObject(jSONObject, "serialNumber", info.serialNumber);
                JsonHelper.putObject(jSONObject, "userName", info.userName);
                JsonHelper.putObject(jSONObject, "password", info.password);
                JsonHelper.putObject(jSONObject, "userConnected", info.userConnected);
                JsonHelper.putObject(jSONObject, "fingerPrint", info.fingerPrint);
                JsonHelper.putArrayObject(jSONArray, jSONObject);
            }
        }
        // The entries hold user names and passwords, so only their count is logged.
        logger.debug("connectDeviceInfoToJson size=" + jSONArray.length());
        JSONObject jSONObject2 = connectBatteryListener.json;
        JsonHelper.putObject(jSONObject2, "deviceList", jSONArray);
        String jSONObject3 = connectBatteryListener.json.toString();
        PreferenceStore.put(PreferenceKey.DEVICE_AUTHENTICATION_LIST_DATA, jSONObject3);
    }

    /**
     * Attaches module data to the entry keyed by request.wirelessInfo, the key
     * findCommunicationData reads; with no such entry, nothing is stored and only a log line is
     * written.
     */
    public final void setCommunicationData(CameraDevice2 request, CameraConfigBuilder moduleData) {
        ConnectionConfig info = request.wirelessInfo;
        CameraDeviceRegistry registry = this.connectorInfoMap;
        Logger2 logger = CameraDeviceRegistry.LOG;
        ConcurrentHashMap concurrentHashMap = registry.devices;
        if (concurrentHashMap.isEmpty()) {
            logger.debug("isEmpty");
        } else if (!registry.containsDevice(info.host, info.password)) {
            logger.warn("not found");
        } else {
            ((UsbDeviceInfo) concurrentHashMap.get(CameraDeviceRegistry.buildKey(info.host, info.password))).configuration = moduleData;
        }
    }

    /**
     * Runs under the registry lock. Clearing configuration makes findCommunicationData return null
     * for this device afterwards, so both module getters then return null. Only clearStatus resets
     * the target status to NotDetected.
     */
    public final void setDisconnected(String modelName, String serialNumber, boolean clearStatus) {
        LOG.debug("setDisconnected");
        CameraDeviceRegistry registry = this.connectorInfoMap;
        synchronized (registry.lock) {
            String key = CameraDeviceRegistry.buildKey(modelName, serialNumber);
            UsbDeviceInfo deviceInfo = (UsbDeviceInfo) registry.devices.get(key);
            if (deviceInfo != null) {
                if (clearStatus) {
                    deviceInfo.permissions = ConnectorTargetStatus.NotDetected;
                }
                deviceInfo.configuration = null;
                deviceInfo.usbInterface = DeviceConnectionState.DISCONNECTED;
            } else {
                CameraDeviceRegistry.LOG.warn("not found");
            }
        }
    }

    /**
     * Sets capabilities.second only when module data, the selected pipeline and its module all
     * exist; otherwise it returns early. wireless selects pipeline, and false selects
     * pendingPipeline.
     */
    public final void fillCommunicationInfo(SupportedFunctions capabilities, boolean wireless, CameraDevice2 request) {
        CameraConfigBuilder moduleData = findCommunicationData(request);
        Logger2 logger = LOG;
        if (moduleData == null) {
            logger.debug("CommunicationModuleData null");
            return;
        }
        DeviceCommunicationModule deviceCommunicationModule = wireless ? moduleData.pipeline : moduleData.pendingPipeline;
        if (deviceCommunicationModule == null) {
            logger.debug("CommunicationModule null");
            return;
        }
        ClipListBuilder communicationModule = deviceCommunicationModule.mCommunicationModule;
        if (communicationModule == null) {
            logger.debug("communicationModule null");
            return;
        }
        // As the code maps them, hasPending takes isPaused and isClosed takes isRecording;
        // isLocked is true whenever the flags are built.
        ShootingFlags flags = new ShootingFlags();
        flags.hasPending = communicationModule.isPaused();
        flags.isClosed = communicationModule.isRecording();
        flags.isLocked = true;
        capabilities.second = flags;
    }

    /**
     * Only an existing entry is changed, and the whole list is then saved; an unknown model and
     * serial is ignored.
     */
    public final void setUserConnected(String modelName, String serialNumber) {
        Logger2 logger = LOG;
        logger.debug("setUserConnected modelName=" + modelName + ",serialNumber=" + serialNumber);
        CameraConnectionInfo deviceAuthEntry = deviceAuthStore.find(modelName, serialNumber);
        if (deviceAuthEntry != null) {
            deviceAuthEntry.userConnected = true;
            saveDeviceAuthList();
        }
    }

    /**
     * Only updates an entry that is already registered, under the registry lock; a missing device
     * is logged and not added.
     */
    public final void setConnected(String modelName, String serialNumber) {
        DeviceConnectionState state = DeviceConnectionState.CONNECTED;
        LOG.debug("updateConnectState");
        CameraDeviceRegistry registry = this.connectorInfoMap;
        synchronized (registry.lock) {
            String key = CameraDeviceRegistry.buildKey(modelName, serialNumber);
            UsbDeviceInfo deviceInfo = (UsbDeviceInfo) registry.devices.get(key);
            if (deviceInfo != null) {
                deviceInfo.usbInterface = state;
            } else {
                CameraDeviceRegistry.LOG.warn("not found");
            }
        }
    }

    /**
     * The snapshot must use getConnectorSnapshot's layout: owner is the wireless event, and
     * registry is the camera event or null. Each event's target is a ConnectionConfig whose host
     * and password are the model name and serial number.
     */
    public final void updateConnectorInfo(MediaCodecHelper snapshot) {
        CameraDeviceRegistry registry = this.connectorInfoMap;
        Logger2 logger = LOG;
        logger.debug("updateConnectorInfo");

        MonitorEvent owner = (MonitorEvent) snapshot.owner;
        ConnectionConfig connectDeviceData = (ConnectionConfig) owner.target;

        String modelName = connectDeviceData.host;
        String serialNumber = connectDeviceData.password;

        Logger2 logger2 = CameraDeviceRegistry.LOG;
        ConcurrentHashMap concurrentHashMap = registry.devices;
        // devices and concurrentHashMap are the same registry map under two names.
        ConcurrentHashMap devices = registry.devices;
        if (concurrentHashMap.isEmpty()) {
            logger2.debug("isEmpty");
        } else if (!registry.containsDevice(connectDeviceData.host, connectDeviceData.password)) {
            logger2.warn("not found");
        } else {
            // Host and password are left alone because they form the entry's key; only path, user,
            // extras and port are refreshed on the wireless side.
            ConnectionConfig info = ((UsbDeviceInfo) concurrentHashMap.get(CameraDeviceRegistry.buildKey(connectDeviceData.host, connectDeviceData.password))).inEndpoint;
            info.path = connectDeviceData.path;
            info.user = connectDeviceData.user;
            info.extras = connectDeviceData.extras;
            info.port = connectDeviceData.port;
        }
        registerAuthentication(modelName, serialNumber);

        // Despite its name, wirelessInfo holds the registry slot, which is the camera-side event.
        MonitorEvent wirelessInfo = (MonitorEvent) snapshot.registry;
        if (devices.isEmpty()) {
            logger2.debug("isEmpty");
        } else if (!registry.containsDevice(modelName, serialNumber)) {
            logger2.warn("not found");
        } else {
            UsbDeviceInfo deviceInfo = (UsbDeviceInfo) devices.get(CameraDeviceRegistry.buildKey(modelName, serialNumber));
            // With no camera event, the camera endpoint is blanked to empty host and password with
            // port 1. Otherwise all six fields are copied from the event.
            if (wirelessInfo == null) {
                ConnectionConfig connectDeviceData2 = deviceInfo.outEndpoint;
                connectDeviceData2.host = "";
                connectDeviceData2.password = "";
                connectDeviceData2.port = 1;
            } else {
                ConnectionConfig connectDeviceData3 = deviceInfo.outEndpoint;
                ConnectionConfig connectDeviceData4 = (ConnectionConfig) wirelessInfo.target;
                connectDeviceData3.host = connectDeviceData4.host;
                connectDeviceData3.password = connectDeviceData4.password;
                connectDeviceData3.path = connectDeviceData4.path;
                connectDeviceData3.extras = connectDeviceData4.extras;
                connectDeviceData3.user = connectDeviceData4.user;
                connectDeviceData3.port = connectDeviceData4.port;
            }
        }
        if (wirelessInfo != null) {
            ConnectionConfig target = (ConnectionConfig) wirelessInfo.target;
            registerAuthentication(target.host, target.password);
        }
        logger.debug("saveJsonData");
        // Saves the authentication list after both sides are registered, so a new camera entry is
        // persisted together with the wireless one.
        saveDeviceAuthList();

        // The connector list JSON is built into the registry's shared deviceJson object and only
        // logged here; this method does not save it to preferences.
        JSONObject json = registry.deviceJson;
        JsonHelper.putObject(json, "interfaceName", registry.lastKey);

        JSONArray jSONArray = new JSONArray();
        if (devices.isEmpty()) {
            logger2.debug("Empty");
            JsonHelper.putObject(json, "connectorList", jSONArray);
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) devices.entrySet()) {
                UsbDeviceInfo deviceInfo2 = (UsbDeviceInfo) entry.getValue();
                JSONObject jSONObject = new JSONObject();
                JsonHelper.putObject(jSONObject, "ipAddress", deviceInfo2.name);

                JSONObject createDeviceJson = CameraDeviceRegistry.createDeviceJson(true, deviceInfo2);
                JSONObject createDeviceJson2 = CameraDeviceRegistry.createDeviceJson(false, deviceInfo2);

                JsonHelper.putObject(jSONObject, "wirelessModule", createDeviceJson);
                JsonHelper.putObject(jSONObject, "cameraDevice", createDeviceJson2);
                // connected and opened are written as the strings true or false, not as JSON
                // booleans.
                JsonHelper.putObject(jSONObject, "unifiedDataType", String.valueOf(deviceInfo2.connected));
                JsonHelper.putObject(jSONObject, "qrSetupSupport", String.valueOf(deviceInfo2.opened));

                JsonHelper.putArrayObject(jSONArray, jSONObject);
            }
            JsonHelper.putObject(json, "connectorList", jSONArray);
        }
        logger.debug(json.toString());
    }
}
