/*
 * Handles the outcome of a token conversion. A successful result with a successful response saves
 * the tokens, clears the auth-error flag and sends a token snapshot to the listener. A connection
 * error reports 2 and leaves the session alone, and every other outcome marks an auth error and
 * clears auth info before reporting a code.
 */
package unnamed;

public final class ConvertAuthCallback implements ResultCallback {
    public ActivityHolder2 callback;
    public TokenInfo session;
    public TokenRequestDispatcher refresher;

    @Override
    public final void onResult(final ResultCode resultCode, final AccessTokenResponse accessTokenResponse) {
        final ActivityHolder2 callback = this.callback;
        // SUCCEEDED with a null or unsuccessful response does not take this branch: it clears the
        // session and reports 4.
        if (resultCode == ResultCode.SUCCEEDED && accessTokenResponse != null && accessTokenResponse.isSuccess()) {
            AccessTokenUtil.LOG.info("[CN] Get MT token succeeded, saving Seeds and MT tokens");
            AccessTokenUtil.saveTokensForCn(this.session, accessTokenResponse);
            AuthTokenStore.setTokenUpdateAuthError(false);
            ((MessageListener)callback.target).onStatus(TokenStore.snapshot());
            return;
        }
        if (resultCode == ResultCode.CONNECTION_ERROR) {
            AccessTokenUtil.LOG.warning("[CN] Convert connection error after Seeds refresh");
            callback.reportErrorCode(2);
            return;
        }
        AccessTokenUtil.LOG.debug("[CN] Convert failed after Seeds refresh (status={}), clearing auth session", resultCode.name());
        AuthTokenStore.setTokenUpdateAuthError(true);
        AccessTokenUtil.clearAuthInfo();
        // SERVER_ERROR reports 1, TOKEN_EXPIRED reports 3, and every other status reports 4.
        if (resultCode == ResultCode.SERVER_ERROR) {
            callback.reportErrorCode(1);
            return;
        }
        if (resultCode == ResultCode.TOKEN_EXPIRED) {
            callback.reportErrorCode(3);
            return;
        }
        callback.reportErrorCode(4);
    }
    
    @Override
    public final void onComplete() {
        // Runs after onResult has handled the outcome and shuts down the refresher's executor.
        this.refresher.shutdownExecutor();
    }
}
