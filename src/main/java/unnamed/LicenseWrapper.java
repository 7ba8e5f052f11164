package unnamed;

/**
 * The callback of the China-region subscription request (SubscriptionStatusRequest2): the request
 * hands its result to the manager held here.
 */
public final class LicenseWrapper implements Listener {
    public SubscriptionManager manager;
}
