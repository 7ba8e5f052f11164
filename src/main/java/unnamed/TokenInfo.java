package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tokens of a token response (OAuth 2 token endpoint). The expiries are epoch milliseconds as
 * strings, the form that TokenStore keeps as TTLs; a missing lifetime leaves its expiry null.
 */
public final class TokenInfo {
    public final String accessToken;
    public final String accessTokenExpiry;
    public final String refreshToken;
    public final String refreshTokenExpiry;

    public TokenInfo(JSONObject json) throws JSONException {
        long now = System.currentTimeMillis();
        this.accessToken = json.getString("access_token");
        this.accessTokenExpiry = json.has("expires_in")
                ? String.valueOf(json.getLong("expires_in") * 1000L + now) : null;
        this.refreshToken = json.optString("refresh_token", null);
        this.refreshTokenExpiry = json.has("refresh_token_expires_in")
                ? String.valueOf(json.getLong("refresh_token_expires_in") * 1000L + now) : null;
    }
}
