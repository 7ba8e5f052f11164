package unnamed;

import java.time.Instant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the China-region subscription request (SubscriptionStatusRequest2). Like the other
 * answers of that store it carries a "code" ("0" on success) and its payload under "data": the
 * encrypted licence, the time it was issued (ISO-8601) and the name of the service it is for.
 * A body that is no JSON object throws, which the request logs as a failed result.
 */
public final class SubscriptionResponse {
    public String statusCode;
    public boolean hasData;
    public String encryptedData;
    public Instant timestamp;
    public String serviceName;

    public SubscriptionResponse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        statusCode = json.optString("code", null);
        JSONObject data = json.optJSONObject("data");
        hasData = data != null;
        if (data != null) {
            encryptedData = data.optString("encrypted_data", null);
            serviceName = data.optString("service_name", null);
            String issued = data.optString("timestamp", null);
            // An unreadable time throws like an unreadable body.
            timestamp = issued == null ? null : Instant.parse(issued);
        }
    }
}
