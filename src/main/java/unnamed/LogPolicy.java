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

    /**
     * Whether the action log may be collected now: in Japan the accepted privacy policy allows
     * it, elsewhere the user's service-improvement choice in the privacy settings does (as the
     * log's background sender decides), and never in the China region.
     */
    public static boolean current() {
        if (!isSendAllowed()) {
            return false;
        }
        return "JP".equals(RegionUtils.getCurrentCountry())
                || PreferenceStore.getBoolean(PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_DEVELOP, false);
    }

    /** Keeps the policy of now for the SDK's next start, in the app's "log_policy" preferences. */
    public static void store(android.content.Context context) {
        context.getSharedPreferences("log_policy", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("collection_allowed", current()).apply();
    }

    /** Sign-out: the events that follow carry no user and no plan. */
    public static void reset() {
        ActionLogStandIn.setUser(null, null);
    }
}
