package unnamed;

/**
 * Constant order fixes the ordinals, so inserting or reordering constants shifts them.
 */
public enum ResultCode {
    UNKNOWN,
    SUCCEEDED,
    CONNECTION_ERROR,
    CLIENT_ERROR,
    LIMIT_REACHED,
    NOT_FOUND,
    SERVER_ERROR,
    TOKEN_EXPIRED,
    CANCELED,
    // The file upload's results (RemoteControlSession.uploadFile, CameraEventHandler kind 1): the
    // camera took the file, refused it, found its name taken or was busy; or the file was over the
    // size limit and was not sent.
    OK,
    NG,
    INVALID_FILE_NAME,
    DEVICE_BUSY,
    FILE_SIZE_OVER
}
