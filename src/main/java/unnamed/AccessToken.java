/*
 * Builds a token record from a token JSON response. Outside China the expiry fields are copied as
 * given from the ttl strings; in China they become absolute times in epoch milliseconds.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessToken {
  public static final Logger2 log;
  public String accessToken;
  public String refreshToken;
  public String accessTokenExpiry;
  public String refreshTokenExpiry;

  static {
    int state = LoggerFactory.initState;
    log = LoggerFactory.getLogger(AccessToken.class.getName());
  }

  public AccessToken(JSONObject json) {
    try {
      // Read first: if it is absent, the exception skips every later read.
      this.accessToken = json.getString("access_token");
      if (!RegionUtils.isChina()) {
        this.accessTokenExpiry = json.getString("access_token_ttl");
        this.refreshToken = json.getString("refresh_token");
        this.refreshTokenExpiry = json.getString("refresh_token_ttl");
      } else {
        long now = System.currentTimeMillis();
        // expires_in is in seconds, so 3600 gives now + 3,600,000 ms.
        long expiresInMs = json.getLong("expires_in") * 1000;
        this.accessTokenExpiry = String.valueOf(now + expiresInMs);

        String refreshToken = json.optString("refresh_token", null);
        // An empty refresh token is stored as null, the same as an absent one.
        this.refreshToken = TextUtils.isEmpty(refreshToken) ? null : refreshToken;
        if (json.has("refresh_token_expires_in")) {
          long rtExpiresInMs = json.getLong("refresh_token_expires_in") * 1000;
          this.refreshTokenExpiry = String.valueOf(now + rtExpiresInMs);
        } else {
          this.refreshTokenExpiry = null;
        }

        log.debug("[CN] AT TTL {}, RT TTL {}", this.accessTokenExpiry, this.refreshTokenExpiry);
      }
    } catch (JSONException e) {
      // Fields missing from the response stay null.
    }
  }
}
