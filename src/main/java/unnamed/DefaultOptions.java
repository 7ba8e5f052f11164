/*
 * Default settings: UTF-8 as the charset, RETURN_CACHE_ON_ERROR as the cache update policy and
 * NO_CHECK as the revocation check mode.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class DefaultOptions {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
    public static final CacheUpdateCheckPolicy DEFAULT_CACHE_MODE = CacheUpdateCheckPolicy.RETURN_CACHE_ON_ERROR;
    public static final RevocationCheckMode DEFAULT_CHECK_MODE = RevocationCheckMode.NO_CHECK;
}
