package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ConnectorStatus {

    /**
     * May be null; copy() keeps it null.
     */
    public ConnectorInfo mWirelessModuleStatus;
    /**
     * May be null; copy() keeps it null, but when set its properties must be non-null.
     */
    public CameraDeviceStatus mCameraDeviceStatus;
    /**
     * Must be non-null for copy(), as must the three status fields after it.
     */
    public ConnectStatus mConnectStatus;
    public MonitorStatus mMonitorStatus;

    public DeviceInfo mSystemLogStatus;
    public ContentsInfoStatus mContentsInfoStatus;


    /** Returns a deep copy of this status; only the assignment map of the monitor status is shared. */
    public final ConnectorStatus copy() {
        // Only the wireless module and camera device sections are optional; a null source leaves
        // the same field null in the copy.
        ConnectorInfo connectorInfo = mWirelessModuleStatus;
        // Copying is field by field throughout, so a field added to any of these status classes is
        // dropped from the copy until it is also assigned here.
        var copy = new ConnectorStatus();
        ConnectorInfo connectorInfoCopy = null;
        if (connectorInfo != null) {
            connectorInfoCopy = new ConnectorInfo();
            connectorInfoCopy.connectionInfo = new ConnectionInfo(connectorInfo.connectionInfo);
            connectorInfoCopy.moduleState = connectorInfo.moduleState;
            connectorInfoCopy.moduleMode = connectorInfo.moduleMode;
            connectorInfoCopy.moduleDetails = new ModuleDetails(connectorInfo.moduleDetails);
            connectorInfoCopy.moduleSettings = new ModuleSettings(connectorInfo.moduleSettings);
        }
        copy.mWirelessModuleStatus = connectorInfoCopy;
        CameraDeviceStatus cameraDeviceStatus = mCameraDeviceStatus;
        CameraDeviceStatus cameraDeviceStatusCopy = null;
        if (cameraDeviceStatus != null) {
            cameraDeviceStatusCopy = new CameraDeviceStatus();
            cameraDeviceStatusCopy.state = cameraDeviceStatus.state;
            cameraDeviceStatusCopy.mode = cameraDeviceStatus.mode;
            cameraDeviceStatusCopy.status = cameraDeviceStatus.status;
            cameraDeviceStatusCopy.flags = cameraDeviceStatus.flags;
            cameraDeviceStatusCopy.moduleDetails = new ModuleDetails(cameraDeviceStatus.moduleDetails);
            cameraDeviceStatusCopy.moduleSettings = new ModuleSettings(cameraDeviceStatus.moduleSettings);
            // properties is read without a null check, so a non-null camera status must also carry
            // non-null properties.
            CameraProperties properties = cameraDeviceStatus.properties;
            CameraProperties propertiesCopy = new CameraProperties();
            propertiesCopy.modelName = properties.modelName;
            propertiesCopy.serialNumber = properties.serialNumber;
            propertiesCopy.firmwareVersion = properties.firmwareVersion;
            propertiesCopy.vendorName = properties.vendorName;
            propertiesCopy.deviceType = properties.deviceType;
            propertiesCopy.region = properties.region;
            propertiesCopy.mode = properties.mode;
            propertiesCopy.state = properties.state;
            cameraDeviceStatusCopy.properties = propertiesCopy;
        }
        copy.mCameraDeviceStatus = cameraDeviceStatusCopy;
        // From here on every section is required: a null connect, monitor, system log or contents
        // status makes copy() throw NullPointerException.
        ConnectStatus connectStatus = mConnectStatus;
        ConnectStatus connectStatusCopy = new ConnectStatus();
        connectStatusCopy.connectionInfo = new ConnectionInfo(connectStatus.connectionInfo);
        connectStatusCopy.state = connectStatus.state;
        connectStatusCopy.mode = connectStatus.mode;
        copy.mConnectStatus = connectStatusCopy;
        var monitorStatus = mMonitorStatus;
        var copyStatus = new MonitorStatus();
        // A new set, but its elements are the same objects as in the source; the same holds for
        // every new ArrayList copy of a value or candidate list below.
        copyStatus.monitorAvailability = new HashSet<>(monitorStatus.monitorAvailability);
        copyStatus.mediaSizeList = new ArrayList<>();
        // The cast needs mediaSizeList to be an ArrayList at runtime; another List type throws
        // ClassCastException. Each entry is rebuilt field by field, so edits to the copy's entries
        // never reach the source.
        for (MediaSize mediaSize : (ArrayList<MediaSize>) monitorStatus.mediaSizeList) {
            MediaSize mediaSizeCopy = new MediaSize();
            mediaSizeCopy.width = mediaSize.width;
            mediaSizeCopy.height = mediaSize.height;
            mediaSizeCopy.format = mediaSize.format;
            copyStatus.mediaSizeList.add(mediaSizeCopy);
        }
        copyStatus.videoStatusList = new ArrayList<>();
        // Same rule as the media sizes: videoStatusList must be an ArrayList, and entries are
        // rebuilt.
        for (VideoStatus videoStatus : (ArrayList<VideoStatus>) monitorStatus.videoStatusList) {
            VideoStatus videoStatusCopy = new VideoStatus();
            videoStatusCopy.channel = videoStatus.channel;
            videoStatusCopy.state = videoStatus.state;
            videoStatusCopy.format = videoStatus.format;
            copyStatus.videoStatusList.add(videoStatusCopy);
        }
        copyStatus.recStatusList = new ArrayList<>();
        // recStatusList must also be an ArrayList; each entry is rebuilt.
        for (RecStatus recStatus : (ArrayList<RecStatus>) monitorStatus.recStatusList) {
            RecStatus recStatusCopy = new RecStatus();
            recStatusCopy.slot = recStatus.slot;
            recStatusCopy.state = recStatus.state;
            recStatusCopy.mode = recStatus.mode;
            recStatusCopy.error = recStatus.error;
            copyStatus.recStatusList.add(recStatusCopy);
        }
        // clipInfo, cameraStatus, assignStatus, formatStatus with all five of its settings,
        // recTimeStatus and lensModelName must all be non-null.
        ClipInfo clipInfo = monitorStatus.clipInfo;
        ClipInfo clipInfoCopy = new ClipInfo();
        clipInfoCopy.name = clipInfo.name;
        clipInfoCopy.index = clipInfo.index;
        clipInfoCopy.count = clipInfo.count;
        clipInfoCopy.duration = clipInfo.duration;
        clipInfoCopy.state = clipInfo.state;
        copyStatus.clipInfo = clipInfoCopy;
        copyStatus.cameraStatus = new CameraStatus(monitorStatus.cameraStatus);
        // Only the wrapper is new; writing to the copy's assignments map changes the source status
        // as well, and the reverse.
        AssignStatus assignStatusCopy = new AssignStatus(4);
        assignStatusCopy.assignments = (HashMap) monitorStatus.assignStatus.assignments;
        copyStatus.assignStatus = assignStatusCopy;
        FormatStatus formatStatus = monitorStatus.formatStatus;
        FormatStatus formatStatusCopy = new FormatStatus();
        MainSetting mainSetting = formatStatus.mainSetting;
        MainSetting mainSettingCopy = new MainSetting();
        mainSettingCopy.value = mainSetting.value;
        mainSettingCopy.secondaryValue = mainSetting.secondaryValue;
        mainSettingCopy.code = mainSetting.code;
        mainSettingCopy.mode = mainSetting.mode;
        mainSettingCopy.status = mainSetting.status;
        formatStatusCopy.mainSetting = mainSettingCopy;
        GroupSetting groupSetting = formatStatus.groupSetting;
        GroupSetting groupSettingCopy = new GroupSetting();
        groupSettingCopy.values = new ArrayList<>(groupSetting.values);
        // Copied two levels deep: each inner group gets its own list, so editing a group in the
        // copy leaves the source groups unchanged, while the group elements stay shared. The cast
        // needs candidateGroups to extend AbstractList.
        ArrayList groups = new ArrayList<>();
        for (List group : (AbstractList<List>) groupSetting.candidateGroups) {
            groups.add(new ArrayList(group));
        }
        groupSettingCopy.candidateGroups = groups;
        groupSettingCopy.code = groupSetting.code;
        groupSettingCopy.mode = groupSetting.mode;
        groupSettingCopy.status = groupSetting.status;
        formatStatusCopy.groupSetting = groupSettingCopy;
        OptionSetting optionSetting = formatStatus.optionSetting;
        OptionSetting optionSettingCopy = new OptionSetting();
        optionSettingCopy.value = optionSetting.value;
        optionSettingCopy.candidates = new ArrayList<>(optionSetting.candidates);
        optionSettingCopy.code = optionSetting.code;
        optionSettingCopy.mode = optionSetting.mode;
        optionSettingCopy.status = optionSetting.status;
        formatStatusCopy.optionSetting = optionSettingCopy;
        ExtendedSetting extendedSetting = formatStatus.extendedSetting;
        ExtendedSetting extendedSettingCopy = new ExtendedSetting();
        extendedSettingCopy.value = extendedSetting.value;
        extendedSettingCopy.candidates = new ArrayList<>(extendedSetting.candidates);
        extendedSettingCopy.extra = extendedSetting.extra;
        extendedSettingCopy.code = extendedSetting.code;
        extendedSettingCopy.mode = extendedSetting.mode;
        extendedSettingCopy.status = extendedSetting.status;
        formatStatusCopy.extendedSetting = extendedSettingCopy;
        SecondarySetting secondarySetting = formatStatus.secondarySetting;
        SecondarySetting secondarySettingCopy = new SecondarySetting();
        secondarySettingCopy.value = secondarySetting.value;
        secondarySettingCopy.candidates = new ArrayList<>(secondarySetting.candidates);
        secondarySettingCopy.code = secondarySetting.code;
        secondarySettingCopy.mode = secondarySetting.mode;
        secondarySettingCopy.status = secondarySetting.status;
        formatStatusCopy.secondarySetting = secondarySettingCopy;
        AuxiliarySetting auxiliarySetting = formatStatus.auxiliarySetting;
        AuxiliarySetting auxiliarySettingCopy = new AuxiliarySetting();
        auxiliarySettingCopy.value = auxiliarySetting.value;
        auxiliarySettingCopy.candidates = new ArrayList<>(auxiliarySetting.candidates);
        auxiliarySettingCopy.code = auxiliarySetting.code;
        auxiliarySettingCopy.mode = auxiliarySetting.mode;
        auxiliarySettingCopy.status = auxiliarySetting.status;
        formatStatusCopy.auxiliarySetting = auxiliarySettingCopy;
        copyStatus.formatStatus = formatStatusCopy;
        RecTimeStatus recTimeStatus = monitorStatus.recTimeStatus;
        RecTimeStatus recTimeStatusCopy = new RecTimeStatus();
        recTimeStatusCopy.recordedTime = recTimeStatus.recordedTime;
        recTimeStatusCopy.remainingTime = recTimeStatus.remainingTime;
        copyStatus.recTimeStatus = recTimeStatusCopy;
        LensModel lensModel = monitorStatus.lensModelName;
        LensModel lensModelCopy = new LensModel();
        lensModelCopy.name = lensModel.name;
        copyStatus.lensModelName = lensModelCopy;
        copyStatus.deviceOverHeating = monitorStatus.deviceOverHeating;
        copyStatus.remoteControlAvailable = monitorStatus.remoteControlAvailable;
        copyStatus.supportedVericMonitoring = monitorStatus.supportedVericMonitoring;
        copyStatus.enableVericMonitoring = monitorStatus.enableVericMonitoring;
        copyStatus.changedVericMonitoringCondition = monitorStatus.changedVericMonitoringCondition;
        copyStatus.enableLiveView = monitorStatus.enableLiveView;
        copyStatus.enableVericPlayback = monitorStatus.enableVericPlayback;
        copy.mMonitorStatus = copyStatus;
        DeviceInfo systemLogStatus = mSystemLogStatus;
        DeviceInfo systemLogStatusCopy = new DeviceInfo();
        systemLogStatusCopy.state = systemLogStatus.state;
        systemLogStatusCopy.level = systemLogStatus.level;
        systemLogStatusCopy.count = systemLogStatus.count;
        systemLogStatusCopy.size = systemLogStatus.size;
        copy.mSystemLogStatus = systemLogStatusCopy;
        ContentsInfoStatus contentsInfoStatus = mContentsInfoStatus;
        ContentsInfoStatus contentsInfoStatusCopy = new ContentsInfoStatus();
        contentsInfoStatusCopy.contentsList = new ArrayList<>();
        // contentsList must be an ArrayList as well; entries are rebuilt with slot and count only.
        for (ContentsInfo contentsInfo : (ArrayList<ContentsInfo>) contentsInfoStatus.contentsList) {
            ContentsInfo contentsInfoCopy = new ContentsInfo();
            contentsInfoCopy.slot = contentsInfo.slot;
            contentsInfoCopy.count = contentsInfo.count;
            contentsInfoStatusCopy.contentsList.add(contentsInfoCopy);
        }
        copy.mContentsInfoStatus = contentsInfoStatusCopy;
        return copy;
    }

    @Override
    public final String toString() {
        // Nested sections print through their own toString; a null section prints as "null".
        return "ConnectorStatus(" +
                "mWirelessModuleStatus=" + mWirelessModuleStatus +
                ", mCameraDeviceStatus=" + mCameraDeviceStatus +
                ", mConnectStatus=" + mConnectStatus +
                ", mMonitorStatus=" + mMonitorStatus +
                ", mSystemLogStatus=" + mSystemLogStatus +
                ", mContentsInfoStatus=" + mContentsInfoStatus +
                ")";
    }

}
