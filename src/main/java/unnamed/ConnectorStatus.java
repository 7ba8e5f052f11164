/*
 * Holds six sub-statuses of a connected device and builds a separate copy of them field by field,
 * which getConfiguration hands out. copy rebuilds nested status objects and creates new lists and
 * sets, so editing those containers in the copy leaves this object unchanged. Plain values and the
 * elements of the candidate lists are carried over as they are. Only wirelessModuleStatus and
 * cameraDeviceStatus may be null. The other four are dereferenced without a check and must be set
 * before copy or getConfiguration is called.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ConnectorStatus {

    /**
     * Read by copy with a null check, like cameraDeviceStatus, so a null here stays null in the
     * copy.
     */
    public WirelessModuleStatus wirelessModuleStatus;
    public CameraDeviceStatus cameraDeviceStatus;
    public ConnectStatus connectStatus;
    public MonitorStatus monitorStatus;

    public SystemLogStatus systemLogStatus;
    public ContentsInfoStatus contentsInfoStatus;


    /** The status as listeners get it: a copy (CameraDeviceCallback hands it to onCaptureResult). */
    public final ConnectorStatus getConfiguration() {
        // Each call builds a new copy, so a result the caller changes does not affect this object
        // or later results.
        return copy();
    }

    /** Returns a deep copy of this status; only the assignment map of the monitor status is shared. */
    public final ConnectorStatus copy() {
        WirelessModuleStatus connectorInfo = wirelessModuleStatus;
        var copy = new ConnectorStatus();
        WirelessModuleStatus connectorInfoCopy = null;
        if (connectorInfo != null) {
            connectorInfoCopy = new WirelessModuleStatus();
            // networkStatus, driveStatus and videoStatus go through their copy constructors;
            // connection is the only field here that is checked for null first.
            connectorInfoCopy.networkStatus = new NetworkClientModeStatus(connectorInfo.networkStatus);
            connectorInfoCopy.connected = connectorInfo.connected;
            connectorInfoCopy.connecting = connectorInfo.connecting;
            connectorInfoCopy.driveStatus = new DriveStatus(connectorInfo.driveStatus);
            connectorInfoCopy.videoStatus = new VideoStatus(connectorInfo.videoStatus);
            connectorInfoCopy.connection = connectorInfo.connection == null ? null : new ConnectionDetails(connectorInfo.connection);
        }
        copy.wirelessModuleStatus = connectorInfoCopy;
        CameraDeviceStatus cameraDeviceStatus = this.cameraDeviceStatus;
        CameraDeviceStatus cameraDeviceStatusCopy = null;
        if (cameraDeviceStatus != null) {
            cameraDeviceStatusCopy = new CameraDeviceStatus();
            // The recording flags and both status and detail pairs are assigned directly.
            cameraDeviceStatusCopy.recording = cameraDeviceStatus.recording;
            cameraDeviceStatusCopy.extRawRecording = cameraDeviceStatus.extRawRecording;
            cameraDeviceStatusCopy.recordingEnabled = cameraDeviceStatus.recordingEnabled;
            cameraDeviceStatusCopy.extRawRecordingEnabled = cameraDeviceStatus.extRawRecordingEnabled;
            cameraDeviceStatusCopy.driveStatus = new DriveStatus(cameraDeviceStatus.driveStatus);
            cameraDeviceStatusCopy.videoStatus = new VideoStatus(cameraDeviceStatus.videoStatus);
            cameraDeviceStatusCopy.firstStatus = cameraDeviceStatus.firstStatus;
            cameraDeviceStatusCopy.firstDetail = cameraDeviceStatus.firstDetail;
            cameraDeviceStatusCopy.secondStatus = cameraDeviceStatus.secondStatus;
            cameraDeviceStatusCopy.secondDetail = cameraDeviceStatus.secondDetail;
            // Only columns is copied, into the display object the new CameraDeviceStatus already
            // holds, so its constructor must create one.
            cameraDeviceStatusCopy.display.columns = cameraDeviceStatus.display.columns;
            // batteryStatus is read without a null check, so a non-null camera status must also
            // carry a non-null battery status.
            BatteryStatus properties = cameraDeviceStatus.batteryStatus;
            BatteryStatus propertiesCopy = new BatteryStatus();
            propertiesCopy.present = properties.present;
            propertiesCopy.charging = properties.charging;
            propertiesCopy.remainingTime = properties.remainingTime;
            // levels and states are assigned as they are, not rebuilt like the lists elsewhere in
            // this method.
            propertiesCopy.levels = properties.levels;
            propertiesCopy.level = properties.level;
            propertiesCopy.voltage = properties.voltage;
            propertiesCopy.states = properties.states;
            propertiesCopy.state = properties.state;
            cameraDeviceStatusCopy.batteryStatus = propertiesCopy;
        }
        // Assigned even when null, so a missing camera status stays missing in the copy.
        copy.cameraDeviceStatus = cameraDeviceStatusCopy;
        ConnectStatus connectStatus = this.connectStatus;
        // connectStatus is read without a null check, and its ncmStatus goes through the
        // NetworkClientModeStatus copy constructor.
        ConnectStatus connectStatusCopy = new ConnectStatus();
        connectStatusCopy.ncmStatus = new NetworkClientModeStatus(connectStatus.ncmStatus);
        connectStatusCopy.wifiPowerOffAvailable = connectStatus.wifiPowerOffAvailable;
        connectStatusCopy.wifiDirectModeOffAvailable = connectStatus.wifiDirectModeOffAvailable;
        copy.connectStatus = connectStatusCopy;
        var monitorStatus = this.monitorStatus;
        var copyStatus = new MonitorStatus();
        // A new HashSet holds the same availability elements, so adding to or removing from it in
        // the copy leaves the source set alone.
        copyStatus.monitorAvailability = new HashSet<>(monitorStatus.monitorAvailability);
        copyStatus.mediaSizeList = new ArrayList<>();
        // The list must be an ArrayList for this cast, and each MediaSize is rebuilt from type,
        // status and text.
        for (MediaSize mediaSize : (ArrayList<MediaSize>) monitorStatus.mediaSizeList) {
            MediaSize mediaSizeCopy = new MediaSize();
            mediaSizeCopy.type = mediaSize.type;
            mediaSizeCopy.status = mediaSize.status;
            mediaSizeCopy.text = mediaSize.text;
            copyStatus.mediaSizeList.add(mediaSizeCopy);
        }
        // Each monitor list gets a fresh ArrayList before its loop, so an empty source still
        // yields a separate, empty list.
        copyStatus.videoStatusList = new ArrayList<>();
        // Each DeviceSlot is rebuilt from its six fields.
        for (DeviceSlot videoStatus : (ArrayList<DeviceSlot>) monitorStatus.videoStatusList) {
            DeviceSlot videoStatusCopy = new DeviceSlot();
            videoStatusCopy.type = videoStatus.type;
            videoStatusCopy.name = videoStatus.name;
            videoStatusCopy.value = videoStatus.value;
            videoStatusCopy.description = videoStatus.description;
            videoStatusCopy.status = videoStatus.status;
            videoStatusCopy.detail = videoStatus.detail;
            copyStatus.videoStatusList.add(videoStatusCopy);
        }
        copyStatus.recStatusList = new ArrayList<>();
        for (FieldSlot recStatus : (ArrayList<FieldSlot>) monitorStatus.recStatusList) {
            FieldSlot recStatusCopy = new FieldSlot();
            recStatusCopy.type = recStatus.type;
            recStatusCopy.pending = recStatus.pending;
            recStatusCopy.available = recStatus.available;
            recStatusCopy.codec = recStatus.codec;
            recStatusCopy.frameRate = recStatus.frameRate;
            // Width and height go through setResolution rather than being assigned directly.
            recStatusCopy.setResolution(recStatus.width, recStatus.height);
            copyStatus.recStatusList.add(recStatusCopy);
        }
        // clip is rebuilt from its naming and numbering fields.
        ClipStatus clipInfo = monitorStatus.clip;
        ClipStatus clipInfoCopy = new ClipStatus();
        clipInfoCopy.autoNaming = clipInfo.autoNaming;
        clipInfoCopy.autoNumbering = clipInfo.autoNumbering;
        clipInfoCopy.customName = clipInfo.customName;
        clipInfoCopy.prefix = clipInfo.prefix;
        clipInfoCopy.startNumber = clipInfo.startNumber;
        copyStatus.clip = clipInfoCopy;
        // cameraStatus relies on the CameraSettingsStatus copy constructor.
        copyStatus.cameraStatus = new CameraSettingsStatus(monitorStatus.cameraStatus);
        AssignStatus assignStatusCopy = new AssignStatus(4);
        // The new AssignStatus has its own assignments replaced by the source's, which is the
        // sharing named in copy's description.
        assignStatusCopy.assignments = monitorStatus.assignStatus.assignments;
        copyStatus.assignStatus = assignStatusCopy;
        FormatStatus formatStatus = monitorStatus.formatStatus;
        FormatStatus formatStatusCopy = new FormatStatus();
        ImagerMode mainSetting = formatStatus.imagerMode;
        ImagerMode mainSettingCopy = new ImagerMode();
        mainSettingCopy.value = mainSetting.value;
        // Each format setting is rebuilt the same way: value assigned, candidates copied into a
        // new ArrayList whose elements are shared, and editable copied.
        mainSettingCopy.candidates = new ArrayList<>(mainSetting.candidates);
        mainSettingCopy.editable = mainSetting.editable;
        formatStatusCopy.imagerMode = mainSettingCopy;
        CodecCategory groupSetting = formatStatus.codecCategory;
        CodecCategory groupSettingCopy = new CodecCategory();
        // Here value is itself a collection, copied into a new ArrayList like the candidates.
        groupSettingCopy.value = new ArrayList<>(groupSetting.value);
        // Copied two levels deep: each inner group gets its own list, so editing a group in the
        // copy leaves the source groups unchanged, while the group elements stay shared. The cast
        // needs candidates to extend AbstractList.
        ArrayList groups = new ArrayList<>();
        for (List group : (AbstractList<List>) groupSetting.candidates) {
            groups.add(new ArrayList(group));
        }
        groupSettingCopy.candidates = groups;
        groupSettingCopy.editable = groupSetting.editable;
        formatStatusCopy.codecCategory = groupSettingCopy;
        VideoFormat optionSetting = formatStatus.videoFormat;
        VideoFormat optionSettingCopy = new VideoFormat();
        optionSettingCopy.value = optionSetting.value;
        optionSettingCopy.candidates = new ArrayList<>(optionSetting.candidates);
        optionSettingCopy.editable = optionSetting.editable;
        formatStatusCopy.videoFormat = optionSettingCopy;
        FrameRate extendedSetting = formatStatus.frameRate;
        FrameRate extendedSettingCopy = new FrameRate();
        extendedSettingCopy.value = extendedSetting.value;
        extendedSettingCopy.candidates = new ArrayList<>(extendedSetting.candidates);
        extendedSettingCopy.editable = extendedSetting.editable;
        formatStatusCopy.frameRate = extendedSettingCopy;
        Resolution secondarySetting = formatStatus.resolution;
        Resolution secondarySettingCopy = new Resolution();
        secondarySettingCopy.value = secondarySetting.value;
        secondarySettingCopy.candidates = new ArrayList<>(secondarySetting.candidates);
        secondarySettingCopy.editable = secondarySetting.editable;
        formatStatusCopy.resolution = secondarySettingCopy;
        RecordSetting auxiliarySetting = formatStatus.recordSetting;
        RecordSetting auxiliarySettingCopy = new RecordSetting();
        auxiliarySettingCopy.value = auxiliarySetting.value;
        auxiliarySettingCopy.candidates = new ArrayList<>(auxiliarySetting.candidates);
        auxiliarySettingCopy.editable = auxiliarySetting.editable;
        formatStatusCopy.recordSetting = auxiliarySettingCopy;
        copyStatus.formatStatus = formatStatusCopy;
        RecTimeStatus recTimeStatus = monitorStatus.recTime;
        RecTimeStatus recTimeStatusCopy = new RecTimeStatus();
        recTimeStatusCopy.recTimeAvailable = recTimeStatus.recTimeAvailable;
        recTimeStatusCopy.recTime = recTimeStatus.recTime;
        copyStatus.recTime = recTimeStatusCopy;
        // Only value is carried over for the lens model.
        LensModelInfo lensModel = monitorStatus.lensModelName;
        LensModelInfo lensModelCopy = new LensModelInfo();
        lensModelCopy.value = lensModel.value;
        copyStatus.lensModelName = lensModelCopy;
        // The seven flags are copied one by one; any further MonitorStatus field needs its own
        // line here, or the copy keeps that field's default.
        copyStatus.isDeviceOverHeating = monitorStatus.isDeviceOverHeating;
        copyStatus.isRemoteControlAvailable = monitorStatus.isRemoteControlAvailable;
        copyStatus.isSupportedVericMonitoring = monitorStatus.isSupportedVericMonitoring;
        copyStatus.isEnableVericMonitoring = monitorStatus.isEnableVericMonitoring;
        copyStatus.isChangedVericMonitoringCondition = monitorStatus.isChangedVericMonitoringCondition;
        copyStatus.isEnableLiveView = monitorStatus.isEnableLiveView;
        copyStatus.isEnableVericPlayback = monitorStatus.isEnableVericPlayback;
        copy.monitorStatus = copyStatus;
        SystemLogStatus systemLogStatus = this.systemLogStatus;
        // systemLogStatus is also read without a null check, and its four identity fields are
        // assigned directly.
        SystemLogStatus systemLogStatusCopy = new SystemLogStatus();
        systemLogStatusCopy.paired = systemLogStatus.paired;
        systemLogStatusCopy.modelName = systemLogStatus.modelName;
        systemLogStatusCopy.serialNumber = systemLogStatus.serialNumber;
        systemLogStatusCopy.firmwareVersion = systemLogStatus.firmwareVersion;
        copy.systemLogStatus = systemLogStatusCopy;
        ContentsInfoStatus contentsInfoStatus = this.contentsInfoStatus;
        ContentsInfoStatus contentsInfoStatusCopy = new ContentsInfoStatus();
        // A fresh list is created even when the source is empty, so the copy never shares it.
        contentsInfoStatusCopy.contentsInfos = new ArrayList<>();
        // contentsInfos must be an ArrayList as well; entries are rebuilt with type and enable.
        for (ContentsInfo2 contentsInfo : (ArrayList<ContentsInfo2>) contentsInfoStatus.contentsInfos) {
            ContentsInfo2 contentsInfoCopy = new ContentsInfo2();
            contentsInfoCopy.type = contentsInfo.type;
            contentsInfoCopy.enable = contentsInfo.enable;
            contentsInfoStatusCopy.contentsInfos.add(contentsInfoCopy);
        }
        copy.contentsInfoStatus = contentsInfoStatusCopy;
        return copy;
    }

    @Override
    public final String toString() {
        // Each part is rendered by its own toString, and a null wireless or camera status prints
        // as null.
        return "ConnectorStatus(" +
                "mWirelessModuleStatus=" + wirelessModuleStatus +
                ", mCameraDeviceStatus=" + cameraDeviceStatus +
                ", mConnectStatus=" + connectStatus +
                ", mMonitorStatus=" + monitorStatus +
                ", mSystemLogStatus=" + systemLogStatus +
                ", mContentsInfoStatus=" + contentsInfoStatus +
                ")";
    }

}
