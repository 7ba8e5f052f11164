/*
 * Stand-in for the policy center of the analytics SDK (where the app tells the SDK whether it may
 * collect the action log, LogPolicy.current), which the first commit does not hold. It keeps the
 * policy it was last given, where ActionLogStandIn's readers and the tests can see it.
 */
package unnamed;

public final class PolicyCenter {
    private static final PolicyCenter INSTANCE = new PolicyCenter();

    /** The SDK's way to its policy center. */
    public static final java.util.function.Supplier<PolicyCenter> provider = () -> INSTANCE;

    private boolean collectionAllowed;

    private PolicyCenter() {
    }

    /** The app's policy: whether the action log may be collected and sent. */
    public synchronized void update(boolean collectionAllowed) {
        this.collectionAllowed = collectionAllowed;
    }

    public synchronized boolean isCollectionAllowed() {
        return collectionAllowed;
    }
}
