package unnamed;

/**
 * Which rows of the subscription guide UtilityHelpers.buildFilteredSettings keeps: ALL (ordinal 0)
 * keeps every row, FREE_PLAN (1) the rows the free plan lacks or limits, and each of the others
 * (2 to 6) the one row of the SubscriptionType of its name, in that enum's order.
 */
public enum PlanFilter {
    ALL,
    FREE_PLAN,
    SNAPSHOT,
    FRAMING,
    HDMI_UVC,
    OVERLAY,
    EL_ZONE,
}
