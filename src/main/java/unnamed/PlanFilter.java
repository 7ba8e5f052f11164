package unnamed;

/**
 * Which rows of the subscription guide UtilityHelpers.buildFilteredSettings keeps: ALL (ordinal 0)
 * keeps every row.
 */
public enum PlanFilter {
    ALL,
}
