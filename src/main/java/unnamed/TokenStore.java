package unnamed;

/**
 * The signed-in account's tokens and names, held in memory and kept in PreferenceStore. The
 * setters change the memory copy only; persist (or save) writes it out. Callers that read several
 * values together lock TokenStore.class and call ensureLoaded first.
 */
public final class TokenStore {
    public static final Logger2 LOG = LoggerFactory.getLogger(TokenStore.class.getName());
    public static final Logger2 log = LOG;

    /** The memory copy; state and cache name the same object. */
    public static final TokenStore state = new TokenStore();
    public static final TokenStore cache = state;

    /** The access token handed out last, dropped on reload. */
    public static String cachedToken;

    private static boolean loaded;

    public String accessToken;
    public String accessTokenTtl;
    public String refreshToken;
    public String refreshTokenTtl;
    public String cnAccessToken;
    public String cnRefreshToken;
    public String userAccount;
    public String userId;

    private TokenStore() {
    }

    private static String read(PreferenceKey key) {
        Object value = PreferenceStore.instance.get(key, "");
        return value == null ? "" : value.toString();
    }

    /** Loads the stored values into the memory copy unless that was done already. */
    public static synchronized void ensureLoaded() {
        if (!loaded) {
            reload();
        }
    }

    /** Loads the stored values into the memory copy again. */
    public static synchronized void reload() {
        state.accessToken = read(PreferenceKey.ACCESS_TOKEN);
        state.accessTokenTtl = read(PreferenceKey.ACCESS_TOKEN_TTL);
        state.refreshToken = read(PreferenceKey.REFRESH_TOKEN);
        state.refreshTokenTtl = read(PreferenceKey.REFRESH_TOKEN_TTL);
        state.cnAccessToken = read(PreferenceKey.SEEDS_ACCESS_TOKEN);
        state.cnRefreshToken = read(PreferenceKey.SEEDS_REFRESH_TOKEN);
        state.userAccount = read(PreferenceKey.USER_ACCOUNT);
        state.userId = read(PreferenceKey.USER_ACCOUNT_USER_ID);
        cachedToken = null;
        loaded = true;
    }

    /** Writes the memory copy to PreferenceStore; a null value is stored as "". */
    public static synchronized void persist() {
        ensureLoaded();
        PreferenceStore.put(PreferenceKey.ACCESS_TOKEN, orEmpty(state.accessToken));
        PreferenceStore.put(PreferenceKey.ACCESS_TOKEN_TTL, orEmpty(state.accessTokenTtl));
        PreferenceStore.put(PreferenceKey.REFRESH_TOKEN, orEmpty(state.refreshToken));
        PreferenceStore.put(PreferenceKey.REFRESH_TOKEN_TTL, orEmpty(state.refreshTokenTtl));
        PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN, orEmpty(state.cnAccessToken));
        PreferenceStore.put(PreferenceKey.SEEDS_REFRESH_TOKEN, orEmpty(state.cnRefreshToken));
        PreferenceStore.put(PreferenceKey.USER_ACCOUNT, orEmpty(state.userAccount));
        PreferenceStore.put(PreferenceKey.USER_ACCOUNT_USER_ID, orEmpty(state.userId));
        LOG.debug("persist " + describe());
    }

    public static void save() {
        persist();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static synchronized void setAccessToken(String value) {
        ensureLoaded();
        state.accessToken = value;
        cachedToken = null;
    }

    public static synchronized void setAccessTokenTtl(String value) {
        ensureLoaded();
        state.accessTokenTtl = value;
    }

    public static synchronized void setRefreshToken(String value) {
        ensureLoaded();
        state.refreshToken = value;
    }

    public static synchronized void setRefreshTokenTtl(String value) {
        ensureLoaded();
        state.refreshTokenTtl = value;
    }

    public static synchronized void setCnAccessToken(String value) {
        ensureLoaded();
        state.cnAccessToken = value;
    }

    public static synchronized void setCnRefreshToken(String value) {
        ensureLoaded();
        state.cnRefreshToken = value;
    }

    public static synchronized void setUserAccount(String value) {
        ensureLoaded();
        state.userAccount = value;
    }

    public static synchronized void setUserId(String value) {
        ensureLoaded();
        state.userId = value;
    }

    public static synchronized String getAccessToken() {
        ensureLoaded();
        return state.accessToken;
    }

    public static synchronized String getRefreshToken() {
        ensureLoaded();
        return state.refreshToken;
    }

    public static synchronized String getRefreshTokenTtl() {
        ensureLoaded();
        return state.refreshTokenTtl;
    }

    public static synchronized String getUserId() {
        ensureLoaded();
        return state.userId;
    }

    /** The current access token, kept as cachedToken until the next reload or change. */
    public static synchronized String getToken() {
        if (cachedToken == null) {
            cachedToken = getAccessToken();
        }
        return cachedToken;
    }

    /** The access token as stored now, read again from PreferenceStore. */
    public static synchronized String snapshot() {
        reload();
        return getToken();
    }

    /** Which values are present, for the log; the values themselves are never written out. */
    public static synchronized String describe() {
        ensureLoaded();
        return "accessToken[" + present(state.accessToken) + "] accessTokenTTL[" + state.accessTokenTtl
                + "] refreshToken[" + present(state.refreshToken) + "] refreshTokenTTL[" + state.refreshTokenTtl
                + "] userAccount[" + present(state.userAccount) + "]";
    }

    private static String present(String value) {
        return value == null || value.isEmpty() ? "none" : "set";
    }
}
