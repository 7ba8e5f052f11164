/*
 * Requests the subscription status with a GET and turns the reply into events on a
 * SubscriptionManager. doWork builds the URL and sends it through info. produceResult parses
 * info's response body into a SubscriptionResponse, or gives null on any exception. onResult
 * expects that object, checks it in a fixed order and reports either manager.onTimestamped or one
 * ErrorCode4 per call. The callback must be a LicenseWrapper, since onResult reaches the manager
 * through that cast.
 */
package unnamed;

import java.time.Instant;

public final class SubscriptionStatusRequest2  extends AsyncRequest {
    public static final Logger2 LOGGER;

    static {
        int unused = LoggerFactory.level;
        LOGGER = LoggerFactory.getLogger(SubscriptionStatusRequest2.class.getName());
    }

    public SubscriptionStatusRequest2(String requestName, TokenRequest info, Listener callback, boolean markedAsSignedIn, boolean useLimiter) {
        super(requestName, info, callback, markedAsSignedIn, useLimiter);
    }

    @Override
    public final int doWork() throws InterruptedException {
        final StringBuilder url = new StringBuilder();
        // When AppConfig.instance is null the built-in base is kept. getString also receives that
        // base as its default, so a config lacking the two-key path yields the same base.
        String s = "https://store.api.vendor.example";
        final AppConfig config = AppConfig.instance;
        if (config != null) {
            final String[] keys = {"sonyAccount", "mtLicenseApiUrlForCN"};
            s = AppConfig.getString(config.json, keys, "https://store.api.vendor.example");
        }

        url.append(s).append("/v1/monitorctl/subscriptions");

        final String tag = "[CN]";
        LOGGER.info(tag + " [REQ] GET " + url);

        // The request sends no body and no extra headers; the int returned by sendRequest is
        // passed back unchanged.
        return this.info.sendRequest("GET", url.toString(), null, null);
    }

    @Override
    public final Object produceResult() {
        final String tag = "[CN]";
        try {
            // Any parse failure is logged and ends in null, which onResult turns into OTHER_ERROR
            // when the code is SUCCEEDED.
            return new SubscriptionResponse(this.info.getResponseBody());
        } catch (Exception e) {
            LOGGER.error(tag + " GetSubscription result error: " + e);
        }
        return null;
    }

    @Override
    public final void onResult(final TokenRequest info, final ResultCode code, final Object result) {
        // A null callback means no event at all. A callback that is not a LicenseWrapper throws
        // ClassCastException.
        final SubscriptionResponse response = (SubscriptionResponse) result;
        if (this.callback != null) {
                final SubscriptionManager manager = ((LicenseWrapper) this.callback).manager;
                switch (code) {
                    case SUCCEEDED:
                        if (response == null) {
                            manager.onEvent(ErrorCode4.OTHER_ERROR);
                            return;
                        }
                        final Instant timestamp = response.timestamp;
                        final String encrypted = response.encryptedData;
                        final String resStatusCode = response.statusCode;
                        // The status code is checked before any payload field, so 100200 gives
                        // TOKEN_EXPIRED and any code other than 0 gives OTHER_ERROR even when data
                        // is present.
                        if ("100200".equals(resStatusCode)) {
                            manager.onEvent(ErrorCode4.TOKEN_EXPIRED);
                            return;
                        }
                        if (!"0".equals(resStatusCode)) {
                            manager.onEvent(ErrorCode4.OTHER_ERROR);
                            return;
                        }
                        // Checked before the payload fields, so a reply with status 0 and hasData
                        // false gives INVALID_LICENCE, never OTHER_ERROR.
                        final boolean gettedLicence = response.hasData;
                        if (!gettedLicence) {
                            SubscriptionManager.LOG.debug("[CN] Get data is null, treat as INVALID_LICENCE");
                            manager.onEvent(ErrorCode4.INVALID_LICENCE);
                            return;
                        }
                        // With data present, a null or empty encrypted string, a null timestamp or
                        // a serviceName other than the expected constant each give OTHER_ERROR.
                        // Only a reply passing all of these reaches onTimestamped.
                        if (!gettedLicence || encrypted == null || encrypted.isEmpty() || timestamp == null || (response.serviceName == null || !response.serviceName.equals("ICE-Cloud"))) {
                            manager.onEvent(ErrorCode4.OTHER_ERROR);
                            return;
                        }
                        manager.onTimestamped(encrypted, timestamp);
                        return;
                    case TOKEN_EXPIRED:
                        manager.onEvent(ErrorCode4.TOKEN_EXPIRED);
                        break;
                    default:
                        // Every code besides SUCCEEDED and TOKEN_EXPIRED is converted by
                        // SubscriptionManager.toSubscriptionError.
                        manager.onEvent(SubscriptionManager.toSubscriptionError(code));
                        break;
                }
        }
    }
}
