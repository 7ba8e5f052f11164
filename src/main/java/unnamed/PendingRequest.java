/*
 * Listener holding a name and a payload; its onComplete does nothing.
 */
package unnamed;

public final class PendingRequest implements Listener {
	public String name;
	public SubscriptionManager payload;

	@Override
	public final void onComplete() {
	}
}
