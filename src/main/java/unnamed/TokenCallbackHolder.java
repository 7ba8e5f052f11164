package unnamed;

/**
 * Receives the result of the token refresh that DispatchRunnable2 kind 2 sends. A new token is
 * stored and handed to the waiting listener (callback's target); in China the refreshed Seeds token
 * is first converted (ConvertAuthCallback finishes that step). On failure the listener gets the
 * error code: a connection error keeps the stored session, any other failure clears it. The
 * dispatcher is shut down when the request ends, unless the conversion goes on with it.
 */
public final class TokenCallbackHolder implements PaneListener {
    public TokenRequestDispatcher dispatcher;
    public ActivityHolder2 callback;
    public boolean converting;

    @Override
    public final void onEvent(ResultCode resultCode, TokenInfo tokenInfo) {
        if (resultCode == ResultCode.SUCCEEDED && tokenInfo != null) {
            if (RegionUtils.isChina()) {
                ConvertAuthCallback convert = new ConvertAuthCallback();
                convert.callback = callback;
                convert.session = tokenInfo;
                convert.refresher = dispatcher;
                converting = true;
                dispatcher.convertToken(tokenInfo.accessToken, convert);
                return;
            }
            AccessTokenUtil.setToken(tokenInfo);
            AuthTokenStore.setTokenUpdateAuthError(false);
            ((MessageListener) callback.target).onStatus(TokenStore.snapshot());
            return;
        }
        if (resultCode == ResultCode.CONNECTION_ERROR) {
            callback.reportErrorCode(2);
            return;
        }
        AccessTokenUtil.LOG.debug("updateAuthToken failed: " + resultCode.name());
        AuthTokenStore.setTokenUpdateAuthError(true);
        AccessTokenUtil.clearAuthInfo();
        if (resultCode == ResultCode.SERVER_ERROR) {
            callback.reportErrorCode(1);
        } else if (resultCode == ResultCode.TOKEN_EXPIRED) {
            callback.reportErrorCode(3);
        } else {
            callback.reportErrorCode(4);
        }
    }

    @Override
    public final void onComplete() {
        if (!converting) {
            dispatcher.shutdownExecutor();
        }
    }
}
