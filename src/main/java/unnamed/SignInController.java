/*
 * Completes sign-in once an authorization code exists. requestAuthToken submits a token request
 * with this controller as callback. onEvent stores the token, then either converts it first
 * (China, answered in onResult) or fetches user info directly. onError receives the user info,
 * saves tokens and account, and starts the subscription update for the AfterSignInActivity behind
 * the view. Each failure shows one of three error dialogs chosen by result code.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity.AfterSignInActivity;

public final class SignInController implements PaneListener, ErrorListener, ResultCallback {
    public static final Logger3 logger = LoggerFactory.getLogger(SignInController.class.getName());
    public TokenRequestDispatcher authService;
    public TokenInfo accessToken;
    public AccessTokenResponse convertedToken;
    public CallbackForwarder view;

    @Override
    public final void onEvent(ResultCode resultCode, TokenInfo tokenInfo) {
        CallbackForwarder callbackForwarder = this.view;
        // Failure mapping shared by all three callbacks: SERVER_ERROR shows error_message,
        // CONNECTION_ERROR shows on_result, and any other code or a null payload shows
        // on_subscription_result.
        if (resultCode != ResultCode.SUCCEEDED || tokenInfo == null) {
            if (resultCode == ResultCode.SERVER_ERROR) {
                callbackForwarder.showErrorDialog(R.string.error_message);
            } else if (resultCode == ResultCode.CONNECTION_ERROR) {
                callbackForwarder.showErrorDialog(R.string.on_result);
            } else {
                callbackForwarder.showErrorDialog(R.string.on_subscription_result);
            }
        } else {
            String token = tokenInfo.accessToken;
            // Kept for onResult and onError. Both throw NullPointerException if reached before a
            // successful onEvent.
            accessToken = tokenInfo;
            if (RegionUtils.isChina()) {
                authService.convertToken(token, this);
            } else {
                authService.fetchUserInfo(token, this);
            }
        }
    }

    @Override
    public final void onResult(ResultCode resultCode, AccessTokenResponse accessTokenResponse) {
        CallbackForwarder callbackForwarder = this.view;
        logger.debug("[CN] onConvertTokenResponse " + resultCode.name());
        // SUCCEEDED alone is not enough: the response must also report isSuccess, or it is handled
        // as a failure.
        if (resultCode != ResultCode.SUCCEEDED || accessTokenResponse == null || !accessTokenResponse.isSuccess()) {
            if (resultCode == ResultCode.SERVER_ERROR) {
                callbackForwarder.showErrorDialog(R.string.error_message);
            } else if (resultCode == ResultCode.CONNECTION_ERROR) {
                callbackForwarder.showErrorDialog(R.string.on_result);
            } else {
                callbackForwarder.showErrorDialog(R.string.on_subscription_result);
            }
        } else {
            this.convertedToken = accessTokenResponse;
            // User info is fetched with the original token. The converted one is kept only for
            // saving in onError.
            this.authService.fetchUserInfo(this.accessToken.accessToken, this);
        }
    }

    @Override
    public final void onError(ResultCode resultCode, ErrorDetails errorDetails) {
        CallbackForwarder callbackForwarder = this.view;
        logger.debug("onGetUserInfoResponse " + resultCode.name());
        if (resultCode != ResultCode.SUCCEEDED || errorDetails == null) {
            if (resultCode == ResultCode.SERVER_ERROR) {
                callbackForwarder.showErrorDialog(R.string.error_message);
            } else if (resultCode == ResultCode.CONNECTION_ERROR) {
                callbackForwarder.showErrorDialog(R.string.on_result);
            } else {
                callbackForwarder.showErrorDialog(R.string.on_subscription_result);
            }
        } else {
            TokenInfo tokenInfo = this.accessToken;
            if (RegionUtils.isChina()) {
                // China saves both the original and converted tokens and the CN account name. It
                // then sends a pending agreement when PP_AGREEMENT_NOT_SENT_FOR_CN is set.
                AccessTokenUtil.saveTokensForCn(tokenInfo, this.convertedToken);
                TokenStore.setUserAccount(errorDetails.cnAccountName);
                CnPolicyManager cnPolicyManager = CnPolicyManager.INSTANCE;
                if (RegionUtils.isChina()) {
                    AppLogger.of(cnPolicyManager).debug("[CN] PpAgreementManager onSignInSucceeded");
                    if (PreferenceStore.getBoolean(PreferenceKey.PP_AGREEMENT_NOT_SENT_FOR_CN, false)) {
                        cnPolicyManager.sendPendingAgreement();
                    }
                }
            } else {
                AccessTokenUtil.setToken(tokenInfo);
                TokenStore.setUserAccount(errorDetails.accountName);
            }
            TokenStore.setUserId(errorDetails.userId);
            TokenStore.save();
            // Clears the flag that AccountController sets when token use fails.
            AuthTokenStore.setTokenUpdateAuthError(false);
            LogPolicy logPolicy = LogPolicy.INSTANCE;
            LogPolicy.refresh();
            // Throws ClassCastException if the view's target is not an AfterSignInActivity.
            AfterSignInActivity afterSignInActivity = (AfterSignInActivity) callbackForwarder.target;
            int i = AfterSignInActivity.DEFAULT_FLAG;
            AppLogger.of(afterSignInActivity).debug("[Subscription] AfterSignInActivity updateSubscriptionInfo");
            ActivityHolder2 actionDispatcher2 = new ActivityHolder2(4);
            actionDispatcher2.target = afterSignInActivity;
            VarHandle.storeStoreFence();
            // Only a result other than NO_ERROR navigates to main here.
            if (SubscriptionUtil.updateSubscriptionInfo(false, false, actionDispatcher2) != SubscriptionResult.NO_ERROR) {
                afterSignInActivity.goToMain();
            }
        }
    }

    @Override
    public final void onAuthCancelled() {
    }

    /**
     * The request carries the code and RandomTokenHolder's token. A rejected submission is only
     * logged, and this method returns normally.
     */
    public final void requestAuthToken(String authCode) {
        TokenRequestDispatcher tokenRequestDispatcher = this.authService;
        TokenRequestDispatcher.requireExecutor(tokenRequestDispatcher.executor);
        OAuthTokenRequest tokenRequest2 = new OAuthTokenRequest(new TokenRequest(authCode, RandomTokenHolder.INSTANCE.token, null, true), this);
        try {
            tokenRequestDispatcher.executor.submit(tokenRequest2);
        } catch (Exception e) {
            TokenRequestDispatcher.LOG.warn("postGetAuthToken " + e);
        }
    }
}
