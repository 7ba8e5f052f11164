/*
 * Fills a MonitorStatus with media slot data from a ConnectorStatus. The internal slot and the two
 * external slots each map to a numbered media entry, whose status and remaining-time text are set.
 * When a camera PTP manager exists, a recording entry also gets codec, frame rate and resolution.
 * Where both camera and wireless module report a slot, the camera's data wins. Subclasses supply
 * the update, state, reset and device-change hooks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public abstract class SlotStatusUpdater {
    public final ConnectionManager2 context;
    public final CameraConfigBuilder connectorHolder;
    public final SortComparator slotsA;
    public final SortComparator slotsB;

    public SlotStatusUpdater(ConnectionManager2 connectionManager, CameraConfigBuilder cameraConfigBuilder) {
        this.context = connectionManager;
        this.connectorHolder = cameraConfigBuilder;
        this.slotsA = new SortComparator(8);
        this.slotsB = new SortComparator(9);
    }

    public HashSet createSlotSet() {
        HashSet slots;
        slots = MenuItemFactory.createSet();
        return slots;
    }

    public final CameraDevice2 findConnection() {
        CameraFocusStateReader endpoint = this.connectorHolder.pipeline.mCommunicationModule;
        // The connection settings are found by the communication module's project name and path.
        return this.context.getConnectionSettings(endpoint.projectName, endpoint.projectPath);
    }

    public final CameraFocusStateReader getCameraDevice() {
        return this.connectorHolder.pipeline.mCommunicationModule;
    }

    public abstract void onSlotsUpdated(LinkedList list);

    public abstract void onStateChanged(boolean z);

    public abstract void onReset();

    public abstract void onDeviceChanged(ConnectorStatus cStatus);

    public final void updateSlotItem(MonitorStatus monitorStatus, ProjectInfo projectInfo, boolean slotFlag) {
        String slotName = projectInfo.name;
        // A null slot name throws here.
        slotName.getClass();
        // Mapping: extslota is 4, extslotb is 5, intsd is 3, and any other name falls back to 1.
        int slot = 1;
        switch (slotName) {
            case "extslota":
                slot = 4;
                break;
            case "extslotb":
                slot = 5;
                break;
            case "intsd":
                slot = 3;
                break;
            default:
                break;
        }
        MediaSize findMediaSize = monitorStatus.findMediaSize(slot);
        findMediaSize.status = projectInfo.getStatus(slotFlag);
        // Status 5 gets dashes instead of a time.
        if (findMediaSize.status == 5) {
            findMediaSize.text = "---" + context.context.getString(R.string.app_context);
        } else {
            // Remaining seconds become whole minutes capped at 999. For example, 7200 seconds
            // shows 120, and 100000 seconds (1666 minutes) shows 999.
            findMediaSize.text = Math.min(999L, projectInfo.remainingSeconds / 60L) + context.context.getString(R.string.app_context);
        }
    }

    public final void updateSlots(ConnectorStatus connectorStatus) {
        String[] slotNames = {"extslota", "extslotb"};
        MonitorStatus monitorStatus = connectorStatus.monitorStatus;
        ProjectInfo moduleInternal = connectorStatus.wirelessModuleStatus.driveStatus.findSlot(false, "intsd");
        ProjectInfo cameraInternal = connectorStatus.cameraDeviceStatus != null ? connectorStatus.cameraDeviceStatus.driveStatus.findSlot(false, "intsd") : null;
        // The internal slot is updated only when the module reports one; the camera's copy is then
        // preferred.
        if (moduleInternal != null) {
            if (cameraInternal != null) {
                updateSlotItem(monitorStatus, cameraInternal, false);
            } else {
                updateSlotItem(monitorStatus, moduleInternal, false);
            }
        }
        int i = 0;
        while (i < 2) {
            String slotName = slotNames[i];
            ProjectInfo moduleSlot = connectorStatus.wirelessModuleStatus.driveStatus.findSlot(false, slotName);
            ProjectInfo cameraSlot = connectorStatus.cameraDeviceStatus != null ? connectorStatus.cameraDeviceStatus.driveStatus.findSlot(false, slotName) : null;
            // An external slot is updated only when the camera reports it. The module's copy
            // contributes only its bit-1 flag.
            if (cameraSlot != null) {
                boolean slotFlag = moduleSlot != null && StringUtils2.hasFlag(moduleSlot.flags, 1);
                CameraDevice2 findConnection = findConnection();
                // When the camera supports neither remaining time nor media time, only the status
                // is set and the slot's text is left as it was. The name maps to a slot number
                // exactly as in updateSlotItem.
                if (!getCameraDevice().supportsRemainingTime() && !getCameraDevice().supportsMediaTime()) {
                    String name = cameraSlot.name;
                    name.getClass();
                    int slot = 1;
                    switch (name) {
                        case "extslota":
                            slot = 4;
                            break;
                        case "extslotb":
                            slot = 5;
                            break;
                        case "intsd":
                            slot = 3;
                            break;
                        default:
                            break;
                    }
                    monitorStatus.findMediaSize(slot).status = cameraSlot.getStatus(slotFlag);
                } else {
                    updateSlotItem(monitorStatus, cameraSlot, slotFlag);
                }
            }
            i++;
        }
        if (this.context.getCameraPtpManager() != null) {
            CameraFocusStateReader cameraPtpManager = this.context.getCameraPtpManager();
            new ArrayList();
            VideoInfo videoInfo = new VideoInfo();
            // Locks are taken in order: first the manager's lock, then the property store's.
            synchronized (cameraPtpManager.lock) {
                CameraPropertyStore cameraSettings = cameraPtpManager.cameraSettings;
                if (cameraSettings != null) {
                    // The camera counts as connected only while its store holds a PTP/IP client.
                    boolean connected = true;
                    synchronized (cameraSettings) {
                        if (cameraSettings.ptpIpClient == null) {
                            connected = false;
                        }
                    }
                    if (connected) {
                        cameraPtpManager.cameraSettings.getStringValue(CameraPropertyCode.SoftwareVersion);
                        cameraPtpManager.getMediaSlotInfos(cameraPtpManager.cameraSettings);
                        // When not connected, videoInfo stays default-constructed, so the
                        // recording entry gets its default values.
                        videoInfo = CameraFocusStateReader.parseRecordingFormat(false, cameraPtpManager.cameraSettings);
                    }
                }
            }
            // The recording entry is refreshed on every call whenever a PTP manager exists.
            final FieldSlot findRecStatus = monitorStatus.findRecStatus(2, slotsA);
            findRecStatus.codec = videoInfo.mCodec;
            findRecStatus.frameRate = videoInfo.mFps;
            findRecStatus.setResolution(videoInfo.mWidth, videoInfo.mHeight);
        }
    }
}
