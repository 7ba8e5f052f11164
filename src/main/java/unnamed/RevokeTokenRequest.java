/*
 * Signs the user out by revoking the account token over HTTP. doWork picks the request by region.
 * In China it sends a form-encoded POST carrying the seeds refresh token, a type hint and a client
 * id; elsewhere it sends a bodiless DELETE to the OAuth2 token path on the auth base URL.
 * produceResult turns the response body into a FormResponse. onResult passes the outcome to the
 * AccountController callback, which clears stored auth state on success or on an expired token and
 * otherwise shows an error message.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Request that revokes the account token.
 * 
 */
public final class RevokeTokenRequest extends AsyncRequest {

    public static final Logger2 LOG;

    static {
        int level = LoggerFactory.level;
        LOG = LoggerFactory.getLogger(RevokeTokenRequest.class.getName());
    }

    /**
     * Creates the request.
     * 
     * @param url                 the request url.
     * @param token              the token request.
     * @param listener          the listener called back when the request completes.
     */
    public RevokeTokenRequest(String url, TokenRequest token,
            Listener listener, boolean isLogged, boolean isAuths) {

        super(url, token, listener, isLogged, isAuths);
    }

    @Override
    public final int doWork() throws InterruptedException {

        if (RegionUtils.isChina()) {
            StringBuilder body = new StringBuilder();

            // appendFormParam skips a null refresh token, so the body then starts with
            // token_type_hint.
            String refreshToken = AuthTokenStore.getSeedsRefreshToken();
            appendFormParam(body, "token", refreshToken); 
            appendFormParam(body, "token_type_hint", "refresh_token"); 
            String clientId = "YOUR_CLIENT_ID";
            appendFormParam(body, "client_id", clientId); 

            String contentType = "application/x-www-form-urlencoded";
            String url = "https://v1.api-auth.example/revoke";
            return info.sendRequest("POST", url, body.toString(), contentType);
        }
        // Both branches return the int from info.sendRequest unchanged.
        String url = ApiEndpoints.getAuthBaseUrl() + "/api/v1/oauth2/token";
        return info.sendRequest("DELETE", url, null, null);
    }

    @Override
    public final Object produceResult() {

        try {
            String response = info.getResponseBody();
            // A null or blank body yields an empty FormResponse without any JSON parsing.
            if (response == null || response.trim().isEmpty()) {
                return new FormResponse();
            }

            // Invalid JSON throws here, and the outer catch logs it and still returns a new
            // FormResponse, so every path returns a fresh FormResponse.
            JSONObject jsonObj = new JSONObject(response);
            FormResponse result = new FormResponse();
            try {
                if (jsonObj.has("message")) {
                    jsonObj.getString("message");
                }
                if (jsonObj.has("token")) {
                    jsonObj.getString("token");
                }
            }
            catch (JSONException e) {
            }
            return result;
        }
        catch (Exception e) {
            LOG.error("result " + e);
            return new FormResponse();
        }
    }

    @Override
    public final void onResult(TokenRequest code, ResultCode result, Object response) {

        FormResponse formResponse = (FormResponse) response;

        Listener listener = callback;
        if (listener != null) {
            // The callback must be an AccountController for this cast to succeed; postOnMainThread
            // runs before any result branch.
            AccountController resultCode = (AccountController) listener;
            Logger2 logger = AccountController.logger;
            resultCode.postOnMainThread();
            if (result == ResultCode.SUCCEEDED) {
                SubscriptionUtil.clearSubscriptionInfo();
                AccessTokenUtil.clearAuthInfo();
                resultCode.postRefresh();
            } else if (result == ResultCode.TOKEN_EXPIRED) {
                logger.error("onSignOutResponse:[" + result.name()
                + "]Failed to sign out.");
                resultCode.showErrorMessage(R.string.result_code);
                Logger2 tokenLogger = AccessTokenUtil.LOG;
                tokenLogger.debug("handleUseAccessTokenAuthError");
                AuthTokenStore.setTokenUpdateAuthError(true);
                tokenLogger.debug("clearAccessToken");
                TokenStore.setAccessToken("");
                TokenStore.setAccessTokenTtl("");
                TokenStore.persist();
                PreferenceStore.putString(PreferenceKey.SEEDS_ACCESS_TOKEN, "");
                PreferenceStore.putString(PreferenceKey.SEEDS_ACCESS_TOKEN_TTL, "");
                resultCode.postRefresh();
            } else if (result == ResultCode.SERVER_ERROR) {
                logger.error("onSignOutResponse:[" + result.name()
                + "]Failed to sign out.");
                resultCode.showErrorMessage(R.string.error_message);
            } else if (result == ResultCode.CONNECTION_ERROR) {
                logger.error("onSignOutResponse:[" + result.name()
                + "]Failed to sign out.");
                resultCode.showErrorMessage(R.string.on_result);
            } else {
                logger.error("onSignOutResponse:[" + result.name()
                + "]Failed to sign out.");
                resultCode.showErrorMessage(R.string.on_subscription_result);
            }
        }
    }

    /**
     * 
     * Append a param as form format; a null value appends nothing.
     *
     * @param body the builder of body.
     * @param name the name of the param.
     * @param value the value of the param.
     */
    public static void appendFormParam(StringBuilder body, String name, String value) {

        if (value == null) {
            return;
        }
        try {
            // The separator is added only when the body already has content. For example,
            // ("token", "a b") on an empty body gives token=a+b, and ("token_type_hint",
            // "refresh_token") then appends &token_type_hint=refresh_token.
            if (body.length() > 0) {
                body.append('&');
            }
            String formMime = "UTF-8";
            body.append(URLEncoder.encode(name, formMime));
            body.append('=');
            body.append(URLEncoder.encode(value, formMime));
        } catch (UnsupportedEncodingException e) {
            LOG.error("[CN] appendFormParamForCN " + e);
        }
    }
}
