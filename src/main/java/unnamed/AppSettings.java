package unnamed;

import java.time.Instant;

/**
 * The account's subscription as the subscription service last reported it, kept in the
 * preferences: the product name, which is the plan id that SubscriptionUtil looks up in its plans
 * ("monitorctl-1m", "monitorctl-trial", ...), and the expiration time. Null clears either one.
 */
public final class AppSettings {

    private AppSettings() {
    }

    public static void setSubscriptionProductName(String productName) {
        PreferenceStore.put(PreferenceKey.SUBSCRIPTION_PRODUCT_NAME, productName);
    }

    /** The stored product name, or null when no subscription is known. */
    public static String getSubscriptionPlanId() {
        return (String) PreferenceStore.instance.get(PreferenceKey.SUBSCRIPTION_PRODUCT_NAME, null);
    }

    public static void setSubscriptionExpirationDate(Instant expirationDate) {
        PreferenceStore.put(PreferenceKey.SUBSCRIPTION_EXPIRATION_DATETIME, expirationDate);
    }

    /** The stored expiration, or null when none is known. */
    public static Instant getSubscriptionExpiration() {
        return (Instant) PreferenceStore.instance.get(PreferenceKey.SUBSCRIPTION_EXPIRATION_DATETIME, null);
    }
}
