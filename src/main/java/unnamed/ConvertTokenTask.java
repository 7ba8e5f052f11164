/*
 * Requests a token conversion over HTTP GET, parses the JSON reply into an AccessTokenResponse and
 * passes it to the listener as a ResultCallback.
 */
package unnamed;

public final class ConvertTokenTask extends AsyncRequest {
    public static final Logger3 LOG8 = LoggerFactory.getLogger(ConvertTokenTask.class.getName());

    public ConvertTokenTask(String endpoint, TokenRequest tokenRequest, Listener listener, boolean primaryOption, boolean secondaryOption, String userAgent) {
        super(endpoint, tokenRequest, listener, primaryOption, secondaryOption, userAgent);
    }

    @Override
    public final void onResult(TokenRequest tokenRequest, ResultCode errorCode, Object result) {
        AccessTokenResponse convertedToken = (AccessTokenResponse) result;
        Listener listener = this.callback;
        // Without a listener the result is dropped; a non-null listener must be a ResultCallback
        // or the cast fails.
        if (listener != null) {
            ((ResultCallback) listener).onResult(errorCode, convertedToken);
        }
    }

    @Override
    public final Object produceResult() {
        Logger3 logger3 = LOG8;
        try {
            AccessTokenResponse convertedToken = new AccessTokenResponse(this.info.getJsonBody());
            // A business failure is only logged, and the response is still returned so the caller
            // sees its code and message; a parse exception yields null instead.
            if (!convertedToken.isSuccess()) {
                logger3.error("[CN] ConvertToken business error code=" + convertedToken.code + " message=" + convertedToken.message);
            }
            return convertedToken;
        } catch (Exception e) {
            logger3.error("[CN] ConvertToken result error: " + e);
            return null;
        }
    }

    @Override
    public final int doWork() throws InterruptedException {
        StringBuilder sb = new StringBuilder("https://s2.tc.cloudservice.example");
        AppConfig config = AppConfig.instance;
        String path = "/v1/mc_token_convert";
        // Without an AppConfig instance the default path is used. With one, the path is read under
        // sonyAccount, then tokenConvertApiPathForCN, falling back to the same default.
        if (config != null) {
            String[] keys = {"sonyAccount", "tokenConvertApiPathForCN"};
            path = AppConfig.getString(config.json, keys, "/v1/mc_token_convert");
        }
        String url = sb.append(path).toString();
        return this.info.sendRequest("GET", url, null, null);
    }
}
