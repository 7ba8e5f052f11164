/*
 * Mutable holder of two URLs, a region group, a version, a server date and an update flag, with
 * value equality over all six fields.
 */
package unnamed;

public final class TermsOfUseStatus {

    public String url;
    public String viewOnlyUrl;
    public String regionGroup;
    public int version;
    public String serverDate;
    public boolean isUpdateNeeded;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TermsOfUseStatus)) {
            return false;
        }
        TermsOfUseStatus other = (TermsOfUseStatus) o;
        // The strings are compared with equals directly, so a null url, viewOnlyUrl, regionGroup
        // or serverDate on this object throws NullPointerException.
        return this.url.equals(other.url)
                && this.viewOnlyUrl.equals(other.viewOnlyUrl)
                && this.regionGroup.equals(other.regionGroup)
                && this.version == other.version
                && this.serverDate.equals(other.serverDate)
                && this.isUpdateNeeded == other.isUpdateNeeded;
    }

    @Override
    public int hashCode() {
        // Uses 31 as the multiplier in an uneven pattern. The first three strings are each added
        // and then scaled, and version is added unscaled. The total is scaled by 31 before
        // serverDate is added and scaled once more. Finally the flag adds 1231 for true or 1237
        // for false.
        int hash = 31 * this.url.hashCode();
        hash = 31 * (hash + this.viewOnlyUrl.hashCode());
        hash = 31 * (hash + this.regionGroup.hashCode());
        hash += Integer.hashCode(this.version);
        hash = 31 * (31 * hash + this.serverDate.hashCode());
        hash += Boolean.hashCode(this.isUpdateNeeded);
        return hash;
    }

    @Override
    public String toString() {
        return "TermsOfUseStatus(url=" + this.url
                + ", viewOnlyUrl=" + this.viewOnlyUrl
                + ", regionGroup=" + this.regionGroup
                + ", version=" + this.version
                + ", serverDate=" + this.serverDate
                + ", isUpdateNeeded=" + this.isUpdateNeeded
                + ")";
    }
}
