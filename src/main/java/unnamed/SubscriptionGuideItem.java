/*
 * Immutable row pairing a feature name with a CamConstants value for each of three plans. equals
 * compares all four fields and hashCode combines them with factor 31, so equal items hash alike.
 * Both call methods on this item's fields, so all four must be non-null; toString prints nulls
 * without failing.
 */
package unnamed;

public final class SubscriptionGuideItem {
    public final String featureName;
    public final CamConstants freePlan;
    public final CamConstants basicPlan;
    public final CamConstants premiumPlan;

    public SubscriptionGuideItem(final String featureName, final CamConstants freePlan, final CamConstants basicPlan, final CamConstants premiumPlan) {
        this.featureName = featureName;
        this.freePlan = freePlan;
        this.basicPlan = basicPlan;
        this.premiumPlan = premiumPlan;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriptionGuideItem)) return false;
        final SubscriptionGuideItem that = (SubscriptionGuideItem) o;
        // A value of another class is rejected by the instanceof check before any field is read.
        return featureName.equals(that.featureName)
                && freePlan.equals(that.freePlan)
                && basicPlan.equals(that.basicPlan)
                && premiumPlan.equals(that.premiumPlan);
    }

    @Override
    public final int hashCode() {
        int result = featureName.hashCode();
        // Example: with field hashes 1, 2, 3 and 4, the result is ((1 * 31 + 2) * 31 + 3) * 31 + 4
        // = 31810.
        result = 31 * result + freePlan.hashCode();
        result = 31 * result + basicPlan.hashCode();
        result = 31 * result + premiumPlan.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SubscriptionGuideItem(featureName=" + featureName + ", freePlan=" + freePlan + ", basicPlan=" + basicPlan
                + ", premiumPlan=" + premiumPlan + ")";
    }
}
