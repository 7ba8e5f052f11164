package unnamed;

/**
 * Precheck result of a subscription status update (SubscriptionUtil.updateSubscriptionInfo).
 */
public enum SubscriptionResult {
    NO_ERROR,
    NOT_SIGNED_IN,
    SIGNED_OUT,
    UNSUPPORTED_COUNTRY
}
