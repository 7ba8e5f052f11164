/*
 * Builds a token request body from a token, a code verifier, a refresh-token TTL and a flag that
 * picks either an authorization-code exchange or a refresh. When RegionUtils.isChina() holds, the
 * body is URL-encoded form parameters joined with &. Otherwise it is a small JSON object built by
 * string concatenation, holding either the code and verifier or the refresh token and TTL.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the body of a token request: form parameters in the China region, JSON elsewhere.
 */
public final class TokenRequest {
  public static final Logger2 LOG;

  static {
    int state = LoggerFactory.state;
    LOG = LoggerFactory.getLogger(TokenRequest.class.getName());
  }

  public final String codeVerifier;

  public final String token;

  public final String refreshTokenTtl;

  /**
   * True selects the auth-code exchange, where token is the code; false selects a refresh, where
   * token is the refresh token.
   */
  public final boolean usesAuthCode;



  public TokenRequest(String str, String cv, String ttl, boolean usesAuthCode) {
    this.usesAuthCode = usesAuthCode;
    this.token = str;
    this.codeVerifier = cv;
    this.refreshTokenTtl = ttl;
  }

  public final String buildBody() {
    if (RegionUtils.isChina()) {
      StringBuilder form = new StringBuilder();
      String clientId = "YOUR_CLIENT_ID";
      String redirectUri = "exampleapp://app.example/monitor_and_control";
      // Auth code exchange or refresh token exchange
      appendFormParam(form, "client_id", clientId);
      if (usesAuthCode) {
        appendFormParam(form, "grant_type", "authorization_code");
        appendFormParam(form, "code", token);
        appendFormParam(form, "code_verifier", codeVerifier);
        appendFormParam(form, "redirect_uri", redirectUri);
      } else {
        appendFormParam(form, "grant_type", "refresh_token");
        appendFormParam(form, "refresh_token", token);
      }
      return form.toString();
    }
    if (usesAuthCode) {
      return "{\"app_type\": \"monitor_pro\","
          + "\"auth_code\": \""
          + token
          + "\","
          + "\"code_verifier\": \""
          + codeVerifier
          + "\"}";
    } else {
      return "{\"app_type\": \"monitor_pro\","
          + "\"refresh_token\": \""
          + token
          + "\","
          + "\"refresh_token_ttl\": \""
          + refreshTokenTtl
          + "\"}";
    }
  }

  /**
   * Appends a non-null value as application/x-www-form-urlencoded parameter.
   */
  public static void appendFormParam(StringBuilder form, String key, String value) {
    // Null values are skipped entirely, so a null codeVerifier drops the code_verifier parameter.
    if (value == null) {
      return;
    }
    try {
      // & is added only between parameters, because the first call sees an empty builder:
      // client_id=a followed by code=b gives client_id=a&code=b.
      if (form.length() > 0) {
        form.append('&');
      }
      form.append(URLEncoder.encode(key, "UTF-8"));
      form.append('=');
      form.append(URLEncoder.encode(value, "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is a required charset on every Java platform, so this catch is not reached in
      // practice.
      LOG.warn("[CN] appendFormParam " + e);
    }
  }
}
