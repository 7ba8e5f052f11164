/*
 * Holds three opt-in flags and a server date string with value semantics. Equality compares all
 * four fields. The hash folds the flags through HashUtil.combine and adds the date's hash, and
 * toString prints each field by name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyOptInResult {
    public boolean optInDevelop;
    public boolean optInCustomize;
    public boolean optInNotification;
    public String serverDate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyPolicyOptInResult)) {
            return false;
        } else {
            PrivacyPolicyOptInResult other = (PrivacyPolicyOptInResult) obj;
            if (this.optInDevelop != other.optInDevelop) {
                return false;
            } else if (this.optInCustomize != other.optInCustomize) {
                return false;
            } else if (this.optInNotification != other.optInNotification) {
                return false;
            } else {
                // The date is compared with a null-tolerant check, so two null dates count as
                // equal.
                if (!Intrinsics.areEqual(this.serverDate, other.serverDate)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int booleanHash = Boolean.hashCode(this.optInDevelop);
        // The develop flag's hash times 31 seeds the chain; true gives 1231 times 31, which is
        // 38161. The customize flag and then the notification flag are folded in through combine
        // with 31.
        int combinedHash = HashUtil.combine(this.optInNotification,
                HashUtil.combine(this.optInCustomize, booleanHash * 31, 31), 31);
        // The date's hash is added last, and serverDate must be non-null here.
        int stringHash = this.serverDate.hashCode();
        return stringHash + combinedHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserPrivacyPolicyOptInResult(optInDevelop=");

        sb.append(this.optInDevelop);
        sb.append(", optInCustomize=");
        sb.append(this.optInCustomize);
        sb.append(", optInNotification=");
        sb.append(this.optInNotification);
        sb.append(", serverDate=");
        sb.append(this.serverDate);
        sb.append(")");
        return sb.toString();
    }
}
