/*
 * Holds a privacy policy status with url, region group, version, server date and an update-needed
 * flag, and compares and hashes over all five fields.
 */
package unnamed;

public final class UserPrivacyPolicyStatus {
    public String url;
    public String regionGroup;
    public int version;
    public String serverDate;
    public boolean isUpdateNeeded;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserPrivacyPolicyStatus) {
                UserPrivacyPolicyStatus userPrivacyPolicyStatus = (UserPrivacyPolicyStatus) o;
                // Equal only when all five fields match: the strings by equals, and version and
                // the flag by ==.
                if (this.url.equals(userPrivacyPolicyStatus.url) && this.regionGroup.equals(userPrivacyPolicyStatus.regionGroup) && this.version == userPrivacyPolicyStatus.version && this.serverDate.equals(userPrivacyPolicyStatus.serverDate) && this.isUpdateNeeded == userPrivacyPolicyStatus.isUpdateNeeded) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds url, regionGroup, version, serverDate and isUpdateNeeded in that order through
        // HashUtil.combine with factor 31, using the same fields as equals.
        return Boolean.hashCode(this.isUpdateNeeded) + HashUtil.combine(this.serverDate, (Integer.hashCode(this.version) + HashUtil.combine(this.regionGroup, this.url.hashCode() * 31, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        String url = this.url;
        String regionGroup = this.regionGroup;
        int version = this.version;
        String serverDate = this.serverDate;
        boolean isUpdateNeeded = this.isUpdateNeeded;
        StringBuilder builder = new StringBuilder("UserPrivacyPolicyStatus(url=").append(url).append(", regionGroup=").append(regionGroup).append(", version=");
        builder.append(version);
        builder.append(", serverDate=");
        builder.append(serverDate);
        builder.append(", isUpdateNeeded=");
        // StringUtils2.finish receives the flag and the closing ")" to complete the text.
        return StringUtils2.finish(builder, isUpdateNeeded, ")");
    }
}
