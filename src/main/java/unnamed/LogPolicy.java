package unnamed;

/**
 * The app's action-log policy: whether an action-log event may be sent, and the hand-over of each
 * filled event to the action-log service. Nothing is sent in the China region; the events' own
 * senders ask isSendAllowed before they fill an event.
 */
public final class LogPolicy {
    public static final LogPolicy INSTANCE = new LogPolicy();

    private LogPolicy() {
    }

    public static boolean isSendAllowed() {
        return !RegionUtils.isChina();
    }

    public static void send(ActionElement event) {
        ActionLogStandIn.record(event);
    }

    /**
     * Hands the signed-in user and the subscription plan, as stored now, to the action-log
     * service, which tags the events that follow with them: called after the user info or the
     * subscription changes.
     */
    public static void refresh() {
        ActionLogStandIn.setUser(TokenStore.getUserId(), AppSettings.getSubscriptionPlanId());
    }

    /** Sign-out: the events that follow carry no user and no plan. */
    public static void reset() {
        ActionLogStandIn.setUser(null, null);
    }
}
