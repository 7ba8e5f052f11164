/*
 * Runs an account settings page that shows sign-in and subscription state and handles sign-in,
 * update and catalog clicks. onShow calls updateLayout, which picks the visible layout into
 * currentLayout. When signed in, onShow then sets requestType to 1 and asks AccessTokenUtil for a
 * token. onStatus uses that token to fetch user info or, for requestType 2, to submit a revoke
 * request. Results return through onError, onResult and onSubscriptionResult. UI work and messages
 * are posted to the main thread as small runnables targeting this controller, so callbacks may
 * arrive on any thread.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;

import java.lang.invoke.VarHandle;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountSmartphoneLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountStandardLayout;

public final class AccountController implements PageLifecycle, MessageListener, ErrorListener, ServiceAvailabilityCallback {
    public static final Logger2 logger = LoggerFactory.getLogger(AccountController.class.getName());
    public String title;
    public Context context;
    public ViewFlipper viewFlipper;
    public ListenerAdapter navigator;
    public MonitorHostAdapter dialogHelper;
    public TokenRequestDispatcher authService;
    public AccountStandardLayout standardLayout;
    public AccountSmartphoneLandscapeLayout smartphoneLandscapeLayout;
    public AccountLayout currentLayout;
    // 1: fetching user info, 2: signing out
    public int requestType;
    public SheetCardView dataHelper;

    // Masks the middle digits of an 11-character account id in the China region.
    public static String maskAccountId(String accountId) {
        // Example: in China the 11-character id ABCDEFGHIJK becomes ABC****HIJK, keeping 3 leading
        // and 4 trailing characters. Null ids, other lengths and other regions pass through
        // unchanged.
        return (!RegionUtils.isChina() || accountId == null || accountId.length() != 11) ? accountId : accountId.substring(0, 3) + "****" + accountId.substring(7);
    }

    /**
     * Receives the user-info response requested by onStatus. On success it stores the region's
     * account name and the user id, refreshes LogPolicy and shows the name, masked in China, in
     * the current layout.
     */
    @Override
    public final void onError(ResultCode resultCode, ErrorDetails errorDetails) {
        postOnMainThread();
        if (resultCode != ResultCode.SUCCEEDED || errorDetails == null) {
            ResultCode tokenExpired = ResultCode.TOKEN_EXPIRED;
            Logger3 logger3 = logger;
            // Only TOKEN_EXPIRED marks the auth error, clears the stored access and refresh tokens
            // plus the saved access token and its TTL, and posts a refresh. Every other failure,
            // including SUCCEEDED with null details, is only logged.
            if (resultCode == tokenExpired) {
                logger3.warn("onGetUserInfoResponse:[" + resultCode.name() + "]Failed to get user info.");
                showErrorMessage(R.string.on_error);
                Logger3 accessTokenLog = AccessTokenUtil.LOG;
                accessTokenLog.debug("handleUseAccessTokenAuthError");
                AuthTokenStore.setTokenUpdateAuthError(true);
                accessTokenLog.debug("clearAccessToken");
                TokenStore.setAccessToken("");
                TokenStore.setRefreshToken("");
                TokenStore.save();
                PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN, "");
                PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN_TTL, "");
                postRefresh();
                return;
            }
            logger3.warn("onGetUserInfoResponse:[" + resultCode.name() + "]Failed to get user info.");
            return;
        }
        String accountName = errorDetails.accountName;
        String cnAccountName = errorDetails.cnAccountName;
        if (RegionUtils.isChina()) {
            TokenStore.setUserAccount(cnAccountName);
        } else {
            TokenStore.setUserAccount(accountName);
        }
        TokenStore.setUserId(errorDetails.userId);
        LogPolicy logPolicy = LogPolicy.INSTANCE;
        LogPolicy.refresh();
        if (RegionUtils.isChina()) {
            // Writes through currentLayout, which updateLayout sets, so this relies on onShow
            // having run updateLayout first.
            this.currentLayout.getSonyIdText().setText(maskAccountId(cnAccountName));
        } else {
            this.currentLayout.getSonyIdText().setText(accountName);
        }
    }

    /**
     * Maps the error type by ordinal. Ordinal 0 shows error_message, 1 shows on_result and 2 shows
     * on_subscription_result. Any later constant clears tokens like the TOKEN_EXPIRED path in
     * onError and posts a refresh. Reordering ErrorType2's constants changes this mapping.
     */
    @Override
    public final void onResult(ErrorType2 errorType2) {
        postOnMainThread();
        int ordinal = errorType2.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    showErrorMessage(R.string.on_error);
                    Logger3 accessTokenLog = AccessTokenUtil.LOG;
                    accessTokenLog.debug("handleUseAccessTokenAuthError");
                    AuthTokenStore.setTokenUpdateAuthError(true);
                    accessTokenLog.debug("clearAccessToken");
                    TokenStore.setAccessToken("");
                    TokenStore.setRefreshToken("");
                    TokenStore.save();
                    PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN, "");
                    PreferenceStore.put(PreferenceKey.SEEDS_ACCESS_TOKEN_TTL, "");
                    postRefresh();
                    return;
                }
                showErrorMessage(R.string.on_subscription_result);
                return;
            }
            showErrorMessage(R.string.on_result);
        } else {
            showErrorMessage(R.string.error_message);
        }
    }

    /**
     * Answer to the availability check started in onClickSignIn. The login page opens only on
     * SUCCEEDED with an available service. An unavailable service or SERVER_ERROR shows
     * error_message, CONNECTION_ERROR shows on_result, and anything else shows
     * on_subscription_result.
     */
    @Override
    public final void onSubscriptionResult(ResultCode resultCode, ServiceAvailability availability) {
        postOnMainThread();
        if (resultCode == ResultCode.SUCCEEDED && availability != null) {
            if (availability.available) {
                this.dialogHelper.launchLoginPage();
            } else {
                showErrorMessage(R.string.error_message);
            }
        } else if (resultCode == ResultCode.SERVER_ERROR) {
            showErrorMessage(R.string.error_message);
        } else if (resultCode == ResultCode.CONNECTION_ERROR) {
            showErrorMessage(R.string.on_result);
        } else {
            showErrorMessage(R.string.on_subscription_result);
        }
    }

    /**
     * Posts the tag-0 ActionRunnable2. The store-store fence keeps the write to target ordered
     * before the runnable is handed to the main thread. The same pattern recurs in every poster
     * below.
     */
    public final void postOnMainThread() {
        ActionRunnable2 actionRunnable2 = new ActionRunnable2(0);
        actionRunnable2.target = this;
        VarHandle.storeStoreFence();
        ThreadUtil.runOnMainThread(actionRunnable2);
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void onAuthCancelled() {
    }

    /**
     * Applies only the bottom inset, as bottom padding, to both layouts, so either one is right
     * when updateLayout swaps them. Top, left and right padding are reset to 0.
     */
    @Override
    public final void onApplyInsets(Insets insets2) {
        int bottom = insets2.bottom;
        this.standardLayout.setPadding(0, 0, 0, bottom);
        this.smartphoneLandscapeLayout.setPadding(0, 0, 0, bottom);
    }

    /**
     * Without an active network only a message is shown. China opens the login page directly.
     * Elsewhere a UI update is posted and service availability is checked first, continuing in
     * onSubscriptionResult.
     */
    public final void onClickSignIn() {
        if (!NetworkUtils.hasActiveNetwork(this.context)) {
            showErrorMessage(R.string.on_click_sign_in);
        } else if (RegionUtils.isChina()) {
            this.dialogHelper.launchLoginPage();
        } else {
            postUpdateUi();
            this.authService.checkServiceAvailability(this);
        }
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    /**
     * China opens a fixed catalog page, and other regions open a URI from MediaUtils.buildCidUri.
     * After the launch, a clicked event with target JumpCatalogPage and value Account is sent.
     */
    public final void onClickCatalog() {
        Uri uri;
        if (RegionUtils.isChina()) {
            uri = Uri.parse("https://catalog.example/catalog/zh-hans-cn/monitorcontrol/index.html");
        } else {
            uri = MediaUtils.buildCidUri("app-mandc-account-20260723");
        }
        UriLauncher.openUri(this.context, uri);
        ButtonClickedEvent buttonClickedEvent = new ButtonClickedEvent();
        ActionType actionType = ActionType.Clicked;
        AnalyticsTarget analyticsTarget = AnalyticsTarget.JumpCatalogPage;
        ActionSource actionSource = ActionSource.Connect;
        buttonClickedEvent.sendWithValue(actionType, analyticsTarget, "Account");
    }

    /**
     * Starts a subscription refresh with a tag-2 ActivityHolder2 as callback. NO_ERROR only posts
     * a UI update here; any other immediate result posts the tag-2 ActionRunnable2 instead.
     */
    public final void onClickUpdate() {
        logger.debug("[Subscription] AppSettingsContentAccountController onClickUpdateButton");
        ActivityHolder2 actionDispatcher2 = new ActivityHolder2(2);
        actionDispatcher2.target = this;
        VarHandle.storeStoreFence();
        if (SubscriptionUtil.updateSubscriptionInfo(true, false, actionDispatcher2) == SubscriptionResult.NO_ERROR) {
            postUpdateUi();
            return;
        }
        ActionRunnable2 actionRunnable2 = new ActionRunnable2(2);
        actionRunnable2.target = this;
        VarHandle.storeStoreFence();
        ThreadUtil.runOnMainThread(actionRunnable2);
    }

    public final void postRefresh() {
        logger.debug("postRefresh");
        ActionRunnable2 actionRunnable2 = new ActionRunnable2(1);
        actionRunnable2.target = this;
        VarHandle.storeStoreFence();
        ThreadUtil.runOnMainThread(actionRunnable2);
    }

    /**
     * A null or empty token ends here with no request. requestType picks the follow-up: 2 submits
     * a revoke request, and 1 fetches user info, whose answer lands in onError.
     */
    @Override
    public final void onStatus(String accessToken) {
        TokenRequestDispatcher tokenRequestDispatcher = this.authService;
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        if (this.requestType == 2) {
            TokenRequestDispatcher.requireExecutor(tokenRequestDispatcher.executor);
            // In China the revoke request gets a null token and false for the following flag;
            // elsewhere it gets the token and true. A rejected submission is only logged.
            RevokeTokenRequest revokeTokenRequest = new RevokeTokenRequest(RegionUtils.isChina() ? null : accessToken, null, this, !RegionUtils.isChina(), false);
            try {
                tokenRequestDispatcher.executor.submit(revokeTokenRequest);
            } catch (Exception e) {
                TokenRequestDispatcher.LOG.warn("signOut " + e);
            }
        }
        if (this.requestType == 1) {
            // In China the stored SEEDS access token replaces the one passed in; a missing entry
            // yields the empty default.
            if (RegionUtils.isChina()) {
                Logger logger3 = AuthTokenStore.log;
                accessToken = PreferenceStore.instance.get(PreferenceKey.SEEDS_ACCESS_TOKEN, "").toString();
            }
            tokenRequestDispatcher.fetchUserInfo(accessToken, this);
        }
    }

    /**
     * Tag-4 runnable, posted before asynchronous work starts: the availability check, the
     * user-info fetch and the subscription update.
     */
    public final void postUpdateUi() {
        ActionRunnable2 actionRunnable2 = new ActionRunnable2(4);
        actionRunnable2.target = this;
        VarHandle.storeStoreFence();
        ThreadUtil.runOnMainThread(actionRunnable2);
    }

    @Override
    public final void onShow() {
        updateLayout();
        if (AccessTokenUtil.isSignedIn()) {
            logger.debug("updateUserInfo");
            this.requestType = 1;
            postUpdateUi();
            AccessTokenUtil.getAccessToken(this);
        }
    }

    /**
     * Rebuilds the page from stored state, so it can run repeatedly. It chooses the layout, then
     * sets account text, subscription text, button visibility and constraints from three flags:
     * signed in, subscribed and supported country.
     */
    public final void updateLayout() {
        String userAccount;
        logger.debug("updateLayout");
        boolean hasSubscription = false;
        // Only non-tablets in landscape (orientation 2) use the landscape layout; tablets always
        // get the standard one. Visibility 8 is GONE and 0 is VISIBLE.
        boolean useLandscapeLayout = !DeviceUtils.isTablet(this.context) && this.context.getResources().getConfiguration().orientation == 2;
        if (useLandscapeLayout) {
            this.standardLayout.setVisibility(8);
            this.smartphoneLandscapeLayout.setVisibility(0);
        } else {
            this.standardLayout.setVisibility(0);
            this.smartphoneLandscapeLayout.setVisibility(8);
        }
        AccountLayout accountLayout = this.smartphoneLandscapeLayout;
        if (!useLandscapeLayout) {
            accountLayout = this.standardLayout;
        }
        this.currentLayout = accountLayout;
        boolean isSignedIn = AccessTokenUtil.isSignedIn();
        Logger3 subscriptionLog = SubscriptionUtil.LOG;
        // A config flag forces a subscription. Otherwise any non-empty plan id counts as one,
        // whatever its value.
        if (AppConfig.isSonyAccountForceActiveSubscription()) {
            hasSubscription = true;
        } else {
            String planId = AppSettings.getSubscriptionPlanId();
            if (planId != null && !planId.isEmpty()) {
                hasSubscription = true;
            }
        }
        boolean isSupportedCountry = SubscriptionUtil.isSupportedCountry();
        TextView subscriptionLinkText = this.currentLayout.getSubscriptionLinkText();
        TextView accountIdText = this.currentLayout.getSonyIdText();
        View unsupportedText = this.currentLayout.getUnsupportedText();
        subscriptionLinkText.getPaint().setUnderlineText(true);
        this.currentLayout.getUnregisterText().getPaint().setUnderlineText(true);
        if (isSignedIn) {
            Logger3 tokenStoreLog = TokenStore.log;
            // Reads userAccount under the TokenStore class lock, after ensureLoaded, so the state
            // is loaded first.
            synchronized (TokenStore.class) {
                TokenStore.ensureLoaded();
                userAccount = TokenStore.state.userAccount;
                TokenStore.log.debug("getUserAccount " + userAccount);
            }
            accountIdText.setText(maskAccountId(userAccount));
        } else {
            accountIdText.setText("");
        }
        accountIdText.setAlpha(isSignedIn ? AlphaValues.scaleFull : AlphaValues.scaleLow);
        this.currentLayout.getSubscriptionInfoArea().setVisibility(isSupportedCountry ? 0 : 8);
        if (isSupportedCountry) {
            Context ctx = this.context;
            String dateText = "-";
            TextView subscriptionPlanText = this.currentLayout.getSubscriptionPlanText();
            TextView subscriptionStatusText = this.currentLayout.getSubscriptionStatusText();
            TextView subscriptionUpdateDataText = this.currentLayout.getSubscriptionUpdateDataText();
            int dateLabelId = RegionUtils.isChina() ? R.string.date_label_id : R.string.date_label_id_037a;
            // Plan text depends on tier, billing period (1 or any other value) and region. In
            // China the trial plan id overrides the non-premium choice.
            if (hasSubscription) {
                SubscriptionPlan currentPlan = SubscriptionUtil.getCurrentPlan();
                boolean isChina = RegionUtils.isChina();
                ProductTier planType = currentPlan.tier;
                int billingPeriod = currentPlan.billingPeriod;
                if (planType == ProductTier.PREMIUM) {
                    subscriptionPlanText.setText(billingPeriod == 1 ? isChina ? 2131690148 : 2131690360 : isChina ? 2131690149 : 2131690361);
                } else {
                    if (isChina && "monitorctl-trial".equals(AppSettings.getSubscriptionPlanId())) {
                        subscriptionPlanText.setText(2131690146);
                    } else {
                        subscriptionPlanText.setText(billingPeriod == 1 ? isChina ? 2131690145 : 2131690357 : isChina ? 2131690147 : 2131690358);
                    }
                }
                subscriptionStatusText.setText(isChina ? 2131690144 : 2131689506);
                // The expiration is shown as yyyy/MM/dd in the device's default zone. A null
                // instant or a DateTimeException leaves the dash.
                Instant renewalTime = AppSettings.getSubscriptionExpiration();
                if (renewalTime != null) {
                    try {
                        dateText = DateTimeFormatter.ofPattern("yyyy/MM/dd").format(LocalDateTime.ofInstant(renewalTime, ZoneId.systemDefault()));
                    } catch (DateTimeException e) {
                        logger.error(e.getMessage(), e);
                    }
                }
                subscriptionUpdateDataText.setText(ctx.getString(dateLabelId) + " : ".concat(dateText));
            } else {
                subscriptionPlanText.setText(2131690359);
                subscriptionStatusText.setText("-");
                subscriptionUpdateDataText.setText(ctx.getString(dateLabelId) + " : -");
            }
        }
        // Sign-in shows only when signed out. Update needs both a supported country and sign-in.
        // Sign-out and my-page show only when signed in.
        this.currentLayout.getSignInButton().setVisibility(isSignedIn ? 8 : 0);
        this.currentLayout.getUpdateButton().setVisibility(isSupportedCountry && isSignedIn ? 0 : 8);
        this.currentLayout.getSignOutButton().setVisibility(isSignedIn ? 0 : 8);
        this.currentLayout.getMyPageButton().setVisibility(isSignedIn ? 0 : 8);
        // The guide text appears only in supported countries outside China. The subscription link
        // and the unsupported text are never visible together.
        this.currentLayout.getSubscriptionGuideText().setVisibility((!isSupportedCountry || RegionUtils.isChina()) ? 8 : 0);
        subscriptionLinkText.setVisibility(isSupportedCountry ? 0 : 8);
        unsupportedText.setVisibility(!isSupportedCountry ? 0 : 8);
        // Visibility and margins go through a ConstraintSet cloned from the lower layout and
        // applied back, so its other constraints are kept.
        ConstraintSet layoutConstraints = new ConstraintSet();
        ConstraintLayout lowerLayout = this.currentLayout.getLowerLayout();
        layoutConstraints.clone(lowerLayout);
        // The unregister link shows only to signed-in users outside China. The link and
        // unsupported-text margins use one dimension when signed in and another when signed out.
        layoutConstraints.setVisibility(this.currentLayout.getUnregisterText().getId(), (!isSignedIn || RegionUtils.isChina()) ? 8 : 0);
        layoutConstraints.setMargin(subscriptionLinkText.getId(), 3, this.context.getResources().getDimensionPixelSize(isSignedIn ? R.dimen.layout_constraints_0061 : R.dimen.layout_constraints));
        layoutConstraints.setMargin(unsupportedText.getId(), 3, this.context.getResources().getDimensionPixelSize(isSignedIn ? R.dimen.layout_constraints_0061 : R.dimen.layout_constraints));
        layoutConstraints.applyTo(lowerLayout);
    }

    /**
     * Wires the layout's subscription guide view into an AgreementManager with a title and a tag-4
     * GuideClickListener that targets this controller.
     */
    public final void showSubscriptionGuide(Context context, AccountLayout accountLayout) {
        GuideClickListener guideClickListener = new GuideClickListener(4);
        guideClickListener.host = this;
        VarHandle.storeStoreFence();
        AgreementManager agreementManager = new AgreementManager(context, accountLayout.getSubscriptionGuide());
        agreementManager.setTitleText(context.getString(R.string.agreement_manager));
        agreementManager.setRootClickListener(guideClickListener);
    }

    /**
     * Posts a CommandTask carrying the message id, so any callback thread may call this. The
     * message appears later on the main thread, not before this returns.
     */
    public final void showErrorMessage(int messageId) {
        CommandTask commandTask = new CommandTask(0);
        commandTask.target = this;
        commandTask.messageId = messageId;
        VarHandle.storeStoreFence();
        ThreadUtil.runOnMainThread(commandTask);
    }
}
