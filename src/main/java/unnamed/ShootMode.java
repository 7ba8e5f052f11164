package unnamed;

/**
 * The outcome of a request sent to the camera (a transfer, an upload, a deletion): done, refused
 * because the camera is busy, or failed. The screens show a message of its own for a busy camera
 * and a general one for any other failure.
 */
public enum ShootMode {
    SUCCESS,
    DEVICE_BUSY,
    FAILED
}
