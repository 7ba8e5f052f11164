package unnamed;

/**
 * The video part of the wireless module's and the camera's status
 * (WirelessModuleStatus.videoStatus, CameraDeviceStatus.videoStatus). The program creates it empty
 * and copies it with its status; no reader or writer of its contents exists in the program, so it
 * holds no fields and every two instances are equal.
 */
public final class VideoStatus {

    public VideoStatus() {
    }

    /** A copy of the given status, as ConnectorStatus.copy() makes one. */
    public VideoStatus(VideoStatus other) {
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof VideoStatus;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "VideoStatus()";
    }
}
