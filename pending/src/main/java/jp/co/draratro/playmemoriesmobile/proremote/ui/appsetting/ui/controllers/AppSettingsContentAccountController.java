/*
 * Drives the account section of the app settings screen. It picks one of two bound account layouts
 * by device type and orientation, fills it from sign-in and subscription state, and reacts to
 * button clicks. Sign-out and user-info fetches share one flow: they set pendingAction, show a
 * progress dialog and call AccountService.connect; onTokenReceived then routes the token to the
 * matching AccountApi call, whose response callback hides the dialog and updates stores and UI.
 * Dialog and refresh work from callbacks is posted through ThreadUtils.runOnUiThread. Dialogs
 * appear only when the subclass's getDialogFragment returns a non-null host.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.controllers;

import utils.IntentUtils;

import utils.NetworkUtils;

import session.AccountSession;

import settings.SettingsContentController;

import threading.ThreadUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import preferences.AppPreferences;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import account.AccountCallback;
import account.AccountService;

import subscription.SubscriptionManager;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AppSettingsAccountLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.DialogHost;

import purchase.SubscriptionCallback;
import unnamed.ErrorCode4;

import api.AccountApi;
import api.ServiceUrls;

import listener.SignInListener;
import listener.SignOutListener;
import listener.UserInfoListener;

import response.SignInResponse;
import response.SignOutResponse;
import response.UserInfoResponse;

import store.AccountStore;

import device.DeviceUtils;

import display.ViewAlpha;

import logging.AppLogger;
import logging.AppLoggerFactory;

/**
 * Account Controller.
 */
public abstract class AppSettingsContentAccountController implements SettingsContentController, SignInListener, AccountCallback, SignOutListener, UserInfoListener {
    private static final AppLogger logger = AppLoggerFactory.getLogger(AppSettingsContentAccountController.class);

    private final String title;
    private final Context context;
    private final AccountSession accountSession;
    private final AccountApi accountApi;
    private final Handler mainHandler;

    /**
     * One of these two bound layouts is visible at a time; updateLayout chooses which and stores
     * it in layout.
     */
    @BindView(R.id.account_layout)
    /* package */ AppSettingsAccountLayout mAccountLayout;
    @BindView(R.id.account_layout_smartphone_land)
    /* package */ AppSettingsAccountLayout mAccountLayoutSmartphoneLandscape;

    /**
     * Supplied by the subclass; every dialog helper below checks it for null and then shows
     * nothing.
     */
    protected abstract DialogHost getDialogFragment();

    private enum PendingAction {
        GET_USER_INFO,
        SIGN_OUT
    }

    /**
     * Set just before each AccountService.connect so onTokenReceived knows which request to send;
     * while it is still null, a received token sends nothing.
     */
    private PendingAction pendingAction;
    /**
     * The layout chosen by the last updateLayout and null before it. updateSubscriptionInfo and
     * the user-info success path read it, so updateLayout must have run first, as refresh ensures.
     */
    private AppSettingsAccountLayout layout;

    /**
     * @param context context
     * @param container container
     */
    public AppSettingsContentAccountController(Context context, ViewGroup container) {
        // The title comes from the container's context, not the context argument.
        title = container.getContext().getString(R.string.account_settings_title);

        this.context = context;
        accountSession = new AccountSession(context);
        accountApi = new AccountApi();
        mainHandler = new Handler(Looper.getMainLooper());
        // Fills the @BindView fields and wires the click handlers from container; the layout
        // fields stay null until this runs.
        ButterKnife.bind(this, container);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    public void updateLayout() {
        // Landscape is only considered on smartphones, so a tablet always uses mAccountLayout. A
        // phone rotated to landscape shows the smartphone-landscape layout and hides the other.
        boolean isTablet = DeviceUtils.isTablet(context);
        boolean isSmartphone = !isTablet;

        boolean isLandscape;
        if (isSmartphone) {
            isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            isLandscape = false;
        }
        if (isLandscape) {
            mAccountLayout.setVisibility(View.GONE);
            mAccountLayoutSmartphoneLandscape.setVisibility(View.VISIBLE);
        } else {
            mAccountLayout.setVisibility(View.VISIBLE);
            mAccountLayoutSmartphoneLandscape.setVisibility(View.GONE);
        }
        layout = isLandscape ? mAccountLayoutSmartphoneLandscape : mAccountLayout;

        // These three flags drive every visibility below; isEnabled means subscriptions are
        // supported on this device.
        boolean isSignedIn = AccountService.isSignedIn();
        boolean isSubscriber = SubscriptionManager.isSubscribed();
        boolean isEnabled = SubscriptionManager.isSubscriptionSupported();

        TextView subscriptionLinkText = layout.getSubscriptionLinkText();
        TextView sonyIdText = layout.getSonyIdText();
        View unsupportedText = layout.getUnsupportedText();

        subscriptionLinkText.getPaint().setUnderlineText(true);
        layout.getUnregisterText().getPaint().setUnderlineText(true);

        // When signed out, the account id text is empty and dimmed.
        sonyIdText.setText(isSignedIn ? AccountStore.getAccountId() : "");
        sonyIdText.setAlpha(isSignedIn ? ViewAlpha.ENABLED : ViewAlpha.DISABLED);
        layout.getSubscriptionInfoArea().setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        // Plan details are filled only when subscriptions are supported; otherwise their area is
        // hidden anyway.
        if (isEnabled) {
            updateSubscriptionInfo(isSubscriber);
        }

        // Sign-in shows only when signed out, and update only when signed in with subscriptions
        // supported. For example, signed in on an unsupported device shows sign-out and my page
        // but hides update.
        layout.getSignInButton().setVisibility(isSignedIn ? View.GONE : View.VISIBLE);
        layout.getUpdateButton().setVisibility(isSignedIn && isEnabled ? View.VISIBLE : View.GONE);
        layout.getSignOutButton().setVisibility(isSignedIn ? View.VISIBLE : View.GONE);
        layout.getMyPageButton().setVisibility(isSignedIn ? View.VISIBLE : View.GONE);

        layout.getSubscriptionGuideText().setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        subscriptionLinkText.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        unsupportedText.setVisibility(isEnabled ? View.GONE : View.VISIBLE);

        // Constraints are copied from the lower layout, changed for the unregister, link and
        // unsupported texts with values picked by isSignedIn, then applied back to the same
        // layout.
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout constraintLayout = layout.getLowerLayout();
        constraintSet.r(constraintLayout);
        constraintSet.i0(layout.getUnregisterText().getId(), isSignedIn ? View.VISIBLE : View.GONE);
        constraintSet.e0(subscriptionLinkText.getId(), 4, context.getResources().getDimensionPixelSize(isSignedIn ? 2131165282 : 2131165273));
        constraintSet.e0(unsupportedText.getId(), 4, context.getResources().getDimensionPixelSize(isSignedIn ? 2131165282 : 2131165273));
        constraintSet.i(constraintLayout);
    }

    /**
     * A subscriber sees a plan label picked from plan and period: PREMIUM or otherwise standard,
     * MONTHLY or otherwise yearly. A non-subscriber sees the free plan with dashes.
     */
    private void updateSubscriptionInfo(boolean isSubscriber) {
        TextView planText = layout.getSubscriptionPlanText();
        TextView statusText = layout.getSubscriptionStatusText();
        TextView updateDateText = layout.getSubscriptionUpdateDataText();
        if (isSubscriber) {
            if (SubscriptionManager.getSubscription().getPlan() == SubscriptionManager.Plan.PREMIUM) {
                planText.setText((SubscriptionManager.getSubscription().getPeriod() == SubscriptionManager.Period.MONTHLY) ? R.string.plan_premium_monthly : R.string.plan_premium_yearly);
            } else {
                planText.setText((SubscriptionManager.getSubscription().getPeriod() == SubscriptionManager.Period.MONTHLY) ? R.string.plan_standard_monthly : R.string.plan_standard_yearly);
            }
            statusText.setText(R.string.subscription_status_active);
            Instant updateDate = SubscriptionManager.getLastUpdateTime();
            // The "-" stays when there is no update time or formatting fails. Otherwise the time
            // is shown as yyyy/MM/dd in the device's time zone.
            String updateDateStr = "-";
            if (updateDate != null) {
                try {
                    updateDateStr = DateTimeFormatter.ofPattern("yyyy/MM/dd").format(LocalDateTime.ofInstant(updateDate, ZoneId.systemDefault()));
                } catch (DateTimeException e) {
                    logger.error(e.getMessage(), e);
                }
            }
            updateDateText.setText(context.getString(R.string.subscription_update_date) + " : " + updateDateStr);
        } else {
            // no subscription
            planText.setText(R.string.plan_free);
            statusText.setText("-");
            updateDateText.setText(context.getString(R.string.subscription_update_date) + " : -");
        }
    }

    /**
     * Click event for update subscription button
     */
    @OnClick({
            R.id.updateButton,
            R.id.updateButton_alt
    })
    public void onClickUpdateButton() {
        logger.info("[Subscription] AppSettingsContentAccountController onClickUpdateButton");
        // Both outcomes hide the progress dialog and refresh. After an update, info that is
        // present but invalid is cleared first and a notice dialog is shown.
        SubscriptionCallback callback = new SubscriptionCallback() {
            @Override
            public void onUpdated(String purchaseState, Instant expirationTime) {
                hideProgressDialogOnUiThread();
                SubscriptionManager.Info info = SubscriptionManager.getInfo();
                if (info != null && !info.isValid()) {
                    // delete subscription info for invalid result
                    SubscriptionManager.clearSubscription();
                    showDefaultDialogOnUiThread();
                }
                refreshOnUiThread();
            }

            @Override
            public void onUpdateFailed(ErrorCode4 error) {
                hideProgressDialogOnUiThread();
                refreshOnUiThread();
            }
        };
        // The progress dialog is shown only when the update started with NO_ERROR; otherwise the
        // screen refreshes right away without one.
        if (SubscriptionManager.startUpdate(context, true, false, callback) == SubscriptionManager.UpdateResult.NO_ERROR) {
            showProgressDialogOnUiThread();
        } else {
            refreshOnUiThread();
        }
    }

    /**
     * Click event for sign in button
     */
    @OnClick({
            R.id.signInButton,
            R.id.signInButton_alt
    })
    public void onClickSignInButton() {
        // The network is checked before any progress dialog is shown, so going offline only
        // produces an error message.
        if (!NetworkUtils.isConnected(context)) {
            showErrorDialog(R.string.error_no_network);
            return;
        }
        showProgressDialogOnUiThread();
        // The result comes back through onSignInResponse, which hides the progress dialog.
        accountApi.signIn(this);
    }

    /**
     * Click event for sign out button
     */
    @OnClick({
            R.id.signOutButton,
            R.id.signOutButton_alt
    })
    public void onClickSignOutButton() {
        if (!NetworkUtils.isConnected(context)) {
            showErrorDialog(R.string.error_no_network);
            return;
        }
        // Reached only with a network connection; the token flow continues in onTokenReceived.
        signOut();
    }

    /**
     * Click event for my page button
     */
    @OnClick({
            R.id.myPageButton,
            R.id.myPageButton_alt
    })
    public void onClickMyPageButton() {
        Uri uri = Uri.parse(ServiceUrls.MY_PAGE_URL);
        IntentUtils.openUri(context, uri);
    }

    /**
     * Click event for subscription link text
     */
    @OnClick({
            R.id.subscriptionLinkText,
            R.id.subscriptionLinkText_alt
    })
    public void onClickSubscriptionLinkText() {
        Uri uri = Uri.parse("https://www.vendor.example/ccmc");
        IntentUtils.openUri(context, uri);
    }

    /**
     * Click event for unregister link text
     */
    @OnClick({
            R.id.unregisterText,
            R.id.unregisterText_alt
    })
    public void onClickUnregisterText() {
        Uri uri = Uri.parse(ServiceUrls.UNREGISTER_URL);
        IntentUtils.openUri(context, uri);
    }

    /**
     * pendingAction must be set before connect, because the token callback reads it to choose the
     * sign-out request.
     */
    private void signOut() {
        pendingAction = PendingAction.SIGN_OUT;
        showProgressDialogOnUiThread();
        AccountService.connect(this);
    }

    private void refreshOnUiThread() {
        final Runnable runnable = this::refresh;
        ThreadUtils.runOnUiThread(runnable);
    }

    private void showDefaultDialog() {
        DialogHost dialog = getDialogFragment();
        if (dialog != null) {
            dialog.getDialogBuilder().newBuilder()
                    .setMessage(R.string.account_default_dialog_message)
                    .build()
                    .show();
        }
    }

    private void showDefaultDialogOnUiThread() {
        final Runnable runnable = this::showDefaultDialog;
        ThreadUtils.runOnUiThread(runnable);
    }

    @Override
    public void refresh() {
        updateLayout();

        if (!AccountService.isSignedIn()) {
            return;
        }

        fetchUserInfo();
    }

    @Override
    public void release() {
        // do nothing
    }

    @Override
    public void onError(AccountService.ErrorCode code) {
        hideProgressDialogOnUiThread();
        switch (code) {
            case SERVER_MAINTENANCE:
                showServerErrorDialog();
                break;
            case CONNECT_ERROR:
                showErrorDialog(R.string.error_connect);
                break;
            case OTHER_ERROR:
                showErrorDialog(R.string.error_other);
                break;
            default:
                showErrorDialog(R.string.error_session_expired);
                AccountService.reset();
                refreshOnUiThread();
                break;
        }
    }

    @Override
    public void onSignInResponse(AccountApi.Result result, SignInResponse response) {
        hideProgressDialogOnUiThread();
        if (result == AccountApi.Result.SUCCEEDED && response != null) {
            if (response.isSuccess()) {
                accountSession.completeSignIn();
            } else {
                showServerErrorDialog();
            }

            return;
        }

        if (result == AccountApi.Result.SERVER_ERROR) {
            showServerErrorDialog();
        } else if (result == AccountApi.Result.CONNECTION_ERROR) {
            showErrorDialog(R.string.error_connect);
        } else {
            showErrorDialog(R.string.error_other);
        }
    }

    @Override
    public void onTokenReceived(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        // pendingAction is not cleared here, so later tokens repeat the same action until signOut
        // or fetchUserInfo sets it again.
        if (pendingAction == AppSettingsContentAccountController.PendingAction.SIGN_OUT) {
            accountApi.signOut(token, this);
        }

        if (pendingAction == AppSettingsContentAccountController.PendingAction.GET_USER_INFO) {
            accountApi.getUserInfo(token, this);
        }
    }

    @Override
    public void onShow() {
        // do nothing
    }

    @Override
    public void onHide() {
        // do nothing
    }

    @Override
    public void applyInsets(Insets windowInsetsCompat) {
        int bottomInset = windowInsetsCompat.d;
        mAccountLayout.setPadding(0, 0, 0, bottomInset);
        mAccountLayoutSmartphoneLandscape.setPadding(0, 0, 0, bottomInset);
    }

    @Override
    public void onSignOutResponse(AccountApi.Result result, SignOutResponse response) {
        hideProgressDialogOnUiThread();
        // Subscription data is cleared before the account, so the refresh shows the signed-out
        // state without stale plan details.
        if (result == AccountApi.Result.SUCCEEDED) {
            // clear subscription info immediately
            SubscriptionManager.clearSubscription();
            AccountService.clearAccount();

            refreshOnUiThread();
        } else if (result == AccountApi.Result.TOKEN_EXPIRED) {
            logger.warn("onSignOutResponse:[" + result.name() + "]Failed to sign out.");
            showErrorDialog(R.string.error_sign_out_expired);
            // force reset
            AccountService.reset();
            refreshOnUiThread();
        } else if (result == AccountApi.Result.SERVER_ERROR) {
            logger.warn("onSignOutResponse:[" + result.name() + "]Failed to sign out.");
            showServerErrorDialog();
        } else if (result == AccountApi.Result.CONNECTION_ERROR) {
            logger.warn("onSignOutResponse:[" + result.name() + "]Failed to sign out.");
            showErrorDialog(R.string.error_connect);
        } else {
            logger.warn("onSignOutResponse:[" + result.name() + "]Failed to sign out.");
            showErrorDialog(R.string.error_other);
        }
    }

    /**
     * Same token flow as signOut, ending in onGetUserInfoResponse.
     */
    private void fetchUserInfo() {
        pendingAction = PendingAction.GET_USER_INFO;
        showProgressDialogOnUiThread();
        AccountService.connect(this);
    }

    @Override
    public void onGetUserInfoResponse(AccountApi.Result result, UserInfoResponse response) {
        hideProgressDialogOnUiThread();
        // On success only the account id text is updated, not the whole screen. Calling refresh
        // here would start another fetch, since refresh fetches whenever the user is signed in.
        if (result == AccountApi.Result.SUCCEEDED && response != null) {
            // succeeded
            AccountStore.setAccountId(response.getAccountId());
            AccountStore.setNickname(response.getNickname());
            AppPreferences.INSTANCE.clearCache();
            ThreadUtils.runOnUiThread(() -> layout.getSonyIdText().setText(response.getAccountId()));

        } else if (result == AccountApi.Result.TOKEN_EXPIRED) {
            logger.warn("onGetUserInfoResponse:[" + result.name() + "]Failed to get user info.");
            showErrorDialog(R.string.error_session_expired);
            // force reset
            AccountService.reset();
            refreshOnUiThread();
        } else {
            // failed
            logger.warn("onGetUserInfoResponse:[" + result.name() + "]Failed to get user info.");
        }
    }

    private void showDialog(int resId) {
        DialogHost dialog = getDialogFragment();
        if (dialog != null) {
            dialog.getDialogBuilder().newBuilder()
                    .setMessage(resId)
                    .build()
                    .show();
        }
    }

    /**
     * Posts to the UI thread, so response callbacks can call it from any thread.
     */
    private void showErrorDialog(int resId) {
        final Runnable runnable = () -> showDialog(resId);
        ThreadUtils.runOnUiThread(runnable);
    }

    private void showServerErrorDialog() {
        showErrorDialog(R.string.error_server_maintenance);
    }

    /**
     * Shows and cancels the dialog host's progress controller; the OnUiThread wrappers below are
     * what the flows call.
     */
    private void showProgressDialog() {
        DialogHost dialog = getDialogFragment();
        if (dialog != null) {
            dialog.getDialogController().show();
        }
    }

    private void hideProgressDialog() {
        DialogHost dialog = getDialogFragment();
        if (dialog != null) {
            dialog.getDialogController().cancel();
        }
    }

    private void showProgressDialogOnUiThread() {
        final Runnable runnable = this::showProgressDialog;
        ThreadUtils.runOnUiThread(runnable);
    }

    private void hideProgressDialogOnUiThread() {
        final Runnable runnable = this::hideProgressDialog;
        ThreadUtils.runOnUiThread(runnable);
    }
}
