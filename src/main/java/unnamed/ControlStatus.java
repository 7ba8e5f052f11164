package unnamed;

/**
 * The status the camera reports for an uploaded file (the SDIE_ControlUploadDataResult event's
 * first parameter, CameraEventHandler kind 1): laid out as the sibling code tables
 * (CreativeLookCode): INVALID, for a status with no constant, is 0xFFFF and the constant of
 * ordinal k has code k.
 */
public enum ControlStatus {
    INVALID(0xFFFF),
    OK(1),
    NG(2),
    INVALID_FILE_NAME(3),
    DEVICE_BUSY(4);

    public final int code;

    ControlStatus(int code) {
        this.code = code;
    }
}
