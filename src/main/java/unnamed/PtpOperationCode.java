/*
 * Names each operation code with its integer value. Constants are declared out of numeric order,
 * so ordinal order and code order differ. No two constants share a code, so each code identifies
 * exactly one constant.
 */
package unnamed;

public enum PtpOperationCode {
    /**
     * Undefined has code 0, which no other constant uses.
     */
    Undefined(0),
    /**
     * In hex, 4097 is 0x1001, and the next codes count up from there.
     */
    GetDeviceInfo(4097),
    OpenSession(4098),
    CloseSession(4099),
    GetStorageIDs(4100),
    GetStorageInfo(4101),
    GetNumObjects(4102),
    GetObjectHandles(4103),
    GetObjectInfo(4104),
    GetObject(4105),
    GetThumb(4106),
    SendObject(4109),
    GetPartialObject(4123),
    /**
     * The SDIO_ block begins at 37377, which is 0x9201.
     */
    SDIO_Connect(37377),
    SDIO_GetExtDeviceInfo(37378),
    SDIO_SetExtDevicePropValue(37381),
    SDIO_ControlDevice(37383),
    SDIO_GetAllExtDevicePropInfo(37385),
    SDIO_GetCautionInfo(37386),
    SDIO_RequestInhibitReason(37387),
    SDIO_FreeObjectHandle(37388),
    SDIO_GetFocalMarkerInfo(37389),
    SDIO_GetFtpDisplayNameList(37390),
    SDIO_SetFtpSettingFilePassword(37391),
    SDIO_OpenSession(37392),
    SDIO_GetPartialLargeObject(37393),
    SDIO_SetContentsTransferMode(37394),
    SDIO_GetDeviceLog(37395),
    SDIO_SetRemoteSdkInfo(37396),
    SDIO_GetDisplayStringList(37397),
    SDIO_GetVenderCodeVersion(37398),
    SDIO_GetFtpJobList(37399),
    SDIO_ControlFtpJobList(37400),
    SDIO_GetPartialLargeObjectForShortVideos(37401),
    SDIO_UploadData(37402),
    SDIO_ControlUploadData(37403),
    SDIO_DownloadData(37405),
    SDIO_GetAccessibilityDataforBase(37406),
    SDIO_GetFtpSettingList(37407),
    SDIO_SetFtpSettingList(37408),
    SDIO_ControlGeneralSettingFile(37409),
    SDIO_GetControlGeneralSettingResultFile(37410),
    SDIO_GetLensInformation(37411),
    SDIO_SetExternalDataList(37412),
    SDIO_GetControlReqInfo(37413),
    SDIO_ControlReqError(37414),
    SDIO_RequestFirmwareUpdateCheck(37415),
    SDIO_SetFirmwareUpdateMode(37416),
    SDIO_UploadPartialData(37417),
    SDIO_ControlMonitoring(37424),
    SDIO_GetPresetInfoList(37425),
    /**
     * 38913 is 0x9801. SDIO_ constants declared after this group have lower codes, such as 37441,
     * so the order breaks here.
     */
    GetObjectPropsSupported(38913),
    GetObjectPropDesc(38914),
    GetObjectPropValue(38915),
    GetObjectPropList(38917),
    SDIO_GetStreamSettingList(37441),
    SDIO_SetStreamSettingList(37442),
    SDIO_GetDeviceDescriptionFile(37434),
    SDIO_GetContentsInfoList(37436),
    SDIO_GetContentsCompressedData(37438),
    /**
     * These three codes run consecutively from 57551, which is 0xE0CF.
     */
    PlaybackCipherType(57551),
    PlaybackCipherIV(57552),
    PlaybackCipherKey(57553),
    SDIO_ControlPlayback(37443),
    SDIO_PlaybackInfo(37444),
    SDIO_GetRestrictionInfo(37433),
    SDIO_ExecuteEFraming(37418),
    SDIO_GetShutterInformation(37452);

    /**
     * To find a constant for a given code, compare code across values(). ordinal() follows
     * declaration order, not code order.
     */
    public final int code;

    PtpOperationCode(int code) {
        this.code = code;
    }
}
