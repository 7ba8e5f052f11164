/*
 * Shared CacheKey constants created from the identifiers getFirst and getLast.
 */
package unnamed;

public abstract class MethodNames {

    public static final CacheKey GET_FIRST = CacheKey.identifier("getFirst");
    public static final CacheKey GET_LAST = CacheKey.identifier("getLast");
}
