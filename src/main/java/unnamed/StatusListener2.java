/*
 * Listener whose onReady does nothing; it only holds a statusSource reference.
 */
package unnamed;

public final class StatusListener2 implements Listener {
    public SubscriptionManager statusSource;

    @Override
    public final void onReady() {
    }
}
