/*
 * Backs a camera connector screen: it keeps the chosen network interface in searchNetwork, starts
 * and stops discovery for it (a Bluetooth scan, USB listeners or a network search task), turns
 * discovered cameras into the sorted primaryDevices and secondaryDevices lists, and launches
 * connect, disconnect and Bluetooth pairing work. Outcomes reach the screen through the LiveData
 * fields and are reported through connection logs. connectState, the bleConnecting and
 * autoConnecting flags, and connectTask under lock are shared by the connect, cancel and reset
 * paths. Switching interface stops the old search before the new type is stored, and onStart and
 * removeFinished add and remove the Bluetooth state observer.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Build
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.managers.ptpip.utility.BuildImage
import java.util.concurrent.locks.ReentrantLock
import jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.CameraConnectionService
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType

/**
 * Both constructor arguments go straight to BaseViewModel.
 */
class ConnectorViewModel(commandSender: ConnectorDependencies, context: Context) : BaseViewModel(commandSender, context) {

    lateinit var bluetoothRequestEvent: androidx.lifecycle.MutableLiveData<Any>
    lateinit var locationRequestEvent: androidx.lifecycle.MutableLiveData<Any>
    lateinit var cameraPermissionRequestEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var linkedAppConnectFinished: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var usbPermissionEvent: androidx.lifecycle.MutableLiveData<Any>
    lateinit var wifiSettingsEvent: androidx.lifecycle.MutableLiveData<Any>
    /**
     * This class sets it to IDLE, BLE_CONNECTING, a DeviceConnecting or a DisconnectPending;
     * automatic connects in onConnectorsUpdated and the Bluetooth readiness check in
     * updateNetworkAvailability act only while it is IDLE.
     */
    lateinit var connectState: androidx.lifecycle.MutableLiveData<ConnectState>
    lateinit var pairingDialogEvent: androidx.lifecycle.MutableLiveData<Any>
    lateinit var writeSettingsEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var retryEvent: androidx.lifecycle.MutableLiveData<Any>
    /**
     * True after startSearch starts a Bluetooth scan or network search; stopSearch sets it false
     * on every path, and isScanningWithoutConnectors reads it.
     */
    lateinit var activeDevice: androidx.lifecycle.MutableLiveData<Boolean>
    lateinit var deviceObserver: androidx.lifecycle.Observer<Any?>
    lateinit var pairingObserver: androidx.lifecycle.Observer<Any?>
    lateinit var stateObserver: androidx.lifecycle.Observer<Any?>
    lateinit var settingsDestination: androidx.lifecycle.MutableLiveData<SettingsDestination>
    lateinit var permissionRequestEvent: androidx.lifecycle.MutableLiveData<Any>
    lateinit var bluetoothStateObserver: BluetoothStateObserver
    /**
     * Written by removeFinished and read by onStart; true asks the next onStart to clear the job
     * list and connector list if the controller then returns no devices.
     */
    var shouldResetOnStart: Boolean = false
    lateinit var connectorListener: ConnectorListener
    /**
     * The running connect task, published under lock by executeConnectDevice and cancelled under
     * the same lock by cancelConnectDevice.
     */
    var connectTask: ConnectDeviceTask? = null
    lateinit var lock: ReentrantLock
    /**
     * Created at construction with this view model; startSearch passes it to
     * BluetoothScanManager.startScan.
     */
    val bluetoothScanCallback = BluetoothScanCallback(this)
    lateinit var usbDeviceListener: UsbDeviceListener
    lateinit var callbackForwarder: CallbackForwarder
    lateinit var networkStateHandler: NetworkStateListener
    lateinit var activityHolder: ConnectTaskCallback
    lateinit var connectionController: ConnectionController
    /**
     * When true, onSelectConnector asks through toastEvent before disconnecting a connected camera
     * or before dropping existing connections to connect another.
     */
    var requiresConfirmation: Boolean = false
    var bleConnecting: Boolean = false
    /**
     * Set true when onConnectorsUpdated starts an automatic connect and cleared by
     * resetConnectState; while true, executeConnectDevice leaves retryCount at the task default
     * and checkNotice may raise the notice outside IDLE.
     */
    var autoConnecting: Boolean = false
    lateinit var pendingDevices: List<Any>
    /**
     * The interface the user picked; stopSearch, startSearch, connection logging and list building
     * branch on it, while availability and the Bluetooth observer read NetworkInterfaceMonitor's
     * copy, which selectNetworkInterface keeps in step.
     */
    lateinit var searchNetwork: androidx.lifecycle.MutableLiveData<NetworkInterfaceType>
    lateinit var selectedDevice: androidx.lifecycle.MutableLiveData<Any>
    lateinit var autoConnectNotice: androidx.lifecycle.MutableLiveData<Boolean>
    /**
     * Both this list and secondaryDevices are read with !! in isConnectorListVisible and
     * isScanningWithoutConnectors, so each must hold a value, an empty list at least, before those
     * run.
     */
    lateinit var primaryDevices: androidx.lifecycle.MutableLiveData<List<ConnectorDevice>>
    lateinit var secondaryDevices: androidx.lifecycle.MutableLiveData<List<ConnectorDevice>>
    /**
     * True when the chosen interface can search; updateNetworkAvailability computes it and
     * startSearch runs a network search only while it is true.
     */
    lateinit var searchable: androidx.lifecycle.MutableLiveData<Boolean>
    lateinit var disabledMessage: androidx.lifecycle.MutableLiveData<String>
    lateinit var permissionRequired: androidx.lifecycle.MutableLiveData<Boolean>
    lateinit var pairingMessage: androidx.lifecycle.MutableLiveData<Any>
    lateinit var connectErrorMessage: androidx.lifecycle.MutableLiveData<String>
    lateinit var warningMessage: androidx.lifecycle.MutableLiveData<Any>
    lateinit var guideMessage: androidx.lifecycle.MutableLiveData<String>
    lateinit var attemptEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var navigateEvent: androidx.lifecycle.MutableLiveData<Any>
    lateinit var closeEvent: androidx.lifecycle.MutableLiveData<Any>
    /**
     * Carries each DialogRequest that runWithConfirmation and onSelectConnector raise; onPositive
     * and onNegative hold the actions for the two answers.
     */
    lateinit var toastEvent: androidx.lifecycle.MutableLiveData<DialogRequest>
    lateinit var productSupported: androidx.lifecycle.MutableLiveData<Boolean>
    lateinit var uvcEnabled: androidx.lifecycle.MutableLiveData<Boolean>
    /**
     * Cleared by onStart when a reset is due, and told prepareReconnect before onSelectConnector
     * drops existing connections.
     */
    lateinit var jobListModel: ConnectorController
    var jobListData: JobList? = null
    lateinit var supportedInterfaces: List<NetworkInterfaceType>
    lateinit var showNoDeviceGuide: androidx.lifecycle.MutableLiveData<Boolean>
    lateinit var pairingGuideVisible: androidx.lifecycle.MutableLiveData<Boolean>
    lateinit var isLoading: androidx.lifecycle.MutableLiveData<Boolean>
    lateinit var isRefreshing: androidx.lifecycle.MutableLiveData<Boolean>
    lateinit var dialogEvent: androidx.lifecycle.MutableLiveData<Any>
    lateinit var resultEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var lifecycleEvent: androidx.lifecycle.MutableLiveData<String>
    lateinit var bluetoothEvent: androidx.lifecycle.MutableLiveData<String>
    lateinit var locationEvent: androidx.lifecycle.MutableLiveData<String>
    lateinit var messageEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var expiredEvent: androidx.lifecycle.MutableLiveData<ConnectionListener>
    lateinit var requiredUpdateEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var noticeEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var showToastEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var toastErrorEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var snackBarEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var stepUpEvent: androidx.lifecycle.MutableLiveData<androidx.activity.result.IntentSenderRequest>
    lateinit var authRequiredEvent: androidx.lifecycle.MutableLiveData<UiEvent>
    lateinit var reconnectedEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var connectionStateEvent: androidx.lifecycle.MutableLiveData<Unit>
    lateinit var listMediator: androidx.lifecycle.MediatorLiveData<Any?>
    lateinit var searchMediator: androidx.lifecycle.MediatorLiveData<Any?>
    lateinit var networkMediator: androidx.lifecycle.MediatorLiveData<Any?>
    lateinit var connectionHolder: ConnectionHolder
    lateinit var pendingAction: PendingAction
    lateinit var activityTask: ConnectorResultCallback
    lateinit var listenerAdapter: ListenerAdapter
    lateinit var callbackRouter: CallbackRouter
    var canGoBack: Boolean = false
    var linkedCreatorsConnectRequestSent: Boolean = false
    private var background: Boolean = false

    companion object {
        const val NO_FLAG = 0

        /**
         * Drops connection targeting from every stored device: a targeted device that is CONNECTED
         * is kept and set to NotTarget, any other targeted device is removed, and untargeted
         * devices are left alone. Example: A NotTarget, B Detected and CONNECTED, C Detected and
         * not connected leaves A unchanged, B NotTarget, C removed, and one notifyConnectorList
         * call.
         */
        @JvmStatic
        fun clearTargetDevices() {
            val registry = ConnectionManager2.instance
            val store = registry.connectorInfoMap
            var changed = false
            synchronized(store.lock) {
                if (!store.devices.isEmpty()) {
                    // Keys are gathered here and removed after the entries loop, so the map is not
                    // changed while it is being iterated.
                    val removed = ArrayList<String>()
                    for (entry in (store.devices as Map<*, *>).entries) {
                        val value = entry.value as UsbDeviceInfo
                        val notTarget = ConnectorTargetStatus.NotTarget
                        if (value.permissions != notTarget) {
                            if (value.usbInterface == DeviceConnectionState.CONNECTED) {
                                value.permissions = notTarget
                            } else {
                                removed.add(entry.key as String)
                            }
                            changed = true
                        }
                    }
                    for (key in removed) {
                        store.devices.remove(key)
                    }
                }
            }
            // The notification runs after the lock is released and only when at least one device
            // changed.
            if (changed) {
                registry.notifyConnectorList()
            }
        }

        /**
         * Finds the value stored for the first callback network whose interface is wlan0 and maps
         * it to a band by MHz range: 2400 to 2497 is 2.4 GHz, 5150 to 5725 is 5 GHz, 5925 and
         * above is 6 GHz. Example: 5180 gives Band5GHz, 5800 falls between ranges and gives null,
         * and no wlan0 entry leaves -1, which also gives null.
         */
        @JvmStatic
        fun currentWifiFrequency(): WifiBand? {
            val frequencies = NetworkMonitor.callbackMap
            // The map is read under its own monitor, and -1 marks that no wlan0 network with a
            // stored value was found.
            val frequency = synchronized(frequencies) {
                var found = -1
                for (network in (frequencies as Map<android.net.Network, *>).keys) {
                    val linkProperties = NetworkMonitor.connectivityManager.getLinkProperties(network)
                    // Networks with no link properties or another interface name are skipped; a
                    // wlan0 network whose stored value is null is skipped too, and the first
                    // non-null value ends the loop.
                    if (linkProperties == null || linkProperties.interfaceName != "wlan0") {
                        continue
                    }
                    val value = frequencies[network] as Int?
                    if (value != null) {
                        found = value
                        break
                    }
                }
                found
            }
            if (2400 <= frequency && frequency < 2498) {
                return WifiBand.Band2p4GHz
            }
            if (5150 <= frequency && frequency < 5726) {
                return WifiBand.Band5GHz
            }
            // The upper check holds for every Int, so any value from 5925 up returns Band6GHz.
            if (5925 <= frequency && frequency <= Int.MAX_VALUE) {
                return WifiBand.Band6GHz
            }
            return null
        }

        /**
         * Reads the stored state on each call, with NOT_LINK when nothing is stored; a stored
         * value of another type makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun linkedAppState(): LinkedAppState {
            val state = LinkedAppState.NOT_LINK
            val value = PreferenceStore.instance.getSerializable(PreferenceKey.LINKED_CREATORS_APP, state)
            return value as LinkedAppState
        }

        /**
         * Logs a Bluetooth connection result with an empty serial number; model name and device id
         * come from entry when one is given, else from the bond info of the peer's runner, and
         * both stay null when peer and entry are both null.
         */
        @JvmStatic
        fun sendBleConnectionLog(result: BluetoothConnectResult, peer: BluetoothPeerInfo?, entry: CameraDeviceInfo? = null, frequency: WifiBand? = null) {
            var deviceId: String? = null
            val modelName: String?
            if (entry != null) {
                // The entry's settings hold the model name as host and the firmware version as path.
                val info = entry.config
                modelName = info?.host
                if (info != null) {
                    deviceId = info.path
                }
            } else {
                // The bond record is looked up only when a peer is given; its baseUrl is taken as
                // the model name and its domain as the device id.
                val record: ServiceEndpoint? = if (peer != null) {
                    BleCommandSender.INSTANCE.findRunner(peer).getBondInfo().deviceInfo
                } else {
                    null
                }
                // With no bond record, or no baseUrl in it, the peer's own device name is used.
                modelName = record?.baseUrl ?: peer?.getDeviceName()
                if (record != null) {
                    deviceId = record.domain
                }
            }
            BtConnectEventLog().sendConnectionLog(modelName, "", deviceId, result, frequency)
        }
    }

    /**
     * Sends one connection log for a finished connect: the Bluetooth log when searchNetwork is
     * WIFI_BLUETOOTH, else a WifiConnectPage event. Some result codes log nothing, a code outside
     * 1 to 13 throws NoWhenBranchMatchedException, and the non-Bluetooth event is sent only when
     * LogPolicy allows. Example: WIFI with code 3 sends connectionMethod Wifi and connectionResult
     * AuthenticationFailure.
     */
    fun logConnectionResult(resultCode: Int, outcome: DeviceConnectInfo) {
        val interfaceType = searchNetwork
        // With no request in the outcome, model name, serial number and device id are all null;
        // the Wi-Fi event then writes empty strings for the first two.
        val device = outcome.request
        val modelName: String?
        val serialNumber: String?
        val deviceId: String?
        if (device != null) {
            // The wireless module's settings: model name, serial number and firmware version.
            val info = device.wirelessInfo
            modelName = info.host
            serialNumber = info.password
            deviceId = info.path
        } else {
            modelName = null
            serialNumber = null
            deviceId = null
        }
        // Read once, before the branch, so both logs carry the same band.
        val frequency = currentWifiFrequency()
        if (interfaceType.getValue() == NetworkInterfaceType.WIFI_BLUETOOTH) {
            // resultCode is OpenConnectionResult.code, 1 to 13 (ConstantNames.pairingResultName names
            // them).
            val bleResult: BluetoothConnectResult? = when (resultCode) {
                1 -> BluetoothConnectResult.Success
                2, 6, 7, 11, 12 -> null
                3, 5 -> BluetoothConnectResult.AuthenticationFailure
                4 -> BluetoothConnectResult.MismatchFingerprint
                8, 13 -> BluetoothConnectResult.Other
                9 -> BluetoothConnectResult.UnsupportedCameras
                10 -> BluetoothConnectResult.ExceedLimit
                else -> throw NoWhenBranchMatchedException()
            }
            // Codes mapped to null end the method here without a log, because the non-Bluetooth
            // branch is an else.
            if (bleResult != null) {
                BtConnectEventLog().sendConnectionLog(modelName, serialNumber, deviceId, bleResult, frequency)
                return
            }
        } else {
            // A null interface value is treated as NONE, whose method is null, so no event is
            // sent.
            var type = interfaceType.getValue()
            if (type == null) {
                type = NetworkInterfaceType.NONE
            }
            val method: ConnectionMethod? = when (type) {
                NetworkInterfaceType.WIFI -> ConnectionMethod.Wifi
                NetworkInterfaceType.WIFI_TETHERING -> ConnectionMethod.TetheringWifi
                NetworkInterfaceType.USB_TETHERING -> ConnectionMethod.TetheringUsb
                NetworkInterfaceType.ETHERNET -> ConnectionMethod.WiredLan
                NetworkInterfaceType.WIFI_BLUETOOTH -> ConnectionMethod.BTPairing
                NetworkInterfaceType.USB -> ConnectionMethod.Usb
                NetworkInterfaceType.NONE -> null
            }
            val result: ConnectionLogResult? = when (resultCode) {
                1 -> ConnectionLogResult.Success
                // Unlike the BLE table above, code 7 (PAIRING_FAILED) is logged here as
                // WifiPairingError.
                2, 6, 11, 12 -> null
                3, 5 -> ConnectionLogResult.AuthenticationFailure
                4 -> ConnectionLogResult.MismatchFingerprint
                7 -> ConnectionLogResult.WifiPairingError
                8, 13 -> ConnectionLogResult.Other
                9 -> ConnectionLogResult.UnsupportedCameras
                10 -> ConnectionLogResult.ExceedLimit
                else -> throw NoWhenBranchMatchedException()
            }
            // The value in ssid decides wifiType: null or blank leaves it null, a DIRECT- prefix
            // in any letter case gives Direct, and anything else gives AP.
            val ssid = ClampUtil.getWifiIpAddress()
            var wifiType: WifiType? = null
            if (!ssid.isNullOrBlank()) {
                wifiType = if (ssid.startsWith("DIRECT-", ignoreCase = true)) WifiType.Direct else WifiType.AP
            }
            // Both the method and the result must be known; otherwise the method ends with nothing
            // sent.
            if (method != null && result != null) {
                val event = WifiConnectPage(WifiConnectPage.COLUMNS)
                // When sending is not allowed, only a debug line naming a method from the current
                // stack is written.
                if (!LogPolicy.isSendAllowed()) {
                    MediaUtils2.logDebugCall("not allowed to send log. methodName: " +
                            Thread.currentThread().stackTrace[2].methodName.toString())
                    return
                }
                event.setObject("modelName", modelName ?: "")
                event.setObject("modelSerialNumber", serialNumber ?: "")
                event.setObject("connectionMethod", method.toString())
                // WifiType and WifiFrequency are left out of the event when unknown, while
                // modelName and modelSerialNumber fall back to empty strings above.
                if (wifiType != null) {
                    event.setObject("WifiType", wifiType.toString())
                }
                if (frequency != null) {
                    event.setObject("WifiFrequency", frequency.toString())
                }
                event.setObject("connectionResult", result.toString())
                LogPolicy.send(event)
            }
        }
    }

    /**
     * Creates a disconnect task covering every device. keepService true sets keepAlive and notify
     * false clears the task's notify flag; otherwise the task keeps its own defaults. The optional
     * callback is wrapped in a DisconnectCallbackAdapter before the task starts.
     */
    fun disconnectAllDevices(keepService: Boolean = false, notify: Boolean = true, callback: ValueMapper2? = null) {
        val task = manager.createDisconnectTask()
        task.parent = this
        task.disconnectAll = true
        val adapter = DisconnectCallbackAdapter(8)
        adapter.callback = callback
        task.callback = adapter
        if (keepService) {
            task.keepAlive = true
        }
        if (!notify) {
            task.notify = false
        }
        task.start()
    }

    /**
     * Switches searching to type and does nothing when it is already chosen. Targets are cleared
     * and any connect in progress is cancelled before the search stops, the list empties and the
     * new type is stored in searchNetwork, the preferences and NetworkInterfaceMonitor; then the
     * observer, availability and a new search follow for the new type.
     */
    fun selectNetworkInterface(type: NetworkInterfaceType) {
        val interfaceType = searchNetwork
        if (interfaceType.getValue() == type) {
            return
        }
        clearTargetDevices()
        // Only a connect that has left IDLE is cancelled; cancelConnectDevice acts further only
        // for BLE_CONNECTING or DeviceConnecting.
        if (connectState.getValue() != ConnectState.IDLE) {
            cancelConnectDevice()
        }
        // stopSearch picks what to stop from searchNetwork, so it runs ahead of
        // interfaceType.setValue(type) and stops the old interface's search.
        stopSearch()
        // An empty list always passes updateConnectorList's interface check, so this clears the
        // shown list.
        updateConnectorList(ArrayList(), true)
        interfaceType.setValue(type)
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, type)
        NetworkInterfaceMonitor.instance.setInterfaceType(type)
        // This registers or removes the observer according to
        // NetworkInterfaceMonitor.getInterfaceType(), so it must follow setInterfaceType.
        updateBluetoothStateObserver(false)
        // Reads the monitor's type, so it must follow setInterfaceType; startSearch comes last
        // because it reads the searchable value set here.
        updateNetworkAvailability()
        startSearch()
    }

    /**
     * Hands entries to a ConnectorListTask unless the first entry names a network interface other
     * than the stored current one; refresh is passed through to the task.
     */
    fun updateConnectorList(entries: List<CameraDeviceInfo>, refresh: Boolean) {
        if (!entries.isEmpty()) {
            // Only the first entry's interface name (discovery stores it as deviceKey) is checked. An empty name is accepted, and an
            // empty list always passes, which is how callers clear the list.
            val interfaceName = entries.first().deviceKey
            // Ignore results that belong to another network interface.
            if (interfaceName.length > 0 && interfaceName != PreferenceStore.instance.getSerializable(PreferenceKey.CURRENT_NETWORK_INTERFACE_NAME, null)) {
                return
            }
        }
        val sender = manager
        val task = ConnectorListTask(sender.activity, sender.owner)
        task.parent = this
        task.entries = entries
        task.refresh = refresh
        task.execute()
    }

    /**
     * Starts discovery for the chosen interface, with earlier conditions taking precedence: a
     * pending USB-launch flag, then the linked app's waiting states, then the interface type.
     * Bluetooth needs isBluetoothReady, USB goes to startUsbSearch, and the other types need
     * searchable. activeDevice becomes true only when a Bluetooth scan or network search starts.
     */
    fun startSearch() {
        val scanCallback = bluetoothScanCallback
        val scanningData = activeDevice
        val interfaceType = searchNetwork
        val launchedKey = PreferenceKey.USB_LAUNCHED_APP
        // The USB-launch flag is cleared before asking, so this confirmation is raised once per
        // setting of the flag; no search starts on this call.
        if (PreferenceStore.getBoolean(launchedKey, false)) {
            PreferenceStore.put(launchedKey, false)
            val onConfirm = ConnectorViewModelAction(3)
            onConfirm.viewModel = this
            val onCancel = ConnectorViewModelAction(4)
            onCancel.viewModel = this
            runWithConfirmation(onConfirm, onCancel)
            return
        }
        // Each linkedAppState() call reads the preference again. In the linked app path only a
        // Bluetooth interface can start a scan, so other types start nothing.
        if (linkedAppState().isLinkedCreatorsApp()) {
            if (linkedAppState().isWaitingPrepare) {
                if (linkedAppState().isWaitingPrepare) {
                    val onConfirm = ConnectorViewModelAction(1)
                    onConfirm.viewModel = this
                    val onCancel = ConnectorViewModelAction(2)
                    onCancel.viewModel = this
                    runWithConfirmation(onConfirm, onCancel)
                    return
                }
            } else {
                // A camera waiting to connect goes to connectLinkedAppCamera instead of a scan.
                if (linkedAppState().isWaitingConnect) {
                    connectLinkedAppCamera()
                    return
                }
                if (interfaceType.getValue() == NetworkInterfaceType.WIFI_BLUETOOTH && isBluetoothReady()) {
                    BluetoothScanManager.startScan(scanCallback)
                    scanningData.setValue(true)
                    return
                }
            }
        } else if (interfaceType.getValue() == NetworkInterfaceType.WIFI_BLUETOOTH) {
            // Without Bluetooth readiness nothing starts and activeDevice keeps its old value.
            if (isBluetoothReady()) {
                BluetoothScanManager.startScan(scanCallback)
                scanningData.setValue(true)
                return
            }
        } else {
            if (interfaceType.getValue() == NetworkInterfaceType.USB) {
                startUsbSearch()
                return
            }
            // Network search runs only while searchable is true. USB search above does not set
            // activeDevice.
            if (searchable.getValue() == true) {
                // The task's result comes back through the SwitchCallback that holds this view
                // model.
                val sender = manager
                val task = NetworkSearchTask(sender.activity, sender.owner)
                val handler = SwitchCallback(3)
                handler.target = this
                task.resultHandler = handler
                task.start()
                scanningData.setValue(true)
            }
        }
    }

    /**
     * Connects the camera whose BLE address was stored for the linked app. If Bluetooth is not
     * ready, or no remote device can be obtained, linkedAppConnectFinished fires; in the second
     * case a placeholder entry is listed first. With a device, it is listed, connected over BLE if
     * the linked state is still waiting to connect, and the stored state becomes LINKED_CA.
     */
    fun connectLinkedAppCamera() {
        val finishedEvent = linkedAppConnectFinished
        val address = PreferenceStore.instance.getSerializable(PreferenceKey.TARGET_CAMERA_BLE_ADDRESS, "") as String
        val ready = isBluetoothReady()
        if (!ready) {
            finishedEvent.setValue(Unit)
            return
        }
        val holder = BluetoothAdapterHolder.instance
        val device: BluetoothDevice?
        if (!BluetoothAdapterHolder.isBleAvailable()) {
            Logger.of(holder).warn("BLE is not available")
            device = null
        } else {
            // Any exception from the adapter lookup is logged and treated as no device, as is a
            // null adapter.
            device = try {
                val adapter = BluetoothAdapterHolder.adapter()
                adapter?.getRemoteDevice(address)
            } catch (e: Exception) {
                Logger.of(holder).error(e.message, e)
                null
            }
        }
        if (device != null) {
            // A bare peer built from the address alone: no advertising data, a new CameraState and
            // an RSSI of 0.
            val peer = BluetoothPeerInfo()
            peer.device = device
            peer.advertisingData = null
            peer.cameraState = CameraState()
            peer.rssi = 0
            // Listed with refresh true, so the camera is in the list before connectBle starts.
            updateConnectorList(arrayListOf(CameraDeviceInfo(peer, false)), true)
            if (linkedAppState().isWaitingConnect) {
                connectBle(peer, ConnectAction.CONNECT)
            }
            // Stored whether or not connectBle ran above.
            PreferenceStore.put(PreferenceKey.LINKED_CREATORS_APP, LinkedAppState.LINKED_CA)
            return
        }
        val entry = CameraDeviceInfo()
        entry.init("", "", "", "", "", "", 2, HashMap(), false, false, false, false, null, null)
        // The placeholder has empty strings and is listed with refresh false before the finished
        // event.
        updateConnectorList(arrayListOf(entry), false)
        finishedEvent.setValue(Unit)
    }

    /**
     * Adds this view model's observer to the shared BluetoothStateMonitor when stop is false and
     * the monitor's type is WIFI_BLUETOOTH; in every other case removes it. The broadcast receiver
     * is created with the first listener and unregistered once no listener is left, all under the
     * monitor instance's lock.
     */
    fun updateBluetoothStateObserver(stop: Boolean) {
        val monitor = NetworkInterfaceMonitor.instance
        if (!stop && monitor.getInterfaceType() == NetworkInterfaceType.WIFI_BLUETOOTH) {
            val stateMonitor = BluetoothStateMonitor.instance
            val observer = bluetoothStateObserver
            synchronized(stateMonitor) {
                BluetoothStateMonitor.listeners.add(observer)
                // Only the first registration builds the receiver, listening for Bluetooth adapter
                // state and location mode changes, and records whether the adapter is enabled
                // right now (false with no adapter).
                if (BluetoothStateMonitor.receiver == null) {
                    val filter = IntentFilter()
                    filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
                    filter.addAction("android.location.MODE_CHANGED")
                    val receiver = BluetoothStateReceiver()
                    BluetoothStateMonitor.receiver = receiver
                    BluetoothAdapterHolder.registerReceiver(receiver, filter, 4)
                    val adapter = BluetoothAdapterHolder.adapter()
                    BluetoothStateMonitor.enabled = adapter?.isEnabled ?: false
                }
            }
            return
        }
        // This path also runs when stop is false but another interface is chosen, which is how
        // switching away from Bluetooth drops the observer.
        val stateMonitor = BluetoothStateMonitor.instance
        val observer = bluetoothStateObserver
        synchronized(stateMonitor) {
            val listeners = BluetoothStateMonitor.listeners
            listeners.remove(observer)
            if (listeners.isEmpty()) {
                val receiver = BluetoothStateMonitor.receiver
                if (receiver != null) {
                    BluetoothAdapterHolder.unregisterReceiver(receiver)
                    BluetoothStateMonitor.receiver = null
                }
            }
        }
    }

    /**
     * Starts a Bluetooth connect or pairing with peer. Outside the linked app, the camera must
     * meet the version floor; PAIRING also needs the camera on, the smartphone-remote setting and
     * an enabled Pairing function, and CONNECT needs the smartphone-remote setting. Each failure
     * except the Pairing one logs a result and sets connectErrorMessage; a missing Pairing
     * function sets guideMessage instead. Other operations skip these checks.
     */
    fun connectBle(peer: BluetoothPeerInfo, operation: ConnectAction) {
        val errorMessage = connectErrorMessage
        if (!linkedAppState().isLinkedCreatorsApp()) {
            val status = peer.cameraState
            val version = status.version
            val context = context
            // Cameras below this protocol version cannot be connected.
            if (version < 25856) {
                Logger.of(this).warn("failed to connect for incompatibility")
                sendBleConnectionLog(BluetoothConnectResult.UnsupportedCameras, peer)
                errorMessage.setValue(context.getString(R.string.error_message_0142))
                return
            }
            if (operation == ConnectAction.PAIRING) {
                if (!status.cameraOn) {
                    Logger.of(this).warn("failed to connect for power off")
                    sendBleConnectionLog(BluetoothConnectResult.BleFailureForPowerOff, peer)
                    errorMessage.setValue(context.getString(R.string.connector_view_model_0145))
                    return
                }
                if (!MediaUtils2.isSmartphoneRemote(peer)) {
                    Logger.of(this).warn("failed to connect for camera setting")
                    sendBleConnectionLog(BluetoothConnectResult.BleOtherFailures, peer)
                    errorMessage.setValue(context.getString(R.string.error_message_0140))
                    return
                }
                val currentStatus = peer.cameraState
                val pairingAvailable: Boolean
                if (currentStatus.version >= 25856) {
                    val function = RemoteEventType.Pairing
                    // Pairing counts as available only when the camera both supports it and has it
                    // enabled.
                    pairingAvailable = if (currentStatus.supports(function)) {
                        peer.cameraState.isEnabled(function)
                    } else {
                        false
                    }
                } else {
                    pairingAvailable = false
                }
                if (!pairingAvailable) {
                    guideMessage.setValue(context.getString(R.string.guide_message))
                    return
                }
            } else if (operation == ConnectAction.CONNECT && !MediaUtils2.isSmartphoneRemote(peer)) {
                if (!peer.cameraState.cameraOn) {
                    Logger.of(this).warn("failed to connect for power off")
                    sendBleConnectionLog(BluetoothConnectResult.BleFailureForPowerOff, peer)
                    errorMessage.setValue(context.getString(R.string.connector_view_model_0145))
                    return
                }
                Logger.of(this).warn("failed to connect for camera setting")
                sendBleConnectionLog(BluetoothConnectResult.BleOtherFailures, peer)
                errorMessage.setValue(context.getString(R.string.error_message_0140))
                return
            }
        }
        // Scanning stops before the connection manager is given the listener and peer.
        stopSearch()
        val listener = callbackForwarder
        val connector = CameraConnectionManager.INSTANCE
        // These static fields are set before connectBluetooth runs; the failure branch reads
        // statusListener back to report the error to callbackForwarder.
        CameraConnectionManager.statusListener = listener
        CameraConnectionManager.targetDevice = peer
        val pairingStatus = MediaUtils2.getConnectionType(peer)
        // getConnectionType gives the pairing status as its ordinal + 1. Status 2 (pairing
        // available) uses steps 0 and 1, and 4 and 5 (bonded, linked app) use steps 2 and 3. Any
        // other status reports FailureReason.Unknown without connecting.
        if (pairingStatus != 2) {
            if (pairingStatus != 4 && pairingStatus != 5) {
                Logger.of(connector).warn("failed to start connecting")
                val currentListener = CameraConnectionManager.statusListener
                currentListener?.handleBleError(FailureReason.Unknown)
            } else {
                connector.connectBluetooth(TaskDispatcher(2), TaskDispatcher(3))
            }
        } else {
            connector.connectBluetooth(TaskDispatcher(0), TaskDispatcher(1))
        }
        bleConnecting = true
        connectState.setValue(ConnectState.BLE_CONNECTING)
    }

    /**
     * Stops the search of whichever interface searchNetwork holds at the time of the call.
     */
    fun stopSearch() {
        val type = searchNetwork.getValue()
        // A null type takes the generic StopDeviceSearchTask path.
        if (type != NetworkInterfaceType.WIFI_BLUETOOTH) {
            // USB undoes exactly what startUsbSearch registers, and only if a listener is set.
            if (type != NetworkInterfaceType.USB) {
                val sender = manager
                // For Wi-Fi, tethering, Ethernet, NONE and null, a StopDeviceSearchTask is run.
                StopDeviceSearchTask(sender.activity, sender.owner).execute()
            } else if (UsbConnectionManager.listener != null) {
                // The listener is cleared first, so a later startUsbSearch registers all three
                // callbacks again.
                UsbConnectionManager.listener = null
                val attachCallback = UsbConnectionManager.attachCallback
                synchronized(UsbAttachReceiver.listeners) {
                    UsbAttachReceiver.listeners.remove(attachCallback)
                }
                val permissionCallback = UsbConnectionManager.permissionCallback
                synchronized(UsbPermissionEvents.lock) {
                    UsbPermissionEvents.callbacks.remove(permissionCallback)
                }
                UsbDeviceManager.observers.remove(UsbConnectionManager.stateCallback)
            }
        } else if (BluetoothScanManager.scanCallback != null) {
            Logger.of(BluetoothScanManager.instance).info("stop bluetooth scan")
            BluetoothScanManager.scanCallback = null
            BluetoothScanManager.instance.stop()
        }
        // activeDevice is cleared on every path, even when nothing was running.
        activeDevice.setValue(false)
    }

    fun updateHdmiUvcEnabled() {
        // Without camera permission, uvcEnabled is left unchanged.
        if (PermissionChecker.hasPermissions(context, listOf(PermissionGroup.CAMERA))) {
            // True only when the stored HDMI_UVC_CHECKED flag is set and the subscription has the
            // HDMI_UVC feature.
            uvcEnabled.setValue(PreferenceStore.getBoolean(PreferenceKey.HDMI_UVC_CHECKED, false) && SubscriptionUtil.hasFeature(CameraFeature.HDMI_UVC))
        }
    }

    /** Lists the connection manager's cameras again, as the Bluetooth hand-over does when it ends. */
    fun refreshDevices() {
        onConnectorsUpdated(ConnectionManager2.instance.listConnectionSettings(false) as List<CameraDevice2>)
    }

    /** The connector screen is stopped (true) or shown again (false). */
    fun setBackground(background: Boolean) {
        this.background = background
    }

    /**
     * Rebuilds both device lists from devices and, while connectState is IDLE, starts an automatic
     * connect to the first device that is not connected and is Detected. Example: A connected and
     * B Detected on Wi-Fi gives A DISCONNECT and B CANCEL, then autoConnecting is set, the search
     * stops and onSelectConnector runs for B with null extras.
     */
    fun onConnectorsUpdated(devices: List<CameraDevice2>) {
        val interfaceType = searchNetwork
        val isBluetooth = interfaceType.getValue() == NetworkInterfaceType.WIFI_BLUETOOTH
        val connectors = ArrayList<ConnectorDevice>()
        val pairingCandidates = ArrayList<ConnectorDevice>()
        for (device in devices) {
            val peer = device.bluetoothPeer
            val item = ConnectorDevice()
            item.connectorInfo = device
            item.bluetoothLeDevice = peer
            // Priority: connected gives DISCONNECT, targeted gives CANCEL, and a BLE peer whose
            // pairing status is not 4 or 5 (bonded, linked app) gives PAIRING. Everything else
            // stays CONNECT.
            var operation = ConnectAction.CONNECT
            if (device.isConnected()) {
                operation = ConnectAction.DISCONNECT
            } else if (device.connectorStatus != ConnectorTargetStatus.NotTarget) {
                operation = ConnectAction.CANCEL
            } else if (peer != null) {
                val pairingStatus = MediaUtils2.getConnectionType(peer)
                if (pairingStatus != 4 && pairingStatus != 5) {
                    operation = ConnectAction.PAIRING
                }
            }
            item.connectionState = operation
            // Unpaired Bluetooth cameras are listed separately for pairing.
            if (isBluetooth && !MediaUtils2.isBonded(device.bluetoothPeer) && !linkedAppState().isLinkedCreatorsApp()) {
                pairingCandidates.add(item)
                continue
            }
            connectors.add(item)
        }
        // Each list is sorted with its own comparator before it is published.
        primaryDevices.setValue(connectors.sortedWith(SortComparator(5)))
        secondaryDevices.setValue(pairingCandidates.sortedWith(SortComparator(6)))
        if (connectState.getValue() == ConnectState.IDLE) {
            // No candidate ends the method with autoConnecting left as it was.
            val target = devices.firstOrNull { !it.isConnected() && it.connectorStatus == ConnectorTargetStatus.Detected } ?: return
            val peer = target.bluetoothPeer
            // A Bluetooth peer is connected directly over BLE, but only when it has the
            // smartphone-remote setting; otherwise autoConnecting is cleared and nothing starts.
            if (interfaceType.getValue() == NetworkInterfaceType.WIFI_BLUETOOTH && peer != null) {
                if (!MediaUtils2.isSmartphoneRemote(peer)) {
                    autoConnecting = false
                    return
                }
                autoConnecting = true
                connectBle(peer, ConnectAction.CONNECT)
                return
            }
            autoConnecting = true
            stopSearch()
            onSelectConnector(target, null, null, null)
        }
    }

    /**
     * Queries the controller for devices, but existsConnectedDevice is only logged. When the last
     * stop asked for a reset and the controller now returns no devices, the job list and connector
     * list are cleared and disconnection is signalled. Product support, the UVC flag, the
     * Bluetooth observer and availability are then refreshed.
     */
    override fun onStart() {
        val sender = manager
        val query = sender.getController()
        query.includePending = true
        val existsConnectedDevice = !(query.execute().data as Collection<*>).isEmpty()
        Logger.of(this).debug("ConnectorViewModel onStart. existsConnectedDevice: $existsConnectedDevice")
        if (shouldResetOnStart) {
            val currentQuery = sender.getController()
            currentQuery.includePending = true
            // The query runs again here rather than reusing the earlier result.
            if ((currentQuery.execute().data as List<*>).isEmpty()) {
                jobListModel.clear()
                updateConnectorList(ArrayList(), true)
                attemptEvent.setValue(Unit)
                CameraConnectionService.logger.notifyDisconnected()
            }
        }
        val supported = BuildImage.isSupportedDevice()
        productSupported.setValue(supported)
        updateHdmiUvcEnabled()
        // The screen follows the phone's Bluetooth while it shows, and tells why the chosen
        // network type cannot search (disabledMessage).
        updateBluetoothStateObserver(false)
        updateNetworkAvailability()
    }

    /**
     * Drops the Bluetooth observer and decides shouldResetOnStart: true only when the controller
     * query returns devices and no listener matches RunningTaskPredicate(0). Example: devices
     * present and no matching task gives true; no devices gives false, whatever the tasks.
     */
    override fun removeFinished() {
        updateBluetoothStateObserver(true)
        val sender = manager
        val query = sender.getController()
        var reset = true
        query.includePending = true
        val existsConnectedDevice = !(query.execute().data as Collection<*>).isEmpty()
        val runningTasks = listeners
        val existsTask = runningTasks.stream().anyMatch(RunningTaskPredicate(0))
        Logger.of(this).debug("ConnectorViewModel onStop. existsConnectedDevice: $existsConnectedDevice, existsTask: $existsTask")
        val currentQuery = sender.getController()
        currentQuery.includePending = true
        if (!(currentQuery.execute().data as Collection<*>).isEmpty()) {
            if (runningTasks.stream().anyMatch(RunningTaskPredicate(0))) {
                reset = false
            }
        } else {
            reset = false
        }
        shouldResetOnStart = reset
        super.removeFinished()
    }

    /**
     * Asks for IDLE through resetConnectState, then cancels connectTask under lock only when the
     * state it reads is BLE_CONNECTING or a DeviceConnecting; any other state returns without
     * touching the task.
     */
    fun cancelConnectDevice() {
        resetConnectState(null)
        val state = connectState.getValue()
        if (state != ConnectState.BLE_CONNECTING && state !is DeviceConnecting) {
            return
        }
        Logger.of(this).info("ConnectorViewModel cancelConnectDevice.")
        // The same lock guards task publication in executeConnectDevice, so the cancel reaches the
        // task that was started last.
        val lock = this.lock
        lock.lock()
        try {
            val task: BackgroundTask? = connectTask
            task?.cancel()
        } finally {
            lock.unlock()
        }
    }

    /** The connector list's name for runWithConfirmation; a null onCancel does nothing. */
    fun showConnectDialogOrRun(onConfirm: () -> Unit, onCancel: (() -> Unit)?) = runWithConfirmation(onConfirm, onCancel ?: {})

    /**
     * Raises a DialogRequest through toastEvent when the confirmation setting is enabled, leaving
     * both actions to the dialog; otherwise runs onConfirm at once and never calls onCancel.
     */
    fun runWithConfirmation(onConfirm: () -> Unit, onCancel: () -> Unit) {
        val settings = ConfirmationSettings.getInstance()
        if (settings.repository.find(settings.key).isEnabled()) {
            val dialogData = toastEvent
            val request = DialogRequest()
            request.onPositive = onConfirm
            request.onNegative = onCancel
            dialogData.setValue(request)
            return
        }
        onConfirm()
    }

    /**
     * Registers the USB listener and its three callbacks only when none is set, mirroring what
     * stopSearch removes, then calls UsbConnectionManager.connect(null) when the system USB
     * service lists at least one attached device.
     */
    fun startUsbSearch() {
        val listener = usbDeviceListener
        if (UsbConnectionManager.listener == null) {
            UsbConnectionManager.listener = listener
            val attachCallback = UsbConnectionManager.attachCallback
            synchronized(UsbAttachReceiver.listeners) {
                UsbAttachReceiver.listeners.add(attachCallback)
            }
            val permissionCallback = UsbConnectionManager.permissionCallback
            synchronized(UsbPermissionEvents.lock) {
                UsbPermissionEvents.callbacks.add(permissionCallback)
            }
            UsbDeviceManager.observers.add(UsbConnectionManager.stateCallback)
        }
        val appContext = AppInitializer.appContext
        // usb is the platform's USB service name, so the cast to UsbManager holds.
        val systemService = appContext.getSystemService("usb")
        val deviceList = (systemService as UsbManager).deviceList
        if (!deviceList.isEmpty()) {
            UsbConnectionManager.connect(null)
        }
    }

    /**
     * Builds and starts a ConnectDeviceTask for commandResult. connectState becomes
     * DeviceConnecting except on the Bluetooth interface. The task always retries automatically
     * and saves history, and keeps its own defaults for each credential or fingerprint passed as
     * null.
     */
    fun executeConnectDevice(commandResult: CameraDevice2, moduleUserName: String?, modulePassword: String?, cameraUserName: String?, cameraPassword: String?, reconnect: Boolean, fingerPrint: String?) {
        Logger.of(this).debug("executeConnectDevice")
        val interfaceType = searchNetwork
        val current = interfaceType.getValue()
        val bluetoothType = NetworkInterfaceType.WIFI_BLUETOOTH
        if (current != bluetoothType) {
            connectState.setValue(DeviceConnecting())
        }
        writeSettingsEvent.setValue(Unit)
        val sender = manager
        val task = ConnectDeviceTask(sender.activity, sender.owner)
        task.lock = Any()
        task.parent = this
        task.device = commandResult
        task.autoRetry = true
        task.saveHistory = true
        // Example: a Wi-Fi connect while autoConnecting is false gets retryCount 2; an automatic
        // one, or any Bluetooth one, keeps the task's default.
        if (interfaceType.getValue() != bluetoothType && !autoConnecting) {
            task.retryCount = 2
        }
        if (moduleUserName != null) {
            task.moduleUserName = moduleUserName
        }
        if (modulePassword != null) {
            task.modulePassword = modulePassword
        }
        if (cameraUserName != null) {
            task.cameraUserName = cameraUserName
        }
        if (cameraPassword != null) {
            task.cameraPassword = cameraPassword
        }
        if (fingerPrint != null) {
            task.fingerPrint = fingerPrint
        }
        // The task is started and published under lock, so cancelConnectDevice sees either
        // no task or this one.
        val lock = this.lock
        lock.lock()
        try {
            task.device = commandResult
            task.callback = ConnectorResultCallback(2).apply { target = this@ConnectorViewModel }
            task.start()
            connectTask = task
        } finally {
            lock.unlock()
        }
    }

    /**
     * Connects the camera that the Bluetooth Wi-Fi handover found (SessionStep variant 0) with the
     * SSH info its Bluetooth side gave: the SSH id and password sign in to the camera's module, the
     * fingerprint is the one the secure session checks; all null when the camera's SSH is off.
     */
    fun applySshInfo(camera: CameraDevice2, sshId: String?, sshPass: String?, sshFingerprint: String?) {
        executeConnectDevice(camera, sshId, sshPass, null, null, false, sshFingerprint)
    }

    /**
     * Clears both flags at once on the caller's thread, while the LiveData updates are posted to
     * the main thread, where setValue has to run. IDLE is set before any message, so observers
     * receive the reset first.
     */
    fun resetConnectState(message: String?) {
        bleConnecting = false
        autoConnecting = false
        ThreadUtil.postOnMain {
            connectState.setValue(ConnectState.IDLE)
            if (message != null) {
                connectErrorMessage.setValue(message)
            }
        }
    }

    /**
     * Checks location services, then the scan, connect and location permissions, then the adapter,
     * and returns the first failure. Example: location off and Bluetooth off gives
     * DEVICE_LOCATION. Callers compare the result with a newly built CheckFailure using ==, so
     * that comparison rests on CheckFailure's equals.
     */
    fun checkBluetoothAvailability(): CheckResult {
        val success = CheckSuccess
        val checker = VibrationAndNetUtils.ordinal0
        val context = context
        if (!checker.isLocationEnabled2(context)) {
            val failure = CheckFailure(ConnectionFailureCode.DEVICE_LOCATION)
            return failure
        }
        val permissions = ArrayList<PermissionGroup>()
        permissions.add(PermissionGroup.BLUETOOTH_SCAN)
        permissions.add(PermissionGroup.BLUETOOTH_CONNECT)
        permissions.add(PermissionGroup.LOCATION)
        if (!PermissionChecker.hasPermissions(context, ArrayList(permissions))) {
            val failure = CheckFailure(ConnectionFailureCode.APP_PERMISSION)
            return failure
        }
        val adapter = BluetoothAdapterHolder.adapter()
        if (if (adapter == null) true else !adapter.isEnabled) {
            val failure = CheckFailure(ConnectionFailureCode.DEVICE_BLUETOOTH)
            return failure
        }
        return success
    }

    /**
     * Tests the same three conditions as checkBluetoothAvailability without stopping at the first,
     * so it is true exactly when that method would return CheckSuccess.
     */
    fun isBluetoothReady(): Boolean {
        val checker = VibrationAndNetUtils.ordinal0
        val context = context
        val locationEnabled = checker.isLocationEnabled2(context)
        val permissions = ArrayList<PermissionGroup>()
        permissions.add(PermissionGroup.BLUETOOTH_SCAN)
        permissions.add(PermissionGroup.BLUETOOTH_CONNECT)
        permissions.add(PermissionGroup.LOCATION)
        val granted = PermissionChecker.hasPermissions(context, ArrayList(permissions))
        val adapter = BluetoothAdapterHolder.adapter()
        val bluetoothEnabled = adapter?.isEnabled ?: false
        return locationEnabled && granted && bluetoothEnabled
    }

    fun isConnectorListVisible(): Boolean {
        // Visible only when at least one of primaryDevices.getValue() or secondaryDevices.getValue() has items and
        // searchable is true.
        if (primaryDevices.getValue()!!.isEmpty()) {
            if (secondaryDevices.getValue()!!.isEmpty()) {
                return false
            }
        }
        if (searchable.getValue() == true) {
            return true
        }
        return false
    }

    /**
     * True only when both lists are empty and a search is marked running.
     */
    fun isScanningWithoutConnectors(): Boolean {
        if (primaryDevices.getValue()!!.isEmpty()) {
            if (secondaryDevices.getValue()!!.isEmpty() && activeDevice.getValue() == true) {
                return true
            }
        }
        return false
    }

    /**
     * Sets autoConnectNotice to true once, when it is not already true and the state is IDLE or an
     * automatic connect is running; nothing here sets it back to false.
     */
    fun checkNotice() {
        val notice = autoConnectNotice
        if (notice.getValue() != true && (connectState.getValue() == ConnectState.IDLE || autoConnecting)) {
            notice.setValue(true)
        }
    }

    /**
     * Only a location failure leads to the location settings; every other result, success
     * included, leads to the app details page.
     */
    fun openSettings() {
        val destination = settingsDestination
        val result = checkBluetoothAvailability()
        val locationFailure = CheckFailure(ConnectionFailureCode.DEVICE_LOCATION)
        destination.setValue(if (result == locationFailure) SettingsDestination.LOCATION_SOURCE_SETTINGS else SettingsDestination.APPLICATION_DETAILS_SETTINGS)
    }

    fun showGuideMessage() {
        val message = guideMessage
        val type = searchNetwork.getValue()
        val context = context
        // Only Bluetooth, Wi-Fi and Wi-Fi tethering have a guide text. Other types leave
        // guideMessage unchanged.
        when (type) {
            NetworkInterfaceType.WIFI_BLUETOOTH -> message.setValue(context.getString(R.string.message_03f1))
            NetworkInterfaceType.WIFI -> message.setValue(context.getString(R.string.message_03f3))
            NetworkInterfaceType.WIFI_TETHERING -> message.setValue(context.getString(R.string.message_03f2))
            else -> return
        }
    }

    /**
     * Handles a tap on a camera. A connected camera is disconnected, after a dialog when
     * requiresConfirmation is set. Otherwise, if any connection settings exist, the job list
     * prepares for reconnect and all devices are disconnected before connecting, again behind a
     * dialog when confirmation is required; with none, it connects directly. serialNumber,
     * location and standardVersion are passed positionally as executeConnectDevice's
     * cameraUserName, cameraPassword and fingerPrint.
     */
    fun onSelectConnector(device: CameraDevice2, serialNumber: String?, location: String?, standardVersion: String?) {
        val dialogData = toastEvent
        if (device.isConnected()) {
            Logger.of(this).debug(" onSelectConnector disconnect")
            if (!requiresConfirmation) {
                val task = manager.createDisconnectTask()
                task.parent = this
                task.connector = device
                task.execute()
                return
            }
            val request = DialogRequest()
            request.onPositive = {
                val task = manager.createDisconnectTask()
                task.parent = this
                task.connector = device
                task.execute()
            }
            // No negative action: declining leaves the camera connected and the state unchanged.
            request.onNegative = null
            dialogData.setValue(request)
            return
        }
        Logger.of(this).debug(" onSelectConnector")
        if (!ConnectionManager2.instance.listConnectionSettings(true).isEmpty()) {
            if (requiresConfirmation) {
                // DisconnectPending holds the state while the dialog is open; declining returns it
                // to IDLE.
                connectState.setValue(DisconnectPending())
                val request = DialogRequest()
                // Confirmed: the same steps as without confirmation below.
                request.onPositive = {
                    jobListModel.prepareReconnect()
                    disconnectAllDevices()
                    executeConnectDevice(device, null, null, serialNumber, location, false, standardVersion)
                }
                request.onNegative = { connectState.setValue(ConnectState.IDLE) }
                dialogData.setValue(request)
                return
            }
            jobListModel.prepareReconnect()
            disconnectAllDevices()
            executeConnectDevice(device, null, null, serialNumber, location, false, standardVersion)
            return
        }
        Logger.of(this).debug(" onSelectConnector normal")
        executeConnectDevice(device, null, null, serialNumber, location, false, standardVersion)
    }

    /**
     * Turning the option on without camera permission stores false, clears uvcEnabled and asks for
     * the permission; any other request is stored as given. updateHdmiUvcEnabled then recomputes
     * uvcEnabled from the stored flag when the permission is held.
     */
    fun setHdmiUvcChecked(checked: Boolean) {
        val key = PreferenceKey.HDMI_UVC_CHECKED
        if (checked && !PermissionChecker.hasPermissions(context, listOf(PermissionGroup.CAMERA))) {
            val enabled = uvcEnabled
            enabled.setValue(false)
            PreferenceStore.put(key, false)
            cameraPermissionRequestEvent.setValue(Unit)
        } else {
            PreferenceStore.put(key, checked)
        }
        updateHdmiUvcEnabled()
    }

    /**
     * Sets searchable, permissionRequired and disabledMessage for the monitor's interface type.
     * Example: Wi-Fi at API level 37 or later with an interface but no local network permission
     * gives searchable false, permissionRequired true and the local network permission text.
     */
    fun updateNetworkAvailability() {
        val enabledData = searchable
        val monitor = NetworkInterfaceMonitor.instance
        val type = monitor.getInterfaceType()
        val localNetwork = PermissionGroup.ACCESS_LOCAL_NETWORK
        val context = context
        var enabled = false
        val permissionNeeded: Boolean
        // A null type returns without updating any field.
        when (type) {
            null -> return
            NetworkInterfaceType.WIFI_BLUETOOTH -> {
                val noConnectedDevice = ConnectionManager2.instance.listConnectionSettings(true).isEmpty()
                // Readiness is checked only when idle with no connection settings; during a
                // connect or with a connected camera, Bluetooth counts as ready so searching stays
                // enabled.
                val ready = if (connectState.getValue() == ConnectState.IDLE && noConnectedDevice) isBluetoothReady() else true
                val checker = VibrationAndNetUtils.ordinal0
                var granted = false
                if (checker.isLocationEnabled2(context)) {
                    val permissions = ArrayList<PermissionGroup>()
                    permissions.add(PermissionGroup.BLUETOOTH_SCAN)
                    permissions.add(PermissionGroup.BLUETOOTH_CONNECT)
                    permissions.add(PermissionGroup.LOCATION)
                    granted = PermissionChecker.hasPermissions(context, ArrayList(permissions))
                }
                // A permission is reported as needed when location is off or any of the three
                // permissions is missing.
                permissionNeeded = !granted
                enabled = ready
            }
            NetworkInterfaceType.WIFI, NetworkInterfaceType.WIFI_TETHERING, NetworkInterfaceType.USB_TETHERING, NetworkInterfaceType.ETHERNET -> {
                val hasNetwork = monitor.getNetworkInterface() != null
                // Below API level 37 the local network permission is treated as granted.
                val localNetworkGranted = if (Build.VERSION.SDK_INT >= 37) {
                    PermissionChecker.hasPermissions(context, listOf(localNetwork))
                } else {
                    true
                }
                enabled = hasNetwork && localNetworkGranted
                // A missing interface disables searching without asking for a permission.
                permissionNeeded = hasNetwork && !localNetworkGranted
            }
            NetworkInterfaceType.USB -> {
                val state = UsbDeviceManager.accessState
                // USB is enabled only once the user allowed the access. A null state counts as disabled.
                enabled = state != null && state == UsbAccessState.ACCESS_PERMISSION_GRANTED
                permissionNeeded = false
            }
            // NONE leaves enabled false and asks for nothing.
            NetworkInterfaceType.NONE -> permissionNeeded = false
        }
        enabledData.setValue(enabled)
        permissionRequired.setValue(permissionNeeded)
        val messageData = disabledMessage
        val currentType = monitor.getInterfaceType()
        // The value is read back from searchable, just set above, rather than from the local.
        val available: Boolean = enabledData.getValue() == true
        var message: String? = null
        if (!available) {
            when (currentType) {
                // For Bluetooth, the first failing check picks the text: location, then
                // permissions, else the type's own message.
                NetworkInterfaceType.WIFI_BLUETOOTH -> {
                    val result = checkBluetoothAvailability()
                    val locationFailure = CheckFailure(ConnectionFailureCode.DEVICE_LOCATION)
                    if (result == locationFailure) {
                        message = context.getString(R.string.message)
                    } else {
                        val permissionFailure = CheckFailure(ConnectionFailureCode.APP_PERMISSION)
                        message = if (result == permissionFailure) {
                            context.getString(2131689783)
                        } else {
                            currentType.getDisabledMessage(context)
                        }
                    }
                }
                NetworkInterfaceType.WIFI, NetworkInterfaceType.WIFI_TETHERING, NetworkInterfaceType.USB_TETHERING, NetworkInterfaceType.ETHERNET -> {
                    message = if (Build.VERSION.SDK_INT >= 37 && !PermissionChecker.hasPermissions(context, listOf(localNetwork))) {
                        context.getString(2131689784)
                    } else {
                        currentType.getDisabledMessage(context)
                    }
                }
                NetworkInterfaceType.USB -> {
                    val state = UsbDeviceManager.accessState
                    // A denied USB permission has its own text. Every other state uses the type's
                    // default message.
                    message = if (state == UsbAccessState.ACCESS_PERMISSION_DENIED) {
                        context.getString(2131689765)
                    } else {
                        currentType.getDisabledMessage(context)
                    }
                }
                NetworkInterfaceType.NONE -> {
                }
            }
        }
        // When searching is available, or the type is NONE, message stays null and any older
        // message is cleared.
        messageData.setValue(message)
    }
}
