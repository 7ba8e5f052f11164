/*
 * Turns connection events for one camera into updates on the connection manager held in context
 * and on the ConnectorStatus in connectorHolder.settings. onReset promotes a disconnected device
 * to connected, or closes both links of a duplicate open. It then records the available modes,
 * gives the device a fresh action dispatcher and replaces the job worker thread. onDeviceChanged
 * copies wireless and camera status into monitor slots, and onStateChanged marks a connected
 * device disconnected on close. Status and list changes go to HandlerStateListener.sharedInstance,
 * and createSlotSet decides which global menu entries the device offers.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.lang.invoke.VarHandle;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * Handles open, close and status events for one camera connection. Updates run under the
 * DeviceConnectionState.class or ConnectorStatus.class lock, so other code using these locks sees each
 * update as one unit.
 */
public final class CameraDeviceCallback extends SlotStatusUpdater {
    public static final Logger2 LOG = LoggerFactory.getLogger(CameraDeviceCallback.class.getName());

    public CameraDeviceCallback(final ConnectionManager2 pc, final CameraConfigBuilder holder) {
        super(pc, holder);
    }

    /**
     * Timecode mode is always added. Each other mode is added only when its setting name is
     * available in the device's cameraSettings, and VERIC playback only when combined is true.
     * onReset calls this under the ConnectorStatus lock, passing the device's own VERIC playback
     * support as combined.
     */
    public static void addModeFlags(final MonitorStatus monitor2, final CameraFocusStateReader cameraDevice, final boolean combined) {
        CameraPropertyStore propertyStore = cameraDevice.cameraSettings;

        monitor2.addMonitorAvailability(CameraMode.TIMECODE);
        if (cameraDevice.isSettingAvailable("BasicMode", propertyStore)) {
            monitor2.addMonitorAvailability(CameraMode.BASIC_MODE);
        }
        if (cameraDevice.isSettingAvailable("AdvancedFocus", propertyStore)) {
            monitor2.addMonitorAvailability(CameraMode.ADVANCED_MODE_FOCUS);
        }
        if (cameraDevice.isSettingAvailable("AdvancedIris", propertyStore)) {
            monitor2.addMonitorAvailability(CameraMode.ADVANCED_MODE_IRIS);
        }
        if (cameraDevice.isSettingAvailable("AdvancedNd", propertyStore)) {
            monitor2.addMonitorAvailability(CameraMode.ADVANCED_MODE_ND);
        }
        if (cameraDevice.isSettingAvailable("AssignableMode", propertyStore)) {
            monitor2.addMonitorAvailability(CameraMode.ASSIGNABLE_MODE);
        }
        if (cameraDevice.isSettingAvailable("PlaybackMode", propertyStore)) {
            monitor2.addMonitorAvailability(CameraMode.PLAYBACK_MODE);
        }
        if (combined) {
            monitor2.addMonitorAvailability(CameraMode.VERIC_PLAYBACK_MODE);
        }
    }

    @Override
    public final HashSet createSlotSet() {
        HashSet menuSet = MenuItemFactory.createSet();
        CameraDevice2 connectedDevice = this.findConnection();
        // Monitoring is only offered when the device does not run an x86 ABI.
        String[] x86Abis = {"x86", "x86_64"};
        HashSet<String> supportedAbis = new HashSet<>();
        for (String abi : Build.SUPPORTED_ABIS) {
            supportedAbis.add(abi);
        }
        boolean isX86 = false;
        // isX86 holds only the result of the latest check, so the break is needed. If "x86" were
        // found and the loop went on to test "x86_64", a device without that ABI would end with
        // false. The two iterations match the two entries in x86Abis.
        for (int i = 0; i < 2; i++) {
            isX86 = supportedAbis.contains(x86Abis[i]);
            if (isX86) {
                break;
            }
        }
        LOG.debug("isNotX86=" + !isX86);
        Logger2 logger = LOG;
        // MONITORING needs both a non-x86 device and hasMonitorFunction. BROWSE and JOBLIST below
        // do not depend on the ABI.
        if (!isX86 && connectedDevice.hasMonitorFunction()) {
            logger.debug("getGlobalMenu:MONITORING Enable");
            menuSet.add(ConnectorMode.MONITORING);
        }
        if (connectedDevice.isClipBrowseSupported()) {
            menuSet.add(ConnectorMode.BROWSE);
        }
        if (connectedDevice.isJobListEnabled()) {
            logger.debug("getGlobalMenu:JOBLIST Enable");
            menuSet.add(ConnectorMode.JOBLIST);
        }
        return menuSet;
    }

    @Override
    public final void onSlotsUpdated(final LinkedList list) {
        ClipListBuilder device = this.connectorHolder.pipeline.mCommunicationModule;
        Logger2 logger = LOG;
        StringBuilder b = new StringBuilder("camera device " + device.projectName + " " + device.projectPath);
        b.append(" onClipUploadStatusChanged(");
        b.append(list);
        b.append(")");
        logger.info(b.toString());
        // After logging with the device's projectName and projectPath, the list is passed
        // unchanged to the shared listener.
        HandlerStateListener.sharedInstance.onListUpdated(list);
    }

    @Override
    public final void onDeviceChanged(final ConnectorStatus status) {
        ClipListBuilder cameraDevice = this.getCameraDevice();
        String cameraModel = cameraDevice.projectName;
        String cameraSerial = cameraDevice.projectPath;
        Logger2 logger = LOG;
        StringBuilder b = new StringBuilder("wireless module " + cameraModel + " " + cameraSerial + " onConnectorStatusChanged(");
        b.append(status);
        b.append(")");
        logger.info(b.toString());

        ConnectorStatus connectorStatus = status;
        synchronized (ConnectorStatus.class) {
            // updateSlots and the slot writes below all run inside one ConnectorStatus lock, so
            // code holding that lock never sees a half-applied status.
            updateSlots(connectorStatus);
            MonitorStatus monitorStatus = connectorStatus.monitorStatus;

            // Video slot 3 takes the wireless network status, slot 2 the camera's first status and
            // slot 4 its second. Each slot is looked up in slotsB and gets both status and detail.
            DeviceSlot fieldSlot3 = monitorStatus.findVideoStatus(3, slotsB);
            WirelessModuleStatus connectorInfo = connectorStatus.wirelessModuleStatus;
            fieldSlot3.status = connectorInfo.networkStatus.mStatus;
            fieldSlot3.detail = connectorInfo.networkStatus.mDetailInfo;

            DeviceSlot fieldSlot2 = monitorStatus.findVideoStatus(2, slotsB);
            CameraDeviceStatus cameraDeviceStatus1 = connectorStatus.cameraDeviceStatus;
            fieldSlot2.status = cameraDeviceStatus1.firstStatus;
            fieldSlot2.detail = cameraDeviceStatus1.firstDetail;

            DeviceSlot fieldSlot4 = monitorStatus.findVideoStatus(4, slotsB);
            CameraDeviceStatus cameraDeviceStatus2 = connectorStatus.cameraDeviceStatus;
            fieldSlot4.status = cameraDeviceStatus2.secondStatus;
            fieldSlot4.detail = cameraDeviceStatus2.secondDetail;

            // Recording slot 3 is looked up in slotsA and also receives the wireless connection's
            // range start and end.
            FieldSlot recStatus = monitorStatus.findRecStatus(3, slotsA);
            ConnectionDetails connectionDetails = connectorStatus.wirelessModuleStatus.connection;
            recStatus.status = connectionDetails.status;
            recStatus.detail = connectionDetails.detail;
            recStatus.setRange(connectionDetails.rangeStart, connectionDetails.rangeEnd);

            // The listener is told only after every slot is written, while the lock is still held.
            HandlerStateListener.sharedInstance.onCaptureResult(findConnection(), this.connectorHolder.settings.getConfiguration(), false);
        }
    }

    @Override
    public final void onReset() {
        ConnectionManager2 pc = this.context;
        CameraFocusStateReader cameraFocusState = this.getCameraDevice();
        CameraFocusStateReader liveViewFocusState = cameraFocusState;
        String cameraModel = cameraFocusState.projectName;
        String cameraSerial = cameraFocusState.projectPath;
        CameraDevice2 device = findConnection();

        LOG.info("camera device " + cameraModel + "/" + cameraSerial + " onOpened.");
        synchronized (DeviceConnectionState.class) {
            // Only a DISCONNECTED device is marked connected and given its connector info and
            // communication data. Any other state counts as a second open. The camera device and
            // the pipeline's communication module each get a new NullConnectionCallback before
            // disconnect(false) is called on them, and the steps after this block still run.
            if (DeviceConnectionState.DISCONNECTED.equals(device.connectionState)) {
                pc.setConnected(getCameraDevice().projectName, getCameraDevice().projectPath);
                pc.updateConnectorInfo(pc.getConnectorSnapshot(getCameraDevice().projectName, getCameraDevice().projectPath));
                pc.setCommunicationData(device, this.connectorHolder);
            } else {
                Logger2 logger = LOG;
                logger.info("camera device " + cameraModel + "/" + cameraSerial + " onOpened duplicated.");
                CameraFocusStateReader cameraDevice = getCameraDevice();
                cameraDevice.callback = new NullConnectionCallback(null, null);
                cameraDevice.disconnect(false);
                CameraFocusStateReader heldDevice = connectorHolder.pipeline.mCommunicationModule;
                heldDevice.callback = new NullConnectionCallback(null, null);
                connectorHolder.pipeline.mCommunicationModule.disconnect(false);
            }
        }
        findConnection();

        ConnectorStatus status = connectorHolder.settings;
        boolean vericPlaybackSupported = liveViewFocusState.isVericPlaybackSupported();
        // This is the same lock onDeviceChanged uses, so mode flags and slot updates on
        // monitorStatus never interleave.
        synchronized (ConnectorStatus.class) {
            addModeFlags(status.monitorStatus, liveViewFocusState, vericPlaybackSupported);
        }

        ActionDispatcher2 dispatcher = new ActionDispatcher2(0);
        String dispatcherName = ActionDispatcher2.class.getName();
        dispatcher.target = LoggerFactory.getLogger(dispatcherName);
        // Keeps the store to dispatcher.target from being reordered after the store that publishes
        // the dispatcher on the next line.
        VarHandle.storeStoreFence();

        liveViewFocusState.actionDispatcher = dispatcher;
        // initialize runs only after the dispatcher is attached.
        liveViewFocusState.initialize();
        JobController controller = JobController.getInstance();

        Context context = this.context.context;
        String cameraModel2 = liveViewFocusState.projectName;
        String cameraSerial2 = liveViewFocusState.projectPath;

        // Any earlier worker is interrupted but not joined, then replaced, so controller.worker
        // ends up pointing to the JobTask started here while the old thread may still be
        // finishing.
        Thread worker = controller.worker;
        if (worker != null) {
            worker.interrupt();
        }
        JobTask jobTask = new JobTask(controller, context, controller.jobQueue, cameraModel2, cameraSerial2);
        controller.worker = jobTask;
        jobTask.start();

        pc.notifyConnectorList();
    }

    @Override
    public final void onStateChanged(final boolean controlled) {
        ConnectionManager2 pc = this.context;
        ClipListBuilder connectedDevice = this.getCameraDevice();
        String cameraModel = connectedDevice.projectName;
        String cameraSerial = connectedDevice.projectPath;
        CameraDevice2 device = pc.getConnectionSettings(cameraModel, cameraSerial);
        Logger2 logger = LOG;
        StringBuilder b = new StringBuilder("wireless module " + cameraModel + "/" + cameraSerial);
        b.append(" onClosed(user controlled=");
        b.append(controlled);
        b.append(").");
        logger.info(b.toString());

        // The communication module is disconnected outside the lock, and only while the device
        // reports itself active.
        if (device.isActive()) {
            connectorHolder.pipeline.mCommunicationModule.disconnect(controlled);
        }
        synchronized (DeviceConnectionState.class) {
            // Settings are read again under the lock because the state may have changed since the
            // read at the top. Only a connected device is marked disconnected, reported to the
            // listener and followed by a list notification.
            CameraDevice2 current = pc.getConnectionSettings(cameraModel, cameraSerial);
            if (current.isConnected()) {
                pc.setDisconnected(cameraModel, cameraSerial, !controlled);
                HandlerStateListener.sharedInstance.onItemChanged(current, controlled);
                pc.notifyConnectorList();
            } else {
                // Any other state is only logged, and nothing is changed.
                logger.info(cameraModel + "/" + cameraSerial + " " + "illegal state onclose.");
            }
        }
    }
}
