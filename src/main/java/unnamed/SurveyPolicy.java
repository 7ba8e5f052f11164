package unnamed;

/**
 * Whether the connector screen may offer the user survey (ConnectorFragment): its answers serve
 * the service's improvement, so it is offered only to a user who agreed to that in the privacy
 * settings (PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_DEVELOP, unset counting as no).
 */
public final class SurveyPolicy {
    private SurveyPolicy() {
    }

    public static boolean isEnabled() {
        return PreferenceStore.getBoolean(PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_DEVELOP, false);
    }
}
