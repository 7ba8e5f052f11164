package unnamed;

/**
 * The function a PTP session is opened for. code is the function-mode parameter of the SDIO
 * OpenSession command; UNDEFINED is never sent.
 */
public enum ConnectionMode {
    UNDEFINED(-1),
    REMOTE_CONTROL_MODE(0),
    CONTENTS_TRANSFER_MODE(1),
    REMOTE_CONTROL_WITH_TRANSFER_MODE(2);

    public final int code;

    ConnectionMode(int code) {
        this.code = code;
    }
}
