package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the licence request (LicenseMonitorTask): the account's licences. A body that is no
 * JSON object throws, which the request logs as a failed result.
 */
public final class LicenseResponse {
    /** The "licenses" entries in their order; null when the answer has none. */
    public List<Object> licenses;

    public LicenseResponse(String body) throws JSONException {
        JSONArray array = new JSONObject(body).optJSONArray("licenses");
        if (array != null) {
            licenses = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                licenses.add(array.get(i));
            }
        }
    }
}
