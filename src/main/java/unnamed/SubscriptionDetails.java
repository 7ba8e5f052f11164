package unnamed;

import java.time.Instant;

/**
 * The subscription of the signed-in account, as SubscriptionStatusRequest reads it from the
 * answer of the subscription request: the store that sold it, its product name and the time it
 * expires. A field the answer lacks stays null.
 */
public final class SubscriptionDetails {
    public String store;
    public String productName;
    public Instant expirationDate;
}
