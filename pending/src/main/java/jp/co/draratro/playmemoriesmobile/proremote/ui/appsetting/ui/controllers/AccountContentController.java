/*
 * Runs the account page of the app settings: it shows the signed-in state and subscription plan,
 * and it drives sign-in, sign-out, user-info and subscription-update requests. It picks one of two
 * bound layouts, standard or smartphone-landscape, and later updates go to that layout. Sign-out
 * and user-info take two steps: a private method records a PendingRequest and registers with
 * AccountManager, then onTokenReceived makes the matching AccountApi call with the received code.
 * The response callbacks hide the progress dialog, store data or show an error, and may call
 * refreshAccountState again. Dialog and refresh work goes through ThreadUtil.runOnUiThread, and
 * subclasses supply the dialog through getDialog.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.controllers;

import util.ConnectionChecker;
import util.UrlLauncher;

import logging.Logger;
import logging.LoggerFactory;

import threading.ThreadUtil;

import settings.ContentController;
import settings.GuideLink;
import settings.SubscriptionIntroView;

import analytics.Analytics;
import display.ScreenUtil;

import account.AccountListener;
import account.AccountManager;

import subscription.SubscriptionManager;

import appearance.Alphas;

import token.TokenStore;

import billing.SubscriptionCallback;
import unnamed.ErrorCode4;

import cloud.AccountApi;
import cloud.Urls;

import callback.Lifecycle;
import callback.Reloadable;
import callback.TokenCallback;

import response.AuthResponse;
import response.SignOutResponse;
import response.UserInfoResponse;

import store.AccountStore;

import tracking.ScreenId;
import tracking.SessionManager;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.AppDialog;

/**
 * Abstract only because getDialog is left to subclasses; the other interface methods are all
 * implemented here.
 */
public abstract class AccountContentController implements ContentController, Lifecycle, AccountListener, TokenCallback, Reloadable {
    private static final Logger logger = LoggerFactory.getLogger(AccountContentController.class);
    /**
     * Filled by the generated binding during ButterKnife.bind; this is the layout used on tablets
     * and on phones in portrait.
     */
    @BindView(R.id.account_layout)
    AccountLayout mAccountLayout;
    /**
     * Twin of mAccountLayout with its own button IDs; updateLayout keeps exactly one of the two
     * visible.
     */
    @BindView(R.id.account_layout_sp_landscape)
    AccountLayout mAccountLayoutSmartphoneLandscape;
    private final TokenStore tokenStore;
    private final AccountApi accountApi;
    private final String title;
    private final Context context;
    /**
     * Host that finds and attaches the subscription intro view in openSubscriptionGuide.
     */
    private final ContentHost.Host callback;
    private final Handler mainHandler;
    /**
     * Set only by updateLayout, so it is null until refreshAccountState first runs;
     * onGetUserInfoResponse and updateSubscriptionInfo use it.
     */
    private AccountLayout currentLayout;
    /**
     * Only its child count is read, to decide whether the intro view may be opened.
     */
    private final ViewFlipper viewFlipper;
    /**
     * Tells onTokenReceived which call to make; set by requestUserInfo and signOut.
     */
    private PendingRequest pendingRequest;


    public AccountContentController(Context context, ViewGroup root, ContentHost.Host callback, ViewFlipper viewFlipper) {
        this.title = root.getContext().getString(R.string.App_Setting_Title_Account);
        this.context = context;
        this.viewFlipper = viewFlipper;
        this.callback = callback;
        tokenStore = new TokenStore(context);
        accountApi = new AccountApi();
        mainHandler = new Handler(Looper.getMainLooper());
        // Must run before the setupSubscriptionGuide calls below, because they read the layout
        // fields this binding fills.
        ButterKnife.bind(this, root);
        setupSubscriptionGuide(context, mAccountLayout);
        setupSubscriptionGuide(context, mAccountLayoutSmartphoneLandscape);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onInsetsChanged(Insets insets) {
        // Both layouts get the bottom inset, so whichever one updateLayout shows clears the bottom
        // system area; the other three sides are set to zero.
        mAccountLayout.setPadding(0, 0, 0, insets.bottom);
        mAccountLayoutSmartphoneLandscape.setPadding(0, 0, 0, insets.bottom);
    }

    @OnClick({R.id.btn_signin, R.id.btn_signin_small_sp_landscape})
    public void onClickSignInButton() {
        // Offline sign-in shows a message and returns before any progress dialog appears.
        if (!ConnectionChecker.isConnected(context)) {
            showMessageAsync(R.string.SignInNoNetworkErrorMessage);
            return;
        }
        showProgressAsync();
        // The result comes back through onSignInResponse, which hides the progress dialog shown
        // just above.
        accountApi.signIn(this);
    }

    @OnClick({R.id.btn_signout, R.id.btn_signout_sp_landscape})
    public void onClickSignOutButton() {
        if (!ConnectionChecker.isConnected(context)) {
            showMessageAsync(R.string.SignInNoNetworkErrorMessage);
            return;
        }
        // signOut only records the request; the real call is made in onTokenReceived once a code
        // arrives.
        signOut();
    }

    @OnClick({R.id.btn_update, R.id.btn_update_sp_landscape})
    public void onClickUpdateButton() {
        logger.debug("[Subscription] AppSettingsContentAccountController onClickUpdateButton");
        // requestUpdate returns a code at once; progress is shown only for NO_ERROR, and any other
        // code just redraws the page.
        SubscriptionManager.ErrorCode res = SubscriptionManager.requestUpdate(context, true, false, new SubscriptionCallback() {
            @Override
            public void onSuccess(String token, Instant updateDate) {
                hideDialogOnUi();
                SubscriptionManager.Info info = SubscriptionManager.getInfo();
                // A null info skips the clear and the prompt; an invalid one clears the
                // subscription and asks the user to sign in, and the page is refreshed in either
                // case.
                if (info != null && !info.isValid()) {
                    SubscriptionManager.clear();
                    showSignInPromptAsync();
                }
                refreshAccountStateAsync();
            }

            @Override
            public void onError(ErrorCode4 error) {
                hideDialogOnUi();
                refreshAccountStateAsync();
            }
        });
        if (res == SubscriptionManager.ErrorCode.NO_ERROR) {
            showProgressAsync();
        } else {
            refreshAccountStateAsync();
        }
    }

    @OnClick({R.id.btn_my_page, R.id.btn_my_page_sp_landscape})
    public void onClickMyPageButton() {
        Uri uri = Uri.parse(Urls.MY_PAGE_URL);
        UrlLauncher.open(context, uri);
    }

    @OnClick({R.id.subscription_link, R.id.subscription_link_sp_landscape})
    public void onClickSubscriptionLinkText() {
        Uri uri = Uri.parse("https://www.camera-maker.example/ccmc");
        UrlLauncher.open(context, uri);
    }

    @OnClick({R.id.tv_unregister, R.id.tv_unregister_sp_landscape})
    public void onClickUnregisterText() {
        Uri uri = Uri.parse(Urls.UNREGISTER_URL);
        UrlLauncher.open(context, uri);
    }

    @Override
    public void onSignInResponse(AccountApi.Status status, AuthResponse response) {
        hideDialogOnUi();
        // A success status with a null response falls through to the unknown-error message.
        if (status == AccountApi.Status.SUCCEEDED && response != null) {
            if (!response.isInvalid()) {
                tokenStore.clear();
            } else {
                showServerErrorMessage();
            }
        } else if (status == AccountApi.Status.SERVER_ERROR) {
            showServerErrorMessage();
        } else if (status == AccountApi.Status.CONNECTION_ERROR) {
            showMessageAsync(R.string.SignInCloudApiErrorMessage);
        } else {
            showMessageAsync(R.string.SignInUnknownErrorMessage);
        }
    }

    @Override
    public void onSignOutResponse(AccountApi.Status status, SignOutResponse response) {
        hideDialogOnUi();
        // Only full success clears both the subscription and the account; an expired token resets
        // the session instead, and both cases redraw the page.
        if (status == AccountApi.Status.SUCCEEDED) {
            SubscriptionManager.clear();
            AccountManager.clearAccount();
            refreshAccountStateAsync();
        } else if (status == AccountApi.Status.TOKEN_EXPIRED) {
            logger.info("onSignOutResponse:[" + status.name() + "]Failed to sign out.");
            showMessageAsync(R.string.SignOutTokenExpiredErrorMessage);
            AccountManager.resetSession();
            refreshAccountStateAsync();
        } else if (status == AccountApi.Status.SERVER_ERROR) {
            logger.info("onSignOutResponse:[" + status.name() + "]Failed to sign out.");
            showServerErrorMessage();
        } else if (status == AccountApi.Status.CONNECTION_ERROR) {
            logger.info("onSignOutResponse:[" + status.name() + "]Failed to sign out.");
            showMessageAsync(R.string.SignInCloudApiErrorMessage);
        } else {
            logger.info("onSignOutResponse:[" + status.name() + "]Failed to sign out.");
            showMessageAsync(R.string.SignInUnknownErrorMessage);
        }
    }

    @Override
    public void onGetUserInfoResponse(AccountApi.Status status, UserInfoResponse response) {
        hideDialogOnUi();
        // On success the account ID and user name are stored and the shown ID is written straight
        // into the current layout, without another full refresh.
        if (status == AccountApi.Status.SUCCEEDED && response != null) {
            AccountStore.setSonyId(response.getSonyId());
            AccountStore.setUserName(response.getUserName());
            SessionManager.INSTANCE.clearSession();
            ThreadUtil.runOnUiThread(() -> currentLayout.getSonyIdText().setText(response.getSonyId()));
        } else if (status == AccountApi.Status.TOKEN_EXPIRED) {
            logger.info("onGetUserInfoResponse:[" + status.name() + "]Failed to get user info.");
            showMessageAsync(R.string.TokenExpiredErrorMessage);
            AccountManager.resetSession();
            refreshAccountStateAsync();
        } else {
            logger.info("onGetUserInfoResponse:[" + status.name() + "]Failed to get user info.");
        }
    }

    @Override
    public void refreshAccountState() {
        // The layout is drawn from stored state first; when signed in, a user-info request follows
        // and its reply updates the ID text.
        updateLayout();
        if (AccountManager.isSignedIn()) {
            requestUserInfo();
        }
    }

    @Override
    public void onAccountError(AccountManager.ErrorType errorType) {
        hideDialogOnUi();
        switch (errorType) {
            case SERVER_MAINTENANCE:
                showServerErrorMessage();
                break;
            case CONNECT_ERROR:
                showMessageAsync(R.string.SignInCloudApiErrorMessage);
                break;
            case OTHER_ERROR:
                showMessageAsync(R.string.SignInUnknownErrorMessage);
                break;
            // Any error type other than the three listed is handled like an expired token: a
            // message, a session reset, then a redraw.
            default:
                showMessageAsync(R.string.TokenExpiredErrorMessage);
                AccountManager.resetSession();
                refreshAccountStateAsync();
                break;
        }
    }

    @Override
    public void onTokenReceived(String authorizationCode) {
        // A null or empty code, or a null pendingRequest, makes no call.
        if (!TextUtils.isEmpty(authorizationCode)) {
            if (pendingRequest == PendingRequest.SIGN_OUT) {
                accountApi.signOut(authorizationCode, this);
            }
            if (pendingRequest == PendingRequest.GET_USER_INFO) {
                accountApi.fetchUserInfo(authorizationCode, this);
            }
        }
    }

    private void updateLayout() {
        // Smartphones in landscape use the dedicated landscape layout
        boolean isSmartphoneLandscape = false;
        // Tablets always use the standard layout; only a non-tablet in landscape switches. For
        // example, a phone rotated to landscape shows the landscape layout and hides the standard
        // one.
        if (!ScreenUtil.isTablet(context)) {
            int orientation = context.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isSmartphoneLandscape = true;
            }
        }
        if (isSmartphoneLandscape) {
            mAccountLayout.setVisibility(View.GONE);
            mAccountLayoutSmartphoneLandscape.setVisibility(View.VISIBLE);
        } else {
            mAccountLayout.setVisibility(View.VISIBLE);
            mAccountLayoutSmartphoneLandscape.setVisibility(View.GONE);
        }
        currentLayout = isSmartphoneLandscape ? mAccountLayoutSmartphoneLandscape : mAccountLayout;
        boolean isSignedIn = AccountManager.isSignedIn();
        boolean hasPlan = SubscriptionManager.hasPlan();
        boolean supportedSubscription = SubscriptionManager.isSubscriptionAvailable();
        TextView subscriptionLinkTextView = currentLayout.getSubscriptionLinkText();
        TextView sonyIdTextView = currentLayout.getSonyIdText();
        View unsupportedTextView = currentLayout.getUnsupportedText();
        // Underlines the subscription link and the unregister text so they read as links.
        subscriptionLinkTextView.getPaint().setUnderlineText(true);
        currentLayout.getUnregisterText().getPaint().setUnderlineText(true);
        // When signed out the ID text is blank and dimmed with the disabled alpha.
        sonyIdTextView.setText(isSignedIn ? AccountStore.getSonyId() : "");
        sonyIdTextView.setAlpha(isSignedIn ? Alphas.ENABLED : Alphas.DISABLED);
        if (supportedSubscription) {
            currentLayout.getSubscriptionInfoArea().setVisibility(View.VISIBLE);
            updateSubscriptionInfo(hasPlan);
        } else {
            currentLayout.getSubscriptionInfoArea().setVisibility(View.GONE);
        }
        // Signed out shows only sign-in; signed in shows sign-out and my page, plus update only
        // when subscriptions are available.
        currentLayout.getSignInButton().setVisibility(isSignedIn ? View.GONE : View.VISIBLE);
        currentLayout.getUpdateButton().setVisibility((supportedSubscription && isSignedIn) ? View.VISIBLE : View.GONE);
        currentLayout.getSignOutButton().setVisibility(isSignedIn ? View.VISIBLE : View.GONE);
        currentLayout.getMyPageButton().setVisibility(isSignedIn ? View.VISIBLE : View.GONE);
        currentLayout.getSubscriptionGuideText().setVisibility(supportedSubscription ? View.VISIBLE : View.GONE);
        subscriptionLinkTextView.setVisibility(supportedSubscription ? View.VISIBLE : View.GONE);
        unsupportedTextView.setVisibility(supportedSubscription ? View.GONE : View.VISIBLE);
        // The unregister text's visibility and the bottom margins live in the lower
        // ConstraintLayout's constraints, so they are set on a clone and written back by applyTo.
        ConstraintSet set = new ConstraintSet();
        ConstraintLayout lowerLayout = currentLayout.getLowerLayout();
        set.clone(lowerLayout);
        set.setVisibility(currentLayout.getUnregisterText().getId(), !isSignedIn ? View.GONE : View.VISIBLE);
        // The same margin goes under both the link and the unsupported text; it is one of two
        // dimensions depending on whether the user is signed in.
        int constraintMargin = context.getResources().getDimensionPixelSize(isSignedIn ? R.dimen.lang_margin_top_link_unregistered : R.dimen.lang_margin_top_link_signed_out);
        set.setMargin(subscriptionLinkTextView.getId(), ConstraintSet.BOTTOM, constraintMargin);
        set.setMargin(unsupportedTextView.getId(), ConstraintSet.BOTTOM, constraintMargin);
        set.applyTo(lowerLayout);
    }

    /**
     * Fills the plan, status and renewal date rows of the current layout; it must be called after
     * updateLayout has set currentLayout.
     */
    private void updateSubscriptionInfo(boolean hasPlan) {
        TextView subscriptionPlanHeaderTextView = currentLayout.getSubscriptionPlanText();
        TextView subscriptionRenewalDateHeaderTextView = currentLayout.getSubscriptionStatusText();
        TextView subscriptionRenewalDateTextView = currentLayout.getSubscriptionUpdateDataText();
        if (hasPlan) {
            // Any tier other than PREMIUM gets the standard labels, and any period other than
            // MONTHLY gets the yearly label, so there are four possible plan labels.
            if (SubscriptionManager.getInstance().getTier() == SubscriptionManager.Tier.PREMIUM) {
                subscriptionPlanHeaderTextView.setText(SubscriptionManager.getInstance().getPeriod() == SubscriptionManager.Period.MONTHLY ? R.string.subscription_plan_pro_monthly
                        : R.string.subscription_plan_pro_yearly);
            } else {
                subscriptionPlanHeaderTextView.setText(SubscriptionManager.getInstance().getPeriod() == SubscriptionManager.Period.MONTHLY ? R.string.subscription_plan_standard_monthly
                        : R.string.subscription_plan_standard_yearly);
            }
            subscriptionRenewalDateHeaderTextView.setText(R.string.subscription_plan_active);
            Instant updateDate = SubscriptionManager.getUpdateDate();
            // Stays "-" when no update date exists or formatting fails; otherwise it is the date
            // in the device time zone as year/month/day with zero-padded month and day.
            String date = "-";
            if (updateDate != null) {
                try {
                    date = DateTimeFormatter.ofPattern("yyyy/MM/dd").format(LocalDateTime.ofInstant(updateDate, ZoneId.systemDefault()));
                } catch (DateTimeException e) {
                    logger.error(e.getMessage(), e);
                }
            }
            subscriptionRenewalDateTextView.setText(context.getString(R.string.subscription_plan_status_renewal_date) + " : " + date);
        } else {
            // With no plan, the status row and the renewal date both show "-".
            subscriptionPlanHeaderTextView.setText(R.string.subscription_plan_not_active);
            subscriptionRenewalDateHeaderTextView.setText("-");
            subscriptionRenewalDateTextView.setText(context.getString(R.string.subscription_plan_status_renewal_date) + " : " + "-");
        }
    }

    private void setupSubscriptionGuide(Context context, AccountLayout layout) {
        // Each layout gets its own GuideLink wrapper, and both open the same intro view.
        View.OnClickListener listener = v -> openSubscriptionGuide(v);
        GuideLink subscriptionGuide = new GuideLink(context,
                layout.getSubscriptionGuide());
        subscriptionGuide.setLabel(context.getString(R.string.App_Setting_Subscription_GuideLink));
        subscriptionGuide.setListener(listener);
    }

    private void openSubscriptionGuide(View v) {
        // Returns early when the flipper already holds more than two children, so the intro view
        // is not stacked again.
        if (viewFlipper.getChildCount() > 2) {
            return;
        }

        View root;
        root = callback.findView(R.layout.layout_intro_subscription);
        SubscriptionIntroView controller = new SubscriptionIntroView((ViewGroup) root);
        callback.attachView(root, controller);

        // The analytics screen is logged only when the intro view is really attached.
        Analytics analytics = new Analytics();
        analytics.logScreen(ScreenId.IntroduceSubscription);
    }

    private void requestUserInfo() {
        // The request kind is stored before registering with AccountManager, because
        // onTokenReceived reads it to choose the API call.
        pendingRequest = PendingRequest.GET_USER_INFO;
        showProgressAsync();
        AccountManager.addListener(this);
    }

    private void signOut() {
        // Same pattern as requestUserInfo, but it leads to AccountApi.signOut.
        pendingRequest = PendingRequest.SIGN_OUT;
        showProgressAsync();
        AccountManager.addListener(this);
    }

    private void showProgressAsync() {
        // Safe to call from a callback thread; the dialog itself is touched only on the UI thread.
        ThreadUtil.runOnUiThread(this::showProgress);
    }

    private void hideDialogOnUi() {
        ThreadUtil.runOnUiThread(this::dismissProgress);
    }

    private void dismissProgress() {
        // When getDialog returns null there is nothing to dismiss, and this does nothing.
        AppDialog dialog = getDialog();
        if (dialog != null) {
            dialog.progressDialog().dismiss();
        }
    }

    private void showServerErrorMessage() {
        showMessageAsync(R.string.SignInServerErrorMessage);
    }

    private void showMessageAsync(int messageId) {
        ThreadUtil.runOnUiThread(() -> showDialogMessage(messageId));
    }

    private void showDialogMessage(int messageId) {
        AppDialog dialog = getDialog();
        if (dialog != null) {
            // reset() comes before setMessage, and nothing is shown when there is no dialog.
            dialog.messageDialog().reset().setMessage(messageId).build().show();
        }
    }

    private void showProgress() {
        AppDialog dialog = getDialog();
        if (dialog != null) {
            dialog.progressDialog().show();
        }
    }

    private void showSignInPromptAsync() {
        ThreadUtil.runOnUiThread(this::showSignInPrompt);
    }
    
    /**
     * Shown after an update finds invalid subscription info, before the page is refreshed.
     */
    private void showSignInPrompt() {
        AppDialog dialog = getDialog();
        if (dialog != null) {
            dialog.messageDialog().reset().setMessage(R.string.sign_in_subscription_expired_error_message).build().show();
        }
    }

    private void refreshAccountStateAsync() {
        // Used by the callbacks so layout changes always run on the UI thread.
        ThreadUtil.runOnUiThread(this::refreshAccountState);
    }

    /**
     * May return null; every dialog helper in this class checks for that and skips the dialog.
     */
    protected abstract AppDialog getDialog();

    // Request to issue once an access token has been received
    private enum PendingRequest {
        SIGN_OUT,
        GET_USER_INFO,
    }
}
