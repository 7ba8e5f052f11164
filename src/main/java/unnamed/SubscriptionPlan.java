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

    /**
     * Whether the stored subscription (SubscriptionUtil.getCurrentPlan) still runs: its expiration
     * lies ahead. A forced-active subscription always runs.
     */
    public boolean isValid() {
        if (AppConfig.isSonyAccountForceActiveSubscription()) {
            return true;
        }
        java.time.Instant expiration = AppSettings.getSubscriptionExpiration();
        return expiration != null && expiration.isAfter(java.time.Instant.now());
    }
}
