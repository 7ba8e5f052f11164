/*
 * Parses a token response JSON: code and message from the top level, accessToken from the nested
 * data object. isSuccess accepts only code "1000" together with a non-empty token.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessTokenResponse {
    public String code;
    public String message;
    public String accessToken;

    public AccessTokenResponse(JSONObject jSONObject) {
        // A JSONException, such as a missing access_token or expires_in, ends parsing quietly;
        // fields read before it keep their values, so accessToken stays set even when expires_in
        // is missing.
        try {
            this.code = jSONObject.optString("code", (String) null);
            this.message = jSONObject.optString("message", (String) null);
            JSONObject data = jSONObject.optJSONObject("data");
            if (data != null) {
                this.accessToken = data.getString("access_token");
                data.optString("token_type", (String) null);
                data.optString("refresh_token", (String) null);
                data.optString("scope", (String) null);
                String.valueOf(data.getLong("expires_in") * 1000 + System.currentTimeMillis());
            }
        } catch (JSONException unused) {
        }
    }

    public final boolean isSuccess() {
        return "1000".equals(this.code) && this.accessToken != null && !this.accessToken.isEmpty();
    }
}
