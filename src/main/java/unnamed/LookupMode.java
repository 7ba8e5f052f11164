package unnamed;

/**
 * Where a name lookup in a member scope comes from. Scopes take it with every lookup; reflection
 * tracks no lookups, so the value only tells the caller's reason.
 */
public enum LookupMode {
    FROM_BUILTINS,
    FOR_ALREADY_TRACKED,
    WHEN_GET_ALL_DESCRIPTORS,
    WHEN_GET_SUPER_MEMBERS,
    FOR_NON_TRACKED_SCOPE,
    FROM_JAVA_LOADER
}
