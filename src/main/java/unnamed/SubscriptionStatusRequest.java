/*
 * Fetches subscription status with a GET to the auth base URL, parses the JSON body into details,
 * and reports to the listener's subscription manager. doWork sends the request, produceResult
 * parses the stored response, and onResult picks success or an error event from the status and the
 * store name.
 */
package unnamed;

import java.time.Instant;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionStatusRequest extends AsyncRequest
{
    public static final Logger2 log = LoggerFactory.getLogger(SubscriptionStatusRequest.class.getName());

    public SubscriptionStatusRequest(String cookieDomain, TokenRequest fragment,
                              Listener listener, boolean canRefresh, boolean wrapWithBrand) {
        super(cookieDomain, fragment, listener, canRefresh, wrapWithBrand);
    }

    @Override
    public Object produceResult()
    {
        SubscriptionDetails details;
        try {
            JSONObject result = this.info.getJsonBody();
            details = new SubscriptionDetails();
            // A missing field ends parsing but keeps the partly filled details; for example, if
            // product_name is absent, store is set while productName and expirationDate stay
            // unset.
            try {
                details.store = result.getString("store");
                details.productName = result.getString("product_name");
                details.expirationDate = Instant.parse(result.getString("expiration_date"));
            } catch (JSONException ignore) {
            }
        } catch (Exception e) {
            // Any other failure, such as an expiration date that Instant.parse rejects with
            // DateTimeParseException, is logged and yields null details.
            log.warn("result " + e);
            details = null;
        }
        return details;
    }

    @Override
    public int doWork() throws InterruptedException
    {
        return this.info.sendRequest("GET", StringUtils2.concat(new StringBuilder(),
                ApiEndpoints.getAuthBaseUrl(), "/subscriptions/monitorctl"), null, null);
    }

    @Override
    public void onResult(TokenRequest request, ResultCode status, Object result) {
        SubscriptionDetails details = (SubscriptionDetails) result;
        Listener current = this.callback;
        // With no listener set, the result is dropped.
        if (current != null) {
            SubscriptionManager action = ((StatusListener2) current).statusSource;
            // Only ordinal 1 carries subscription details.
            if (status.ordinal() != 1) {
                action.onEvent(SubscriptionManager.toSubscriptionError(status));
                return;
            }
            // Success is reported only when details exist and the store is one of the two accepted
            // names; null details, a null store or any other store all give OTHER_ERROR.
            if (details != null && details.store != null) {
                if (details.store.equals("cleverbridge") || details.store.equals("internalstore")) {
                    action.onTimestamped(details.productName, details.expirationDate);
                    return;
                }
            }
            action.onEvent(ErrorCode4.OTHER_ERROR);
        }
    }

}
