/*
 * Runs queued subscription requests one at a time and applies each result to stored settings
 * before passing it on. The head of pendingRequests is the request in flight: processNextRequest
 * only peeks at it and posts it to the handler. The success and error callbacks then poll that
 * request, update the saved subscription state, pass the result to its target and start the next
 * one. processing is true from posting until a result arrives.
 */
package unnamed;

import android.os.Handler;

import java.time.Instant;
import java.util.ArrayDeque;

public final class SubscriptionManager implements TimestampedEventListener {

    public static final Logger2 LOG = LoggerFactory.getLogger(SubscriptionManager.class.getName());

    public TokenRequestDispatcher requestExecutor;
    public ArrayDeque<StatusData> pendingRequests;
    public Handler handler;
    public boolean processing;

    /**
     * Only the ResultCode at ordinal 7 becomes TOKEN_EXPIRED; every other result becomes
     * OTHER_ERROR.
     */
    public static ErrorCode4 toSubscriptionError(final ResultCode resultCode) {
        ErrorCode4 error;
        if (resultCode.ordinal() == 7) {
            error = ErrorCode4.TOKEN_EXPIRED;
        } else {
            error = ErrorCode4.OTHER_ERROR;
        }
        return error;
    }

    @Override
    public synchronized void onEvent(final ErrorCode4 errorCode) {
        LOG.error("[Subscription] onGetSubscriptionError error[{}]", errorCode);
        processing = false;
        // Polling removes the request that produced this error, so processNextRequest below starts
        // the one after it.
        final StatusData request = pendingRequests.poll();
        final boolean active = request == null ? false : request.active;

        // The error passed on can differ from the one received, because an active request turns
        // the ordinal 2 error into OTHER_ERROR.
        ErrorCode4 error = errorCode;
        switch (error.ordinal()) {
            case 2:
                if (active) {
                    error = ErrorCode4.OTHER_ERROR;
                } else {
                    // For an inactive request, the ordinal 2 error clears the saved subscription,
                    // the unauthorized flags, both stored tokens, and the seeds token with its
                    // lifetime.
                    AppSettings.setSubscriptionProductName(null);
                    AppSettings.setSubscriptionExpirationDate(null);
                    SubscriptionUtil.clearUnauthorizedFlags();
                    LogPolicy.refresh();
                    AccessTokenUtil.LOG.info("clearAccessToken");
                    TokenStore.setAccessToken("");
                    TokenStore.setRefreshToken("");
                    TokenStore.save();
                    PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN, "");
                    PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN_TTL, "");
                    // The expired token is flagged as the other token-expiry paths flag it.
                    AuthTokenStore.setTokenUpdateAuthError(true);
                }
                break;
            case 3:
                // The ordinal 3 error clears only the saved subscription and the unauthorized
                // flags, and keeps the tokens.
                AppSettings.setSubscriptionProductName(null);
                AppSettings.setSubscriptionExpirationDate(null);
                SubscriptionUtil.clearUnauthorizedFlags();
                LogPolicy.refresh();
                break;
            default:
                break;
        }
        // A null poll means the queue was empty, so stopping here leaves nothing unprocessed,
        // although the settings above have already changed.
        if (request == null) {
            LOG.warn("request is null.");
            return;
        }
        request.target.onEvent(error);
        processNextRequest();
    }

    public void requestSubscriptionForCn() {
        LOG.info("getSubscriptionForCN");
        final String accessToken = TokenStore.getAccessToken();
        final TokenRequestDispatcher dispatcher = this.requestExecutor;
        final LicenseWrapper callback = new LicenseWrapper();
        callback.manager = this;
        TokenRequestDispatcher.requireExecutor(dispatcher.executor);
        final SubscriptionStatusRequest2 task = new SubscriptionStatusRequest2(accessToken, null, callback, true, false);
        try {
            // A failed submission is logged and not rethrown.
            dispatcher.executor.submit(task);
        } catch (Exception e) {
            TokenRequestDispatcher.LOG.warn("[CN] getSubscriptionForCN " + e);
        }
    }

    public void requestSubscriptionLicense() {
        LOG.info("getSubscriptionLicense");
        final String accessToken = TokenStore.getAccessToken();
        final TokenRequestDispatcher dispatcher = this.requestExecutor;
        final PendingRequest callback = new PendingRequest();
        callback.payload = this;
        callback.name = accessToken;
        TokenRequestDispatcher.requireExecutor(dispatcher.executor);
        final LicenseMonitorTask task = new LicenseMonitorTask(accessToken, null, callback, true, true);
        try {
            dispatcher.executor.submit(task);
        } catch (Exception e) {
            TokenRequestDispatcher.LOG.warn("getUserInfo " + e);
        }
    }

    public void processNextRequest() {
        final StatusData request = pendingRequests.peek();
        // An empty queue leaves processing unchanged and posts nothing.
        if (request == null) return;
        LOG.info("processNextRequest 0");
        processing = true;
        final DelayedTask runnable = new DelayedTask(24);
        runnable.target = this;
        runnable.data = request;
        // Posting with zero delay runs the request on the handler's thread instead of inside this
        // call.
        this.handler.postDelayed(runnable, 0L);
    }

    @Override
    public synchronized void onTimestamped(final String productName, final Instant expirationDate) {
        LOG.info("[Subscription] onGetSubscriptionSuccess productName[{}] expirationDate[{}]", productName, expirationDate);
        processing = false;
        // The product name and expiration are saved whether or not a request was waiting.
        final StatusData request = pendingRequests.poll();
        AppSettings.setSubscriptionProductName(productName);
        AppSettings.setSubscriptionExpirationDate(expirationDate);
        LogPolicy.refresh();
        // A success clears the unauthorized-use flag and its remaining-seconds value.
        PreferenceStore.put(PreferenceKey.SUBSCRIPTION_UNAUTHORIZED_USE, Boolean.FALSE);
        PreferenceStore.put(PreferenceKey.SUBSCRIPTION_REMAINING_SECONDS_WHEN_UNAUTHORIZED_USE, null);
        if (request == null) {
            LOG.warn("request is null.");
            return;
        }

        request.target.onTimestamped(productName, expirationDate);
        processNextRequest();
    }
}
