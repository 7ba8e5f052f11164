package unnamed;

/**
 * A subscription plan: its tier and its billing period (1 monthly, 2 yearly).
 */
public final class SubscriptionPlan {
    public final ProductTier tier;
    public final int billingPeriod;

    public SubscriptionPlan(ProductTier tier, int billingPeriod) {
        this.tier = tier;
        this.billingPeriod = billingPeriod;
    }
}
