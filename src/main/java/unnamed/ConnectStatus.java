/*
 * A value object holding two Wi-Fi availability flags and a nullable network client mode status,
 * with equals, hashCode and toString all built from those three fields.
 */
package unnamed;

public final class ConnectStatus {
    /** The open status that ConnectionManager2.cancelOpening hands to the manager being opened. */
    public static final ConnectResult.Status CANCELED = ConnectResult.Status.CANCELED;

    public boolean wifiDirectModeOffAvailable;
    public boolean wifiPowerOffAvailable;
    public NetworkClientModeStatus ncmStatus;

    /**
     * The flags are compared first; ncmStatus is compared null-safely, so two nulls are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnectStatus)) {
            return false;
        }
        ConnectStatus connectStatus = (ConnectStatus) obj;
        if (this.wifiPowerOffAvailable != connectStatus.wifiPowerOffAvailable || this.wifiDirectModeOffAvailable != connectStatus.wifiDirectModeOffAvailable) {
            return false;
        }
        NetworkClientModeStatus networkClientModeStatus = this.ncmStatus;
        NetworkClientModeStatus networkClientModeStatus2 = connectStatus.ncmStatus;
        if (networkClientModeStatus == null) {
            if (networkClientModeStatus2 != null) {
                return false;
            }
        } else if (!networkClientModeStatus.equals(networkClientModeStatus2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Prime 59, with 79 for true, 97 for false and 43 for null. Both flags false and ncmStatus
        // null give ((97+59)*59+97)*59+43 = 548802.
        int powerOffHash = ((this.wifiPowerOffAvailable ? 79 : 97) + 59) * 59;
        int directModeHash = this.wifiDirectModeOffAvailable ? 79 : 97;
        NetworkClientModeStatus networkClientModeStatus = this.ncmStatus;
        return ((powerOffHash + directModeHash) * 59) + (networkClientModeStatus == null ? 43 : networkClientModeStatus.hashCode());
    }

    @Override
    public final String toString() {
        return "ConnectStatus(mNcmStatus=" + this.ncmStatus + ", mIsWifiPowerOffAvailable=" + this.wifiPowerOffAvailable + ", mIsWifiDirectModeOffAvailable=" + this.wifiDirectModeOffAvailable + ")";
    }
}
