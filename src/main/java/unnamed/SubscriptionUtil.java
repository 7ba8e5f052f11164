/*
 * Provides static helpers for subscription state. The current plan is looked up by the stored plan
 * id in PLANS, and features are checked against that plan's tier. Other helpers clear stored
 * subscription data, compute remaining days from the stored expiration, and queue updates. The
 * static initializer builds SUBSCRIPTION_QUEUE with an empty request queue and a handler on its
 * own started thread. updateSubscriptionInfo enqueues a request only after the country and sign-in
 * checks pass.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.Map;

public abstract class SubscriptionUtil {
    public static final Logger2 LOG = LoggerFactory.getLogger(SubscriptionUtil.class.getName());

    /**
     * Single shared manager; requests are added and processing is started while holding its
     * monitor.
     */
    public static final SubscriptionManager SUBSCRIPTION_QUEUE;

    /**
     * Matched by exact, case-sensitive equality against the current region code.
     */
    public static final String[] SUPPORTED_COUNTRIES = {
            "CA", "US",
            "JP", "AM",
            "AT", "BE", "BA", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU",
            "IS", "IE", "IL", "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO",
            "SK", "SI", "ES", "SE", "CH", "TR", "UA", "GB",
            "AU", "HK", "IN", "ID", "KR", "MO", "MY", "NZ", "PH", "SG", "TW", "TH", "VN",
            "AR", "BO", "BR", "CL", "CO", "CR", "EC", "SV", "GT", "HN", "MX", "NI", "PA", "PY", "PE", "DO", "UY", "VE",
            "CN"
    };

    public static final Map<String, SubscriptionPlan> PLANS;

    public static SubscriptionPlan getCurrentPlan() {
        // The forced-active configuration returns a monthly premium plan regardless of the stored
        // id.
        if (AppConfig.isSonyAccountForceActiveSubscription()) {
            return new SubscriptionPlan(ProductTier.PREMIUM, 1);
        }
        String planId = AppSettings.getSubscriptionPlanId();
        // An id missing from PLANS also yields null, so hasFeature then answers false.
        return (planId == null || planId.isEmpty()) ? null : PLANS.get(planId);
    }

    public static boolean hasFeature(CameraFeature feature) {
        SubscriptionPlan plan = getCurrentPlan();
        return plan != null && plan.tier.features.contains(feature);
    }

    public static boolean isSupportedCountry() {
        String currentCountry = RegionUtils.getCurrentCountry();
        for (String country : SUPPORTED_COUNTRIES) {
            // A null current country throws NullPointerException here rather than returning false.
            if (currentCountry.equals(country)) return true;
        }
        return false;
    }

    static {
        SubscriptionManager manager = new SubscriptionManager();
        manager.pendingRequests = new ArrayDeque();
        HandlerThread handlerThread = new HandlerThread("SubscriptionUtil");
        // The thread is started before its looper is requested, since getLooper has no looper to
        // give for a thread that is not alive.
        handlerThread.start();
        manager.handler = new Handler(handlerThread.getLooper());
        manager.requestExecutor = new TokenRequestDispatcher();
        // Orders the manager's field stores before it is published through SUBSCRIPTION_QUEUE.
        VarHandle.storeStoreFence();
        SUBSCRIPTION_QUEUE = manager;
        // The second argument is the billing period: 1 for monthly, 2 for yearly.
        PLANS = Map.of(
                "monitorctl-1m", new SubscriptionPlan(ProductTier.BASIC, 1),
                "monitorctl-1y", new SubscriptionPlan(ProductTier.BASIC, 2),
                "monitorctl-premium-1m", new SubscriptionPlan(ProductTier.PREMIUM, 1),
                "monitorctl-premium-1y", new SubscriptionPlan(ProductTier.PREMIUM, 2),
                "monitorctl-trial", new SubscriptionPlan(ProductTier.BASIC, 1)
        );
    }

    public static void clearSubscriptionInfo() {
        LOG.info("[Subscription] clearSubscriptionInfo");
        AppSettings.setSubscriptionExpirationDate(null);
        AppSettings.setSubscriptionProductName(null);
        // Feature checks use the plan id, which this method leaves in place, so only preferences
        // for features outside the stored plan are reset.
        clearUnauthorizedFlags();
        LogPolicy logPolicy = LogPolicy.INSTANCE;
        LogPolicy.refresh();
    }

    public static ReconnectPolicy getBillingRemainingInfo() {
        String plansType = AppSettings.getSubscriptionPlanId();
        if (plansType == null || plansType.isEmpty()) {
            return null;
        }
        ReconnectPolicy reconnectPolicy = new ReconnectPolicy();
        // Counts days until the stored expiration; for example, 36 hours left is 129600 seconds,
        // which gives 1 whole day plus 1, so 2.
        reconnectPolicy.count = secondsToDays(Instant.now().until(AppSettings.getSubscriptionExpiration(), ChronoUnit.SECONDS));
        Boolean defaultValue = Boolean.FALSE;
        if ((Boolean) PreferenceStore.DEFAULT.get(PreferenceKey.SUBSCRIPTION_UNAUTHORIZED_USE, defaultValue)) {
            reconnectPolicy.enabled = true;
            Long lastUseSeconds = (Long) PreferenceStore.DEFAULT.get(PreferenceKey.SUBSCRIPTION_REMAINING_SECONDS_WHEN_UNAUTHORIZED_USE, null);
            // A missing stored value unboxes null into the long parameter and throws
            // NullPointerException.
            reconnectPolicy.limit = secondsToDays(lastUseSeconds);
        }
        LOG.logValues("[Subscription] getBillingRemainingDate expiration[{}] unauthorized[{}]", reconnectPolicy.count, reconnectPolicy.limit);
        return reconnectPolicy;
    }

    /**
     * Converts seconds to whole days; for a non-negative value the current day counts as one more.
     */
    public static int secondsToDays(long seconds) {
        // Division truncates toward zero, so -90000 seconds gives -1 and -3600 gives 0. A
        // non-negative value adds one, so 0 and 86399 give 1 and 86400 gives 2.
        if (seconds < 0) {
            return (int) (seconds / 24 / 60 / 60);
        }
        return (int) (seconds / 24 / 60 / 60 + 1);
    }

    public static void clearUnauthorizedFlags() {
        // Each of the three preferences is forced off only when the current plan lacks its
        // feature; with no plan, all three are turned off.
        if (!hasFeature(CameraFeature.HDMI_UVC)) {
            PreferenceStore.put(PreferenceKey.HDMI_UVC_CHECKED, Boolean.FALSE);
        }
        if (!hasFeature(CameraFeature.OVERLAY)) {
            PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_OVERLAY, Boolean.FALSE);
        }
        if (!hasFeature(CameraFeature.EL_ZONE)) {
            PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_EL_ZONE, Boolean.FALSE);
        }
    }

    /**
     * Classifies the country and sign-in state first and queues a subscription request only when
     * the result is NO_ERROR. The result is returned at once, before the request runs.
     * withRefreshToken, isIgnoredTokenExpired and onFail travel in the queued StatusData.
     */
    public static SubscriptionResult updateSubscriptionInfo(boolean withRefreshToken, boolean isIgnoredTokenExpired, TimestampedEventListener onFail) {

        SubscriptionResult result;
        if (!isSupportedCountry()) {
            result = SubscriptionResult.UNSUPPORTED_COUNTRY;
        } else {
            String accessToken;
            String refreshToken;
            // In China the tokens come from the seeds token store instead of the standard one.
            if (RegionUtils.isChina()) {
                accessToken = PreferenceStore.instance.get(PreferenceKey.SEEDS_ACCESS_TOKEN, "").toString();
                refreshToken = AuthTokenStore.getSeedsRefreshToken();
            } else {
                accessToken = TokenStore.getAccessToken();
                refreshToken = TokenStore.getRefreshToken();
            }
            // Signed out: credentials are stored but no session is active.
            boolean isSignedOut = !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)
                    && !AccessTokenUtil.isSignedIn();
            AccessTokenUtil.LOG.debug("isSignedOut : {}", isSignedOut);
            if (isSignedOut) {
                result = SubscriptionResult.SIGNED_OUT;
            } else {
                // Reached when a token is missing or a session is active; only an active session
                // gives NO_ERROR.
                result = AccessTokenUtil.isSignedIn()
                        ? SubscriptionResult.NO_ERROR
                        : SubscriptionResult.NOT_SIGNED_IN;
            }
        }

        if (result == SubscriptionResult.NO_ERROR) {
            SubscriptionManager manager = SUBSCRIPTION_QUEUE;
            StatusData requestData = new StatusData();
            requestData.available = withRefreshToken;
            requestData.active = isIgnoredTokenExpired;
            requestData.target = onFail;
            VarHandle.storeStoreFence();

            // Adding the request and testing processing under the manager's lock means a request
            // that arrives while another is running waits in the queue instead of starting a
            // second run.
            synchronized (manager) {
                SubscriptionManager.LOG.debug("getSubscription Running[{}]", manager.processing);
                manager.pendingRequests.add(requestData);
                if (!manager.processing) {
                    manager.processNextRequest();
                }
            }
        }

        LOG.logEvent("[Subscription] updateSubscriptionInfo START withRefreshToken[{}] isIgnoredTokenExpired[{}] Result[{}]", withRefreshToken, isIgnoredTokenExpired, result);
        return result;
    }
}
