/*
 * Runs one monitoring session in two halves: a native Veric receiver bound to local video and meta
 * ports, and a camera-side delivery request that tells the camera to send to those ports. start
 * picks the ports, then initializes and starts the native library with the cipher key, IV and
 * addresses from the connector's tx info. It then calls startDelivering, which encodes a
 * little-endian Start request and sends it through the camera property store. On success
 * startDelivering stores the delivery id, registers the connector for events and starts its
 * keep-alive timer. Any failure in start falls through to closeMonitor, which stops and finalizes
 * the native half, then sends a Stop request and unregisters the connector; applyMonitorStatus
 * turns a failed delivery's error type into a network status for each listener.
 */
package unnamed;

import android.bluetooth.le.ScanFilter;
import android.companion.AssociationInfo;
import android.companion.AssociationRequest;
import android.companion.BluetoothLeDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.net.MacAddress;
import android.os.Build;
import android.util.Pair;
import jp.co.draratro.playmemoriesmobile.proremote.VericCallbackInfo;
import jp.co.draratro.playmemoriesmobile.proremote.VericInterface;
import jp.co.draratro.playmemoriesmobile.proremote.VericInterfaceAndroidExtension;
import jp.co.draratro.playmemoriesmobile.proremote.VericStartOption;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The Veric monitor receiver (the Veric half of the class once named CameraConnectionManager):
 * MonitorVericPlayer creates one at HDMI start, and VericMonitorTask opens (start) and closes
 * (closeMonitor) it on the shared executor. It picks local ports, starts the native Veric receiver
 * on them, and asks the camera to deliver to those ports. A nonzero vericHandle or deliveryId marks
 * which half is live, and closeMonitor undoes only the halves marked.
 */
public final class VericMonitorReceiver {
    /**
     * Shared by every instance and by the static logVericError.
     */
    public static final AppLogger LOG;
    /**
     * A single worker thread, so tasks submitted here run one at a time in submission order.
     */
    public static final ExecutorService executor;
    /**
     * -1 means no audio stream; start always sets it to -1, and startDelivering sends 0 for it.
     */
    public int audioPort;
    /**
     * Null when no connected camera settings existed at construction; start and startDelivering
     * then fail, and closeMonitor skips the camera-side cleanup.
     */
    public final CameraFocusStateReader connector;
    /**
     * Set only when the camera accepted a Start request with an OK result; closeMonitor sends Stop
     * for this id and then resets it to 0.
     */
    public int deliveryId;
    /**
     * Local address from the connector's tx info, set only after the native receiver starts;
     * startDelivering refuses to run while it is null.
     */
    public String ipAddress;
    /**
     * Port numbers are taken from sockets that start opened and closed again, so the native
     * receiver can bind them.
     */
    public int metaPort;
    public int videoPort;
    /**
     * Reset to null under lock both before a native start and after a native stop, so no state
     * from a previous session survives.
     */
    public FrameHolder callbackState = null;
    /**
     * Guards callbackState only; listeners has its own monitor.
     */
    public final Object lock = new Object();
    /**
     * ConnectionListener2 entries, iterated while holding the list's own monitor, so any code
     * adding or removing entries must synchronize on the same list.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Handle returned by VericInterface.start, which is at least 1 when the native receiver is
     * running and 0 otherwise.
     */
    public int vericHandle = 0;

    static {
        int i = LoggerFactory.initializationState;
        LOG = LoggerFactory.getLogger(VericMonitorReceiver.class.getName());
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Resolves the connector from the singleton ConnectionManager2's currently connected settings,
     * through the communication data's pending pipeline. It also hands the app context to the
     * Veric Android extension and configures Veric logging before any start call.
     */
    public VericMonitorReceiver() {
        ConnectionManager2 companion = ConnectionManager2.instance;
        CameraDevice2 c = companion.findConnectedSettings();
        if (c != null) {
            this.connector = companion.findCommunicationData(c).pendingPipeline.mCommunicationModule;
        } else {
            LOG.info("connectorInfo is null");
            this.connector = null;
        }
        Context context = companion.context;
        VericInterfaceAndroidExtension.setAppContext(context);
        VericLogConfigurator.configure(context);
    }

    /**
     * Maps a quality string to an ordered list of targets. Ordinal 1 gives [High] and ordinal 2
     * gives [Middle, VeryLowWithHighFps, Low]. An unrecognized value or any other ordinal gives an
     * empty list, which makes startDelivering fall back to level 3. The order matters because
     * startDelivering tries the targets front to back.
     */
    public static LinkedList parseQualities(String value) {
        LinkedList linkedList = new LinkedList();
        LiveviewImageQualityType qualityType = LiveviewImageQualityType.fromValue(value);
        if (qualityType != null) {
            int ordinal = qualityType.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    linkedList.add(ConnectionTarget.Middle);
                    linkedList.add(ConnectionTarget.VeryLowWithHighFps);
                    linkedList.add(ConnectionTarget.Low);
                }
            } else {
                linkedList.add(ConnectionTarget.High);
            }
        }
        return linkedList;
    }

    /**
     * Maps the error's ordinal to a status code: ordinal 7 gives 2, ordinal 8 gives 3, and
     * anything else gives 1.
     */
    public final void applyMonitorStatus(MonitoringErrorType monitoringErrorType) {
        int statusCode;
        int ordinal = monitoringErrorType.ordinal();
        if (ordinal != 7) {
            statusCode = ordinal != 8 ? 1 : 3;
        } else {
            statusCode = 2;
        }
        // Callbacks run on the caller's thread while the listeners monitor is held. Another thread
        // that changes the list waits until the loop ends, and a callback that changes the list on
        // this thread would make the ArrayList iterator throw ConcurrentModificationException.
        synchronized (this.listeners) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ConnectionListener2 connectionListener2 = (ConnectionListener2) it.next();
                int networkStatus = 1;
                // The status code goes through StringUtils2.toOrdinal; a result of 1 gives network
                // status 2, a result of 2 gives 3, and anything else keeps 1.
                int u = StringUtils2.toOrdinal(statusCode);
                if (u != 1) {
                    if (u == 2) {
                        networkStatus = 3;
                    }
                } else {
                    networkStatus = 2;
                }
                connectionListener2.player.callback.onNetworkStatusChanged(networkStatus);
            }
        }
    }

    /**
     * Each half is undone only if its marker is set and the marker is then cleared, so a second
     * call does nothing. Native errors are only logged, never thrown, so the camera-side cleanup
     * still runs after a failed stop.
     */
    public final void closeMonitor() {
        LOG.info("[VERIC] MonitorVericReceiver close. [START]");
        int handle = this.vericHandle;
        if (handle != 0) {
            int stop = VericInterface.stop(handle);
            if (stop != 0) {
                logVericError(stop, "Stop");
            }
            int finalizeLib = VericInterface.finalizeLib();
            if (finalizeLib != 0) {
                logVericError(finalizeLib, "finalizeLib");
            }
            // Cleared even when stop or finalizeLib reported an error, so the handle is never
            // stopped twice.
            this.vericHandle = 0;
            synchronized (this.lock) {
                this.callbackState = null;
            }
        }
        int id = this.deliveryId;
        if (id != 0) {
            CameraFocusStateReader communicationModule = this.connector;
            if (communicationModule != null) {
                // Stops keep-alives for the delivery before the Stop request goes out.
                communicationModule.cancelKeepAliveTimer(id);
                CameraPropertyStore cameraPropertyStore = communicationModule.cameraSettings;
                Long versionProperty = cameraPropertyStore.getCurrentValue(CameraPropertyCode.MonitoringBinaryVersion);
                // A missing MonitoringBinaryVersion property is sent as version 0.
                int binaryVersion = versionProperty != null ? versionProperty.intValue() : 0;
                LinkedList linkedList = new LinkedList();
                Assertions.debugFunctionCall("deliveryId=" + id);
                StopDeliveryEntry stopEntry = new StopDeliveryEntry();
                stopEntry.deliveryId = id;
                linkedList.add(stopEntry);
                CameraPropertyStore.LOG.debug("[VERIC] <controlMonitoring><Stop> ID[{}]", id);
                int entryCount = linkedList.size();
                LinkedList<byte[]> encodedEntries = new LinkedList<>();
                // The payload starts with an 8-byte header and each entry adds 4 bytes, so one
                // Stop entry makes 12 bytes in all.
                int totalLength = 8;
                for (Object element : linkedList) {
                    StopDeliveryEntry entry = (StopDeliveryEntry) element;
                    ByteBuffer entryBuffer = ByteBuffer.allocate(4);
                    entryBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Masking and casting back keeps the low 32 bits of the id, written
                    // little-endian.
                    entryBuffer.putInt((int) (entry.deliveryId & 0xffffffffL));
                    ((Buffer) entryBuffer).flip();
                    // The backing array is exactly 4 bytes, so array() returns exactly the written
                    // entry.
                    byte[] encoded = entryBuffer.array();
                    encodedEntries.add(encoded);
                    totalLength += encoded.length;
                }
                // header: version, two reserved bytes, entry count; entries follow
                ByteBuffer buffer = ByteBuffer.allocate(totalLength);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // The version is truncated to 16 bits. The two bytes skipped next stay zero
                // because ByteBuffer.allocate zero-fills.
                buffer.putShort((short) binaryVersion);
                ((Buffer) buffer).position(buffer.position() + 2);
                buffer.putInt(entryCount);
                for (byte[] encoded : encodedEntries) {
                    buffer.put(encoded);
                }
                ((Buffer) buffer).flip();
                // The backing array is exactly totalLength bytes and fully written, so array() is
                // the complete payload.
                cameraPropertyStore.controlMonitoring(StreamCommand.Stop, buffer.array());
                // Mirrors the registration in startDelivering under the same checks: the connector
                // is removed from the host's event listeners only while the session and host are
                // live and connected. The connector lock is taken before the registry lock, in the
                // same order as in startDelivering.
                synchronized (communicationModule.lock) {
                    RemoteControlSession ptpSession = communicationModule.ptpSession;
                    if (!ptpSession.disposed) {
                        ConnectionHost connectionHost = ptpSession.session;
                        if (!connectionHost.disposed) {
                            if (connectionHost.connected.get()) {
                                DataCollector registry = connectionHost.eventListeners;
                                if (registry != null) {
                                    synchronized (registry) {
                                        registry.listeners.remove(communicationModule);
                                    }
                                }
                            }
                        }
                    }
                }
                synchronized (communicationModule.cacheLock) {
                    // Drops the callback cached by startDelivering.
                    communicationModule.cachedSession = null;
                }
                // Resets the id that startDelivering copied from the camera's delivery id.
                communicationModule.myId = 0;
            }
            // Cleared even when the connector is null, so the delivery half counts as closed
            // either way.
            this.deliveryId = 0;
        }
        LOG.info("[VERIC] MonitorVericReceiver close. [END]");
    }

    /**
     * Turns a native return code into a name and logs it at error level. Codes -13 through 0 have
     * their own names, -1000 is VERIC_RET_ERR_OTHER, and any other code is Unknown Error. For
     * example, logVericError(-9, "Start") logs "[VERIC] Veric Start
     * ERROR[VERIC_RET_ERR_ALREADY_STARTED(-9)]".
     */
    public static void logVericError(int errorCode, String functionName) {
        String errorMsg;
        switch (errorCode) {
            case -13:
                errorMsg = "VERIC_RET_ERR_INIT_JAVA_THREAD";
                break;
            case -12:
                errorMsg = "VERIC_RET_ERR_ID_FULL";
                break;
            case -11:
                errorMsg = "VERIC_RET_ERR_FILE_READ";
                break;
            case -10:
                errorMsg = "VERIC_RET_ERR_FILE_WRITE";
                break;
            case -9:
                errorMsg = "VERIC_RET_ERR_ALREADY_STARTED";
                break;
            case -8:
                errorMsg = "VERIC_RET_ERR_UNSUPPORTED_OPERATION";
                break;
            case -7:
                errorMsg = "VERIC_RET_ERR_INVALID_PARAMETER";
                break;
            case -6:
                errorMsg = "VERIC_RET_ERR_MEMORY_ALLOCATE";
                break;
            case -5:
                errorMsg = "VERIC_RET_ERR_THREAD_TERMINATE";
                break;
            case -4:
                errorMsg = "VERIC_RET_ERR_THREAD_CREATE";
                break;
            case -3:
                errorMsg = "VERIC_RET_ERR_SOCKET_CLOSE";
                break;
            case -2:
                errorMsg = "VERIC_RET_ERR_SOCKET_OPEN";
                break;
            case -1:
                errorMsg = "VERIC_RET_ERR_LIB_UNINITIALIZED";
                break;
            case 0:
                errorMsg = "VERIC_RET_OK";
                break;
            default:
                errorMsg = errorCode != -1000 ? "Unknown Error" : "VERIC_RET_ERR_OTHER";
                break;
        }
        Logger3 logger3 = LOG;
        Integer code = Integer.valueOf(errorCode);
        Object[] args = new Object[3];
        args[0] = functionName;
        args[1] = errorMsg;
        args[2] = code;
        logger3.error("[VERIC] Veric {} ERROR[{}({})]", args);
    }

    /**
     * Order matters: the native receiver must be listening before the camera is asked to deliver,
     * and any failing step ends in closeMonitor, which undoes whichever half was marked. Returns
     * true only when both halves are live.
     */
    public final boolean start(LinkedList trgtConnections) {
        boolean success = false;
        // Binding to port 0 lets the system choose free ports; try-with-resources closes both
        // sockets before the native receiver binds the same numbers. If either bind fails, success
        // stays false and the ports keep their earlier values.
        try (ServerSocket serverSocket = new ServerSocket(0); ServerSocket serverSocket2 = new ServerSocket(0)) {
            this.videoPort = serverSocket.getLocalPort();
            this.metaPort = serverSocket2.getLocalPort();
            this.audioPort = -1;
            success = true;
        } catch (IOException e) {
            LOG.warn(e.getMessage(), e);
        }
        // Logged whether or not the ports were found.
        LOG.debug("[VERIC] decideVericPort Video[{}],Audio[{}],Meta[{}]", Integer.valueOf(this.videoPort), Integer.valueOf(this.audioPort), Integer.valueOf(this.metaPort));
        if (success) {
            boolean started = true;
            CameraFocusStateReader communicationModule = this.connector;
            if (communicationModule != null) {
                // Without tx info there are no addresses or cipher material, so the start is
                // abandoned.
                StartReceivingInfo info = communicationModule.buildTxInfo();
                if (info != null) {
                    // Only a return of 0 counts as initialized. On any other return the library is
                    // not finalized here, and closeMonitor will not finalize it either, since
                    // vericHandle is still 0.
                    int initResult = VericInterface.initializeLib();
                    if (initResult == 0) {
                        // Cleared before the new callbacks exist, so data from the new session
                        // never meets state from an earlier one.
                        synchronized (this.lock) {
                            this.callbackState = null;
                        }
                        VericCallbackInfo vericCallbackInfo2 = new VericCallbackInfo();
                        // Video and meta share one callback class, told apart by the values 1 and
                        // 2 and each pointing back to this receiver.
                        VericMonitorDataCallback videoCallback = new VericMonitorDataCallback(1);
                        videoCallback.owner = this;
                        vericCallbackInfo2.videoCb = videoCallback;
                        vericCallbackInfo2.audioCb = new VericAudioCallback();
                        VericMonitorDataCallback metaCallback = new VericMonitorDataCallback(2);
                        metaCallback.owner = this;
                        vericCallbackInfo2.metaCb = metaCallback;
                        vericCallbackInfo2.commonCb = new MonitorEventHandler(13);
                        vericCallbackInfo2.videoDebugCb = new NoOpDeviceCallbacks(13);
                        vericCallbackInfo2.audioDebugCb = new MonitorEventHandler(14);
                        vericCallbackInfo2.metaDebugCb = new NoOpDeviceCallbacks(14);
                        VericStartOption vericStartOption = new VericStartOption();
                        vericStartOption.videoPort = this.videoPort;
                        vericStartOption.audioPort = this.audioPort;
                        vericStartOption.metaPort = this.metaPort;
                        vericStartOption.downTime = 60000;
                        // Cipher key and IV come straight from the connector's tx info; no auth
                        // key is set and the reorder buffer holds 0 frames.
                        vericStartOption.secretKey = info.cipherKeyBytes;
                        vericStartOption.iv = info.cipherIvBytes;
                        vericStartOption.authKey = null;
                        vericStartOption.frameNumOfReOrderBuffer = 0;
                        int startLive = VericInterface.start(4, 0, info.myIpAddress, info.txIpAddress, vericCallbackInfo2, vericStartOption);
                        // A result of at least 1 is the session handle; anything lower is treated
                        // as an error code.
                        if (startLive >= 1) {
                            this.ipAddress = info.myIpAddress;
                            this.vericHandle = startLive;
                        } else {
                            logVericError(startLive, "Start");
                            // Finalized here because vericHandle stays 0 on this path, so
                            // closeMonitor would not finalize the library.
                            int finalizeLib = VericInterface.finalizeLib();
                            if (finalizeLib != 0) {
                                logVericError(finalizeLib, "finalizeLib");
                            }
                            started = false;
                        }
                    } else {
                        logVericError(initResult, "initializeLib");
                        started = false;
                    }
                } else {
                    started = false;
                }
            } else {
                started = false;
            }
            success = started;
        }
        if (success) {
            // Delivery is requested only once the native receiver is running, so the camera never
            // sends to a port with no listener.
            success = startDelivering(trgtConnections);
        }
        if (!success) {
            // If the native half started but delivery failed, this stops and finalizes it;
            // deliveryId is still 0, so no Stop request is sent.
            closeMonitor();
        }
        return success;
    }

    /**
     * Returns false at once without a connector or local address. Otherwise it clears the
     * connector's previous delivery state, chooses a quality level from the requested targets and
     * encodes a Start request. It sends the request and, only on success, records the delivery and
     * wires up events and keep-alive.
     */
    public final boolean startDelivering(LinkedList trgtConnections) {
        if (this.connector == null) {
            return false;
        }
        LOG.debug("[VERIC] PTP-IP startDelivering qualities[{}]", trgtConnections);
        String ipAddress = this.ipAddress;
        int video = this.videoPort;
        // A port of -1 becomes null here and is sent as 0 below; since start sets audioPort to -1,
        // the audio port always goes out as 0.
        Integer videoPortOrNull = video != -1 ? Integer.valueOf(video) : null;
        int audio = this.audioPort;
        Integer audioPortOrNull = audio != -1 ? Integer.valueOf(audio) : null;
        int meta = this.metaPort;
        Integer metaPortOrNull = meta != -1 ? Integer.valueOf(meta) : null;
        // Built before the address check, but stored as the connector's cachedSession only after
        // the camera accepts the request.
        VericReceiverCallback deliveryCallback = new VericReceiverCallback(0);
        deliveryCallback.receiver = this;
        if (ipAddress == null) {
            ErrorHandler.reportNull("rxIpAddress is marked non-null but is null");
            return false;
        }
        CameraFocusStateReader communicationModule = this.connector;
        // Clears the connector's delivery id and cached callback before the new request, so a
        // rejected request leaves no stale delivery state behind.
        communicationModule.myId = 0;
        synchronized (communicationModule.cacheLock) {
            communicationModule.cachedSession = null;
        }
        // Each element pairs a delivery format with a Boolean flag; the first search below needs
        // that flag to be true.
        List buildMonitoringDeliveryList = communicationModule.buildMonitoringDeliveryList(communicationModule.cameraSettings);

        // first requested quality with an enabled delivery entry of matching picture size
        int deliveryIndex = 0;
        // Targets are tried in list order. For [Middle, VeryLowWithHighFps, Low], if Middle's
        // picture size has only flagged-false entries, the search moves on to VeryLowWithHighFps.
        // The inner break stops at the first match for a target, and the outer break ends the
        // search once a level is found.
        for (Object target : trgtConnections) {
            VericLevel pictureSize = CameraFocusStateReader.targetPictureSize((ConnectionTarget) target);
            if (pictureSize != null) {
                for (Object element : buildMonitoringDeliveryList) {
                    Pair pair = (Pair) element;
                    if (CameraFocusStateReader.entryPictureSize((VideoMonitoringFormat) pair.first) == pictureSize && (Boolean) pair.second) {
                        deliveryIndex = ((VideoMonitoringFormat) pair.first).qualityLevel;
                        break;
                    }
                }
            }
            if (deliveryIndex != 0) {
                break;
            }
        }
        // otherwise any entry matching the first requested quality
        if (deliveryIndex == 0 && !trgtConnections.isEmpty() && !buildMonitoringDeliveryList.isEmpty()) {
            VericLevel pictureSize = CameraFocusStateReader.targetPictureSize((ConnectionTarget) trgtConnections.get(0));
            if (pictureSize != null) {
                for (Object element : buildMonitoringDeliveryList) {
                    Pair pair = (Pair) element;
                    if (CameraFocusStateReader.entryPictureSize((VideoMonitoringFormat) pair.first) == pictureSize) {
                        deliveryIndex = ((VideoMonitoringFormat) pair.first).qualityLevel;
                        break;
                    }
                }
            }
        }
        if (deliveryIndex == 0) {
            // Level 3 is used when nothing matched, including when the target list is empty.
            deliveryIndex = 3;
        }
        // The protocol is 2 unless StringUtils2.toOrdinal(2) returns 0, in which case it is 1.
        int protocol = StringUtils2.toOrdinal(2) != 0 ? 2 : 1;
        long videoPortValue = videoPortOrNull != null ? videoPortOrNull.intValue() : 0L;
        long audioPortValue = audioPortOrNull != null ? audioPortOrNull.intValue() : 0L;
        long metaPortValue = metaPortOrNull != null ? metaPortOrNull.intValue() : 0L;
        CameraPropertyStore cameraSettings = communicationModule.cameraSettings;
        Long versionProperty = cameraSettings.getCurrentValue(CameraPropertyCode.MonitoringBinaryVersion);
        int binaryVersion = versionProperty != null ? versionProperty.intValue() : 0;
        LinkedList requests = new LinkedList();
        MonitoringQualityLevel LEVEL_5;
        // Quality positions 1 to 5 map to LEVEL_1 to LEVEL_5 and any other position gives null.
        // With a binary version of 101 or more, the level must be non-null, since its value is
        // written below.
        switch (StringUtils2.toOrdinal(deliveryIndex)) {
            case 1:
                LEVEL_5 = MonitoringQualityLevel.LEVEL_1;
                break;
            case 2:
                LEVEL_5 = MonitoringQualityLevel.LEVEL_2;
                break;
            case 3:
                LEVEL_5 = MonitoringQualityLevel.LEVEL_3;
                break;
            case 4:
                LEVEL_5 = MonitoringQualityLevel.LEVEL_4;
                break;
            case 5:
                LEVEL_5 = MonitoringQualityLevel.LEVEL_5;
                break;
            default:
                LEVEL_5 = null;
                break;
        }
        int protocolOrdinal = StringUtils2.toOrdinal(protocol);
        int protocolType;
        if (protocolOrdinal != 0) {
            // A protocol ordinal of 0 gives type 1 and ordinal 1 gives type 2, shown as UDP and
            // TCP in the debug line; any other ordinal gives 0. The encoder accepts only 1 or 2
            // when the version is 101 or more.
            protocolType = protocolOrdinal != 1 ? 0 : 2;
        } else {
            protocolType = 1;
        }
        Assertions.debugFunctionCall("ipAddress=" + ipAddress + ", videoPort=" + videoPortValue + ", audioPort=" + audioPortValue
                + ", metaPort=" + metaPortValue + ", deliveryType=" + "JPEG" + ", qualityLevel=" + LEVEL_5
                + ", protocolType=" + (protocolType != 1 ? protocolType != 2 ? "null" : "TCP" : "UDP"));
        StartMonitoringRequest startMonitoringRequest = new StartMonitoringRequest();
        startMonitoringRequest.ipAddress = ipAddress;
        startMonitoringRequest.videoPort = videoPortValue;
        startMonitoringRequest.audioPort = audioPortValue;
        startMonitoringRequest.metaPort = metaPortValue;
        // Delivery type 1 is what the debug line labels JPEG; the encoder accepts only 1 or 2 and
        // throws NullPointerException for anything else.
        startMonitoringRequest.deliveryType = 1;
        startMonitoringRequest.qualityLevel = LEVEL_5;
        startMonitoringRequest.protocolType = protocolType;
        requests.add(startMonitoringRequest);
        CameraPropertyStore.LOG.debug("[VERIC] <controlMonitoring><Start> Quality[{}]", LEVEL_5);
        int requestCount = requests.size();
        LinkedList<byte[]> encodedRequests = new LinkedList<>();
        // Starts at 8 for the header: a 2-byte version, 2 reserved bytes and a 4-byte request
        // count.
        int totalLength = 8;
        for (Object element : requests) {
            StartMonitoringRequest request = (StartMonitoringRequest) element;
            String address = request.ipAddress;
            int addressLength;
            if (ByteStrings.isNullOrEmpty(address)) {
                addressLength = 0;
            } else {
                // Counts the trailing NUL written after the address bytes, which come from
                // String.getBytes in the platform default charset.
                addressLength = address.getBytes().length + 1;
            }
            // versions from 101 on add the quality level and protocol type
            int requestLength = addressLength + 16;
            if (binaryVersion >= 101) {
                requestLength = addressLength + 19;
            }
            ByteBuffer requestBuffer = ByteBuffer.allocate(requestLength);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            requestBuffer.order(order);
            byte[] addressBytes;
            int encodedLength;
            if (!ByteStrings.isNullOrEmpty(address)) {
                byte[] bytes = address.getBytes();
                // Builds a NUL-terminated copy of the address; byte order has no effect on single
                // bytes.
                addressBytes = ByteBuffer.allocate(bytes.length + 1).order(order).put(bytes).put((byte) 0).array();
                encodedLength = addressBytes.length & 0xffff;
            } else {
                addressBytes = null;
                encodedLength = 0;
            }
            // An empty or null address writes length 0 and no address bytes, matching the
            // addressLength of 0 used to size the buffer.
            requestBuffer.putShort((short) encodedLength);
            if (encodedLength > 0) {
                requestBuffer.put(addressBytes);
            }
            // Each port is written as its low 32 bits in little-endian order.
            requestBuffer.putInt((int) (request.videoPort & 0xffffffffL));
            requestBuffer.putInt((int) (request.audioPort & 0xffffffffL));
            requestBuffer.putInt((int) (request.metaPort & 0xffffffffL));
            int deliveryType = request.deliveryType;
            int deliveryTypeCode;
            if (deliveryType != 1) {
                if (deliveryType != 2) {
                    throw null;
                }
                deliveryTypeCode = 2;
            } else {
                deliveryTypeCode = 1;
            }
            requestBuffer.putShort((short) (deliveryTypeCode & 0xffff));
            if (binaryVersion >= 101) {
                // Only the low 8 bits of the level's value are written.
                requestBuffer.put((byte) (request.qualityLevel.value & 0xff));
                int requestProtocol = request.protocolType;
                int protocolCode;
                if (requestProtocol != 1) {
                    if (requestProtocol != 2) {
                        throw null;
                    }
                    protocolCode = 2;
                } else {
                    protocolCode = 1;
                }
                requestBuffer.putShort((short) (protocolCode & 0xffff));
            }
            ((Buffer) requestBuffer).flip();
            // The buffer was sized to exactly what was written, so the backing array is the
            // complete request.
            byte[] encoded = requestBuffer.array();
            encodedRequests.add(encoded);
            totalLength += encoded.length;
        }
        // header: version, two reserved bytes, request count; requests follow
        ByteBuffer buffer = ByteBuffer.allocate(totalLength);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) binaryVersion);
        ((Buffer) buffer).position(buffer.position() + 2);
        buffer.putInt(requestCount);
        for (byte[] encoded : encodedRequests) {
            buffer.put(encoded);
        }
        ((Buffer) buffer).flip();
        ControlMonitoringResult controlMonitoringResult = cameraSettings.controlMonitoring(StreamCommand.Start, buffer.array());
        MonitoringErrorType monitoringErrorType;
        // On failure the detail result is translated: ordinals 1 to 9 each map to a specific error
        // type, and a null detail or any other ordinal stays UNKNOWN_ERROR.
        if (!controlMonitoringResult.mIsSuccess) {
            DetailResponseResult detailResultCode = controlMonitoringResult.mDetailResponseResult;
            monitoringErrorType = MonitoringErrorType.UNKNOWN_ERROR;
            if (detailResultCode != null) {
                switch (detailResultCode.ordinal()) {
                    case 1:
                        monitoringErrorType = MonitoringErrorType.OK;
                        break;
                    case 2:
                        monitoringErrorType = MonitoringErrorType.SYSTEM_ERROR;
                        break;
                    case 3:
                        monitoringErrorType = MonitoringErrorType.LIMIT_OVER;
                        break;
                    case 4:
                        monitoringErrorType = MonitoringErrorType.EXCLUDED;
                        break;
                    case 5:
                        monitoringErrorType = MonitoringErrorType.OTHER_TYPE_PROCESSING;
                        break;
                    case 6:
                        monitoringErrorType = MonitoringErrorType.MONITORING_STOPPED;
                        break;
                    case 7:
                        monitoringErrorType = MonitoringErrorType.INVALID_ARGS;
                        break;
                    case 8:
                        monitoringErrorType = MonitoringErrorType.MONITORING_STOPPED_HIGH_TEMPERATURE;
                        break;
                    case 9:
                        monitoringErrorType = MonitoringErrorType.MONITORING_STOPPED_STREAMING;
                        break;
                    default:
                        break;
                }
            }
        } else {
            // On success the connector takes the camera's delivery id and the cached callback
            // before it is registered for events.
            communicationModule.myId = controlMonitoringResult.mDeliveryId;
            synchronized (communicationModule.cacheLock) {
                communicationModule.cachedSession = deliveryCallback;
            }
            // The connector is added to the host's event listeners only while the PTP session and
            // host are not disposed and the host is connected. The connector lock is taken before
            // the registry lock, in the same order closeMonitor uses.
            synchronized (communicationModule.lock) {
                RemoteControlSession ptpSession = communicationModule.ptpSession;
                if (!ptpSession.disposed) {
                    ConnectionHost connectionHost = ptpSession.session;
                    if (!connectionHost.disposed) {
                        if (connectionHost.connected.get()) {
                            DataCollector registry = connectionHost.eventListeners;
                            if (registry != null) {
                                synchronized (registry) {
                                    registry.listeners.add(communicationModule);
                                }
                            }
                        }
                    }
                }
            }
            // The keep-alive started here is cancelled in closeMonitor with the same delivery id.
            communicationModule.startKeepAliveTimer(controlMonitoringResult.mDeliveryId);
            monitoringErrorType = MonitoringErrorType.OK;
        }
        Integer id = controlMonitoringResult.mDeliveryId;
        if (monitoringErrorType == MonitoringErrorType.OK) {
            // Setting deliveryId marks the delivery half as live for closeMonitor.
            this.deliveryId = id;
            LOG.debug("[VERIC] PTP-IP startDelivering DeliverID[{}]", id);
            return true;
        }
        LOG.warn("[VERIC] PTP-IP startDelivering ERROR[{}]", monitoringErrorType);
        // Listeners learn of the failure here, and start then calls closeMonitor, which finds
        // deliveryId still 0 and only shuts down the native half.
        applyMonitorStatus(monitoringErrorType);
        return false;
    }
}
