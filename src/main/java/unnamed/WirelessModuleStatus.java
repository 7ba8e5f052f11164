package unnamed;

import java.util.Objects;

/**
 * The wireless module's part of the connector status (ConnectorStatus.wirelessModuleStatus): its
 * network client mode status, whether it is connected or connecting, its drives and its video
 * status. It starts disconnected with empty drive and video statuses; ConnectorStatus.copy()
 * copies it field by field.
 */
public final class WirelessModuleStatus {
    public NetworkClientModeStatus networkStatus;
    public boolean connected;
    public boolean connecting;
    public DriveStatus driveStatus;
    public VideoStatus videoStatus;
    /** The module's connection status, detail and range, as the monitor's recording entry 3 takes them. */
    public ConnectionDetails connection;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WirelessModuleStatus)) {
            return false;
        }
        WirelessModuleStatus other = (WirelessModuleStatus) o;
        return connected == other.connected && connecting == other.connecting
                && Objects.equals(networkStatus, other.networkStatus) && Objects.equals(driveStatus, other.driveStatus)
                && Objects.equals(videoStatus, other.videoStatus) && Objects.equals(connection, other.connection);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(networkStatus, connected, connecting, driveStatus, videoStatus, connection);
    }

    @Override
    public final String toString() {
        return "WirelessModuleStatus(mNetworkStatus=" + networkStatus + ", mConnected=" + connected
                + ", mConnecting=" + connecting + ", mDriveStatus=" + driveStatus + ", mVideoStatus=" + videoStatus + ", mConnection=" + connection + ")";
    }
}
