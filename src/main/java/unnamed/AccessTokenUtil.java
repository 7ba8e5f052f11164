/*
 * Manages sign-in tokens. It clears, saves and checks access and refresh tokens held in
 * TokenStore, along with the mirrored seeds keys in PreferenceStore. It hands getAccessToken
 * requests to a shared queue served by a background handler thread. isSignedIn combines the stored
 * auth-error flag, isRefreshTokenAvailable and getAccessTokenStatus. getDataShareUuid resolves a
 * device UUID shared with trusted apps through content providers and caches it in preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.data.sonyaccount.MyDataShareContentProvider;

import kotlin.io.CloseableKt;

public abstract class AccessTokenUtil {
    public static final Logger2 LOG;
    /**
     * The shared request queue, built in the static initializer. Its monitor guards the deque and
     * the processing flag.
     */
    public static final AccessTokenRequestQueue TOKEN_CACHE;

    /**
     * Signs out. It blanks all four tokens in both TokenStore and the seeds preferences, drops the
     * user id and account, clears the unauthorized flags and the China tokens, persists, and
     * resets the log policy. In the China region it also sets PP_AGREEMENT_NOT_SENT_FOR_CN.
     */
    public static void clearAuthInfo() {
        LOG.info("clearAuthInfo");
        LOG.info("clearToken");
        TokenStore.setAccessToken("");
        TokenStore.setAccessTokenTtl("");
        TokenStore.setRefreshToken("");
        TokenStore.setRefreshTokenTtl("");
        PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN, "");
        PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN_TTL, "");
        PreferenceStore.put(PreferenceKey.SEEDS_REFRESH_TOKEN, "");
        PreferenceStore.put(PreferenceKey.SEEDS_REFRESH_TOKEN_TTL, "");
        TokenStore.setUserId(null);
        TokenStore.setUserAccount(null);
        SubscriptionUtil.clearUnauthorizedFlags();
        TokenStore.setCnAccessToken("");
        TokenStore.setCnRefreshToken("");
        TokenStore.persist();
        LogPolicy.INSTANCE.getClass();
        LogPolicy.reset();
        CnPolicyManager cnPolicyManager = CnPolicyManager.INSTANCE;
        if (RegionUtils.isChina()) {
            AppLogger.of(cnPolicyManager).info("[CN] PpAgreementManager onSignedOut");
            PreferenceStore.put(PreferenceKey.PP_AGREEMENT_NOT_SENT_FOR_CN, Boolean.TRUE);
        }
    }

    /**
     * Clears only the refresh side and the user identity. The access token stays, so
     * getAccessTokenStatus can still report it as valid afterwards.
     */
    public static void clearRefreshToken() {
        LOG.info("clearRefreshToken");
        TokenStore.setRefreshToken("");
        TokenStore.setRefreshTokenTtl("");
        TokenStore.setUserId(null);
        TokenStore.setUserAccount(null);
        TokenStore.persist();
        PreferenceStore.put(PreferenceKey.SEEDS_REFRESH_TOKEN, "");
        PreferenceStore.put(PreferenceKey.SEEDS_REFRESH_TOKEN_TTL, "");
        SubscriptionUtil.clearUnauthorizedFlags();
    }

    /**
     * The listener is wrapped in a ConfigState and appended under the queue's lock.
     * processNextRequest(0L) starts only when nothing is processing, so concurrent callers wait
     * behind the running request instead of starting a second one.
     */
    public static void getAccessToken(MessageListener messageListener) {
        LOG.info("getAccessToken");
        AccessTokenRequestQueue accessTokenRequestQueue = TOKEN_CACHE;
        ConfigState configState = new ConfigState();
        configState.config = messageListener;
        // Orders the write of the config field before the object is published to the queue.
        VarHandle.storeStoreFence();
        synchronized (accessTokenRequestQueue) {
            Logger2 logger = accessTokenRequestQueue.LOG;
            StringBuilder sb = new StringBuilder();
            sb.append("getAccessToken ");
            sb.append(accessTokenRequestQueue.processing);
            logger.info(sb.toString());
            accessTokenRequestQueue.requestQueue.add(configState);
            if (!accessTokenRequestQueue.processing) {
                accessTokenRequestQueue.processNextRequest(0L);
            }
        }
    }

    // Returns 1 when no token is cached, 2 when the cached token is (nearly) expired, 3 when it is valid.
    public static int getAccessTokenStatus() {
        String accessToken = TokenStore.getAccessToken();
        String accessTokenTtl;
        // The TTL is read under the TokenStore class lock after ensureLoaded, so the cache is
        // filled before it is read.
        synchronized (TokenStore.class) {
            TokenStore.ensureLoaded();
            accessTokenTtl = TokenStore.cache.accessTokenTtl;
            TokenStore.LOG.info("getAccessTokenTTL " + ByteStrings.formatTimestamp(accessTokenTtl));
        }
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(accessTokenTtl)) {
            // The TTL is in epoch milliseconds, and a 3-minute margin counts tokens close to
            // expiry as expired. With a TTL of 1,000,000 and now at 900,000:
            // 1,000,000-180,000=820,000, which is below 900,000, so 2 is returned. A non-numeric
            // TTL throws NumberFormatException.
            if (Long.parseLong(accessTokenTtl) - TimeUnit.MINUTES.toMillis(3L) < System.currentTimeMillis()) {
                LOG.info("getCachedAccessTokenStatus Expired");
                return 2;
            }
            // Only the valid path persists and clears the token auth-error flag; the expired and
            // missing cases return without side effects.
            TokenStore.persist();
            AuthTokenStore.setTokenUpdateAuthError(false);
            LOG.info("getCachedAccessTokenStatus Valid");
            return 3;
        }
        LOG.info("getCachedAccessTokenStatus NoCached");
        return 1;
    }

    /**
     * Returns the UUID stored under UUID in the DATA_SHARE2 preferences. When none is stored, it
     * queries each trusted other app's provider for a uuid column and takes the first non-null
     * first-row value, falling back to a random UUID. The result is then stored.
     */
    public static String getDataShareUuid(Context context) {
        String uuid;
        // Known signatures are upper-cased with Locale.ROOT and put in a set that is used in the
        // trust check below.
        Iterable<String> signatures = new MyDataShareContentProvider().trustedSignatures;
        ArrayList upperCaseSignatures = new ArrayList(CollectionSizes.sizeOrDefault(signatures));
        for (String signature : signatures) {
            String upperCase = signature.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            upperCaseSignatures.add(upperCase);
        }
        Set knownHashes = CollectionUtil.toSet(upperCaseSignatures);
        ArrayList providers = KeyframeParser2.getProviders(context);
        ArrayList ownProviders = new ArrayList();
        for (Object provider : providers) {
            if (ObjectChecks.areEqual(((ProviderInfo) provider).packageName, context.getPackageName())) {
                ownProviders.add(provider);
            }
        }
        // This app must declare at least one matching provider itself. Having none is a fatal
        // AssertionError; having more than one only logs a warning.
        if (ownProviders.isEmpty()) {
            throw new AssertionError("No ContentProvider(action=jp.co.draratro.ips.datashare) is defined in Android Manifest.");
        } else if (ownProviders.size() >= 2) {
            DataShareLog.LOGGER.warn("Multiple ContentProvider(action=jp.co.draratro.ips.datashare) are defined in Android Manifest.");
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("DATA_SHARE2", 0);
        // A stored UUID skips all provider queries, so the value stays fixed once it is written.
        String result = sharedPreferences.getString("UUID", null);
        if (result != null) {
            uuid = result;
        } else {
            ArrayList candidates = KeyframeParser2.getProviders(context);
            ArrayList otherProviders = new ArrayList();
            for (Object provider : candidates) {
                if (!ObjectChecks.areEqual(((ProviderInfo) provider).packageName, context.getPackageName())) {
                    otherProviders.add(provider);
                }
            }
            ArrayList trustedProviders = new ArrayList();
            for (Object provider : otherProviders) {
                ProviderInfo providerInfo = (ProviderInfo) provider;
                String otherPackage = providerInfo.packageName;
                otherPackage.getClass();
                PackageManager packageManager = context.getPackageManager();
                packageManager.getClass();
                String ownPackage = context.getPackageName();
                ownPackage.getClass();
                // If this app's own signature cannot be read, trusted stays false for every
                // provider.
                Signature signingSignature = SignatureUtils.getSigningSignature(packageManager, ownPackage);
                // Trusted when signed like this app or with one of the known signatures.
                boolean trusted = false;
                if (signingSignature != null) {
                    String ownHash = SignatureUtils.toSha256Hex(signingSignature);
                    PackageManager packageManager2 = context.getPackageManager();
                    packageManager2.getClass();
                    Signature otherSignature = SignatureUtils.getSigningSignature(packageManager2, otherPackage);
                    if (otherSignature != null) {
                        String otherHash = SignatureUtils.toSha256Hex(otherSignature);
                        // Both signatures are compared as SHA-256 hex. A missing signature on the
                        // other app leaves it untrusted.
                        trusted = otherHash.equals(ownHash) || knownHashes.contains(otherHash);
                    }
                }
                if (!trusted) {
                    DataShareLog.LOGGER.warn(providerInfo.packageName + " has ContentProvider(action=jp.co.draratro.ips.datashare) but it's not a trusted app.");
                }
                if (trusted) {
                    trustedProviders.add(provider);
                }
            }
            ArrayList uris = new ArrayList(trustedProviders.size());
            Iterator it = trustedProviders.iterator();
            while (it.hasNext()) {
                uris.add(Uri.parse("content://" + ((ProviderInfo) it.next()).authority));
            }
            for (Object item : uris) {
                Uri uri = (Uri) item;
                String[] projection = {"uuid"};
                // Only the first column of the first row is read. A null cursor or an empty result
                // moves on to the next provider.
                Cursor query = context.getContentResolver().query(uri, projection, null, null, null);
                String providerUuid = null;
                if (query != null) {
                    try {
                        if (query.moveToNext()) {
                            providerUuid = query.getString(0);
                        }
                    } catch (Throwable throwable) {
                        CloseableKt.closeFinally(query, throwable);
                        throw throwable;
                    }
                    query.close();
                }
                if (providerUuid != null) {
                    result = providerUuid;
                    break;
                }
            }
            // No trusted app answered, so a fresh random UUID becomes the shared value.
            if (result == null) {
                result = UUID.randomUUID().toString();
                result.getClass();
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("DATA_SHARE2", 0).edit();
            editor.putString("UUID", result);
            // apply writes in the background, and the UUID is returned at once.
            editor.apply();
            uuid = result;
        }
        return uuid;
    }

    /**
     * Uses the seeds tokens in China and TokenStore's tokens elsewhere. Returns true only when
     * both the token and the TTL are set and now is more than 3 minutes before the TTL. An expired
     * pair is erased through clearRefreshToken; a missing pair is left alone.
     */
    public static boolean isRefreshTokenAvailable() {
        String str;
        String str2;
        boolean available = false;
        try {
            if (RegionUtils.isChina()) {
                str = AuthTokenStore.getSeedsRefreshToken();
                str2 = AuthTokenStore.getSeedsRefreshTokenTtl();
            } else {
                str = TokenStore.getRefreshToken();
                str2 = TokenStore.getRefreshTokenTtl();
            }
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
                if (System.currentTimeMillis() < Long.parseLong(str2) - TimeUnit.MINUTES.toMillis(3L)) {
                    available = true;
                } else {
                    clearRefreshToken();
                }
            }
        } catch (Throwable th) {
            LOG.info("isRefreshTokenAvailable false");
            throw th;
        }
        if (available) {
            LOG.info("isRefreshTokenAvailable true");
            return true;
        }
        LOG.info("isRefreshTokenAvailable false");
        return false;
    }

    /**
     * Signed in only when no auth error is stored, the refresh token is usable, and an access
     * token is cached. An expired access token (status 2) still counts as signed in.
     */
    public static boolean isSignedIn() {
        Boolean bool = Boolean.FALSE;
        boolean authError = (Boolean) PreferenceStore.instance.get(PreferenceKey.ACCESS_TOKEN_AUTH_ERROR, bool);
        AuthTokenStore.log.info("isTokenUpdateAuthError" + authError);
        // Evaluation short-circuits: with an auth error set, neither check runs, so
        // clearRefreshToken and the persist in getAccessTokenStatus are both skipped.
        boolean z = !(authError || !isRefreshTokenAvailable() || getAccessTokenStatus() == 1);
        Boolean valueOf = Boolean.valueOf(z);
        LOG.debug("isSignedIn : {}", valueOf);
        return z;
    }

    /**
     * Stores China tokens. An empty refresh token or TTL in tokenInfo falls back to the stored
     * seeds value. Nulls are written to the seeds preferences as empty strings. TokenStore takes
     * its access token from accessTokenResponse, not from tokenInfo.
     */
    public static void saveTokensForCn(TokenInfo tokenInfo, AccessTokenResponse accessTokenResponse) {
        LOG.info("saveTokensForCN");
        String refreshToken = tokenInfo.refreshToken;
        String accessTokenTtl = tokenInfo.accessTokenExpiry;
        String refreshTokenTtl = tokenInfo.refreshTokenExpiry;
        if (!TextUtils.isEmpty(refreshToken)) {
            refreshToken = tokenInfo.refreshToken;
        } else {
            refreshToken = AuthTokenStore.getSeedsRefreshToken();
        }
        if (TextUtils.isEmpty(refreshTokenTtl)) {
            refreshTokenTtl = AuthTokenStore.getSeedsRefreshTokenTtl();
        }
        String accessToken = tokenInfo.accessToken;
        PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN, accessToken == null ? "" : accessToken);
        PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN_TTL, accessTokenTtl != null ? accessTokenTtl : "");
        PreferenceStore.put(PreferenceKey.SEEDS_REFRESH_TOKEN, refreshToken != null ? refreshToken : "");
        PreferenceStore.put(PreferenceKey.SEEDS_REFRESH_TOKEN_TTL, refreshTokenTtl != null ? refreshTokenTtl : "");
        TokenStore.setAccessToken(accessTokenResponse.accessToken);
        TokenStore.setAccessTokenTtl(accessTokenTtl);
        TokenStore.setRefreshToken(refreshToken);
        TokenStore.setRefreshTokenTtl(refreshTokenTtl);
        TokenStore.persist();
    }

    /**
     * Copies all four values from tokenInfo as they are, without the empty-value fallbacks used
     * for China, then persists.
     */
    public static void setToken(TokenInfo tokenInfo) {
        LOG.info("setToken");
        TokenStore.setAccessToken(tokenInfo.accessToken);
        TokenStore.setAccessTokenTtl(tokenInfo.accessTokenExpiry);
        TokenStore.setRefreshToken(tokenInfo.refreshToken);
        TokenStore.setRefreshTokenTtl(tokenInfo.refreshTokenExpiry);
        TokenStore.persist();
    }

    static {
        // Builds the queue once, with an empty deque and a Handler on a started thread named
        // AccessTokenUtil, so queued requests run off the caller's thread. The fence comes before
        // TOKEN_CACHE is published.
        LOG = LoggerFactory.getLogger(AccessTokenUtil.class.getName());
        AccessTokenRequestQueue accessTokenRequestQueue = new AccessTokenRequestQueue();
        accessTokenRequestQueue.requestQueue = new ArrayDeque();
        HandlerThread handlerThread = new HandlerThread("AccessTokenUtil");
        handlerThread.start();
        accessTokenRequestQueue.handler = new Handler(handlerThread.getLooper());
        VarHandle.storeStoreFence();
        TOKEN_CACHE = accessTokenRequestQueue;
    }
}
