/*
 * Holds the state of one recording drive as a value object. equals and hashCode cover the same
 * seven fields, so equal instances hash alike. getMountState maps the status text to a number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DriveInfo {
    public final String mediaId = "";
    public String driveId = "";
    public String status = "";
    public long availableTime = -1;
    public List clipTypes = new ArrayList();
    public boolean playActive = false;
    public boolean recActive = false;
    public ProxyNrtMetaInfo proxyNrtMetaInfo = null;

    /**
     * Returns 1 for "Mounted" or "mounted", 2 for "none" and 3 for anything else, including
     * "MOUNTED" or an empty status.
     */
    public final int getMountState() {
        return ("Mounted".equals(this.status) || "mounted".equals(this.status))
                ? 1 : "none".equals(this.status)
                ? 2 : 3;
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DriveInfo)) return false;
        DriveInfo other = (DriveInfo) o;
        // driveId and status are compared with a direct equals call, so a null in this instance's
        // fields throws NullPointerException; the last three fields are compared null-safely.
        if (this.availableTime == other.availableTime
                && this.playActive == other.playActive
                && this.recActive == other.recActive
                && this.driveId.equals(other.driveId)
                && this.status.equals(other.status)) {

            List currentList = this.clipTypes;
            if (currentList == null ? other.clipTypes == null : currentList.equals(other.clipTypes)) {
                String currentId = this.mediaId;
                if (currentId == null ? other.mediaId == null : currentId.equals(other.mediaId)) {
                    ProxyNrtMetaInfo currentProxy = this.proxyNrtMetaInfo;
                    if (currentProxy == null ? other.proxyNrtMetaInfo == null : currentProxy.equals(other.proxyNrtMetaInfo)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        long x = this.availableTime;
        // The long is folded into an int by xoring its halves; the default availableTime of -1
        // folds to 0.
        int result = ((205379 + (int) (x ^ (x >>> 32))) * 59 + (this.playActive ? 79 : 97)) * 59 + (this.recActive ? 79 : 97);
        result = result * 59 + this.driveId.hashCode();
        result = result * 3481 + this.status.hashCode();
        List currentList = this.clipTypes;
        // A null list contributes 43 in place of a hash, matching the null-safe comparison in
        // equals.
        result = result * 59 + (currentList == null ? 43 : currentList.hashCode());
        String currentId = this.mediaId;
        result = result * 59 + (currentId == null ? 43 : currentId.hashCode());
        ProxyNrtMetaInfo currentProxy = this.proxyNrtMetaInfo;
        return result * 59 + (currentProxy == null ? 43 : currentProxy.hashCode());
    }

    public final String toString() {
        // The text carries a DeviceInfo.DriveInfo label with fixed placeholders for name, capacity
        // and available size, which this class does not hold.
        return "DeviceInfo.DriveInfo(mId=" + this.driveId
                + ", mName=, mStatus=" + this.status
                + ", mCapacity=-1, mAvailableSize=-1"
                + ", mAvailableTime=" + this.availableTime
                + ", mClipTypes=" + this.clipTypes
                + ", mPlayActive=" + this.playActive
                + ", mRecActive=" + this.recActive
                + ", mMediaId=" + this.mediaId
                + ", mProxyNrtMetaInfo=" + this.proxyNrtMetaInfo + ")";
    }
}
