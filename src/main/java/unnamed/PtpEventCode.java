/*
 * Maps PTP event codes to names: standard events in the 0x4000 range, and SDIE events whose 0xC000
 * bits mark vendor extensions under PTP. fromCode scans every constant and falls back to
 * Undefined.
 */
package unnamed;

// PTP Event Codes.
public enum PtpEventCode {

    Undefined(0x4000),
    CancelTransaction(0x4001),
    ObjectAdded(0x4002),
    ObjectRemoved(0x4003),
    StoreAdded(0x4004),
    StoreRemoved(0x4005),
    DevicePropChanged(0x4006),
    ObjectInfoChanged(0x4007),
    DeviceInfoChanged(0x4008),
    RequestObjectTransfer(0x4009),
    StoreFull(0x400a),
    DeviceReset(0x400b),
    StorageInfoChanged(0x400c),
    CaptureComplete(0x400d),
    UnreportedStatus(0x400e),
    /**
     * These entries are not in numeric order; for example, 0xc222 comes last, so lookups must not
     * assume sorted codes.
     */
    SDIE_ObjectAdded(0xc201),
    SDIE_ObjectRemoved(0xc202),
    SDIE_ObjectPropChanged(0xc203),
    SDIE_Caution(0xc204),
    SDIE_DateTimeSettingResult(0xc205),
    SDIE_ExposureStarted(0xc206),
    SDIE_FocalMarkerInfoChanged(0xc207),
    SDIE_CameraSettingReadResult(0xc209),
    SDIE_FTPSettingReadResult(0xc20a),
    SDIE_ContentsTransferEvent(0xc20d),
    SDIE_ControlUploadDataResult(0xc214),
    SDIE_DisplayListChangedEvent(0xc20f),
    SDIE_ControlJobListEvent(0xc211),
    SDIE_LensInformationChanged(0xc21b),
    SDIE_MonitoringEvent(0xc225),
    SDIE_RestrictionInfoChanged(0xc233),
    SDIE_PlaybackEvent(0xc237),
    SDIE_ShutterInformationChanged(0xc242),
    SDIE_OperationResults(0xc222);

    public final int code;

    PtpEventCode(int code) {
        this.code = code;
    }

    /**
     * @param code PTP Event Code
     * @return PtpEventCode enum item, if found. PtpEventCode.Undefined, if not found.
     */
    public static PtpEventCode fromCode(int code) {
        // values() returns a fresh array on each call, so every lookup allocates and scans up to
        // 34 entries.
        for (PtpEventCode i : PtpEventCode.values()) {
            if (i.code == code) {
                return i;
            }
        }

        // Both 0x4000 and an unknown code such as 0x1234 yield Undefined, but only the unknown
        // code is logged.
        LogUtils.logWithPrefix(code, "]", new StringBuilder("unknown code ["));
        return Undefined;
    }
}
