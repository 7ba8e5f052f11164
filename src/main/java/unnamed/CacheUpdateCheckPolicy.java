package unnamed;

/**
 * When a cached answer is used in place of a fresh one.
 */
public enum CacheUpdateCheckPolicy {
    RETURN_CACHE_ON_ERROR
}
