/*
 * Static helpers that read and write authentication values in PreferenceStore. The two getters
 * return the stored seeds refresh token and its TTL as strings, with an empty string as the
 * fallback value. setTokenUpdateAuthError stores one flag, and updateAuthInfo copies each non-null
 * field of an AuthInfo to its own preference key.
 */
package unnamed;

//----------------------------------------------------------------
/// \class		AuthTokenStore.java
/// \brief		AccessToken等の認証に利用するトークンのストアクラス
//----------------------------------------------------------------

public abstract class AuthTokenStore
{
    public static final Logger log = LoggerFactory.getLogger(AuthTokenStore.class.getName());

    /**
     * The stored value is turned into text with toString, so a value stored as another type comes
     * back in its string form.
     */
    public static String getSeedsRefreshToken()
    {
        return PreferenceStore.instance.get(PreferenceKey.SEEDS_REFRESH_TOKEN, "").toString();
    }

    public static String getSeedsRefreshTokenTtl()
    {
        return PreferenceStore.instance.get(PreferenceKey.SEEDS_REFRESH_TOKEN_TTL, "").toString();
    }

    public static void setTokenUpdateAuthError(boolean flag)
    {
        log.info("setTokenUpdateAuthError" + flag);
        PreferenceStore.put(PreferenceKey.ACCESS_TOKEN_AUTH_ERROR, flag);
    }

    /**
     * Each field is checked on its own, so a partial AuthInfo leaves older stored values in place
     * and can never clear a key. The authinfo argument itself must not be null.
     */
    public static void updateAuthInfo(AuthInfo authinfo)
    {
        if (authinfo.accessToken != null)
        {
            log.info("setAccessToken");
            PreferenceStore.put(PreferenceKey.ACCESS_TOKEN, authinfo.accessToken);
        }
        if (authinfo.accessTokenTtl != null)
        {
            log.info("setAccessTokenTTL");
            PreferenceStore.put(PreferenceKey.ACCESS_TOKEN_TTL, authinfo.accessTokenTtl);
        }
        if (authinfo.refreshToken != null)
        {
            log.info("setRefreshToken");
            PreferenceStore.put(PreferenceKey.REFRESH_TOKEN, authinfo.refreshToken);
        }
        if (authinfo.refreshTokenTtl != null)
        {
            log.info("setRefreshTokenTTL");
            PreferenceStore.put(PreferenceKey.REFRESH_TOKEN_TTL, authinfo.refreshTokenTtl);
        }
        if (authinfo.userAccount != null)
        {
            log.info("setUserAccount");
            PreferenceStore.put(PreferenceKey.USER_ACCOUNT, authinfo.userAccount);
        }
        if (authinfo.userAccountUserId != null)
        {
            log.info("setUserAccountUserId");
            PreferenceStore.put(PreferenceKey.USER_ACCOUNT_USER_ID, authinfo.userAccountUserId);
        }
        log.info("update auth info completed!");
    }
}
