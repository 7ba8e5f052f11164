/*
 * Posts an OAuth token request and turns the JSON reply into a TokenInfo. doWork sends the request
 * body to an endpoint chosen by region, produceResult parses the response held in info, and
 * onResult passes the result code and the token, which may be null, to the PaneListener.
 */
package unnamed;

public final class OAuthTokenRequest extends AsyncRequest {
    public static final Logger2 LOG = LoggerFactory.c(OAuthTokenRequest.class.getName());

    public OAuthTokenRequest(TokenRequest request, PaneListener callback) {
        super(null, request, callback, false, false);
    }

    @Override
    public final void onResult(TokenRequest request, ResultCode resultCode, Object obj) {
        TokenInfo info = (TokenInfo) obj;
        // With no callback set, the result is dropped.
        if (this.callback != null) {
            ((PaneListener) this.callback).onEvent(resultCode, info);
        }
    }

    @Override
    public final int doWork() throws InterruptedException {
        boolean isChina = RegionUtils.isChina();
        // In the China region the body goes to a fixed URL with a form-encoded content type;
        // elsewhere the token path is appended to ApiEndpoints.getAuthBaseUrl() and the content
        // type is passed as null.
        if (isChina) {
            return this.info.sendRequest("POST", "https://v1.api-auth.example/token", request.buildBody(), "application/x-www-form-urlencoded");
        }
        return this.info.sendRequest("POST", ApiEndpoints.getAuthBaseUrl() + "/api/v1/oauth2/token", request.buildBody(), null);
    }

    @Override
    public final Object produceResult() {
        Object tokenInfo;
        try {
            // Any failure while building the TokenInfo is logged as a warning and gives null, so a
            // bad reply yields a null result instead of an exception.
            tokenInfo = new TokenInfo(this.info.getJsonBody());
        } catch (Exception e) {
            tokenInfo = null;
            LOG.warn("result " + e);
        }
        return tokenInfo;
    }
}
