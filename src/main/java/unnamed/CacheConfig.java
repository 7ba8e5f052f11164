/*
 * Mutable cache settings with preset defaults, such as 100-item batches and a 60-second expiry; no
 * code here validates them.
 */
package unnamed;

public final class CacheConfig {
    public int batchSize = 100;
    public int expirySeconds = 60;
    public long maxSizeBytes = 10485760L; // 10 MB
    public int maxEntries = Integer.MAX_VALUE;
    public int minEntries = 0;
    public String name;
    public long chunkSizeBytes = 1048576L; // 1 MB
}
