/*
 * Gates app launch. onStart records the launch time and runs an unauthorized-use countdown when
 * the clock is found earlier than the last launch. It then makes sure the required runtime
 * permissions and all-files access are held, requesting them when missing. Once granted,
 * onPermissionGranted leads to checkUpgrade, which runs version-keyed preference migrations.
 * updateSubscriptionInfo then either shows a dialog or opens MainActivity and finishes. State is
 * shared through PreferenceStore keys and the upgradeInProgress flag, and every dialog is a focus
 * panel built inside content_frame_layout with a numbered DialogAction that holds this activity.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.permission.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

import unnamed.MultiRoleHandler;
import unnamed.AppContext;
import unnamed.AppLogger;
import unnamed.LoggerFactory;
import unnamed.TokenStore;
import unnamed.AppVersions;
import unnamed.AuthTokenStore;
import unnamed.CameraButtonPanel;
import unnamed.DialogAction;
import unnamed.LayoutBinder;
import unnamed.MonitorConstants;
import unnamed.NetworkMonitor;
import unnamed.PermissionChecker;
import unnamed.PermissionGroup;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ReconnectPolicy;
import unnamed.SubscriptionResult;
import unnamed.SubscriptionUtil;

/**
 * The inflated layout must contain content_frame_layout, because every panel and dialog here is
 * built through getFrameController.
 */
public class PermissionActivity extends AppContext {
    public static final AppLogger logger = LoggerFactory.getLogger(PermissionActivity.class.getName());

    /**
     * Guards checkUpgrade so a second call during a pass runs neither the migrations nor the
     * subscription update. It only ever holds TRUE or FALSE here, so the unboxing in checkUpgrade
     * cannot meet null.
     */
    public Boolean upgradeInProgress = Boolean.FALSE;

    /**
     * Decides whether to open MainActivity directly or stop on a dialog first. A null
     * remaining-time info goes straight to MainActivity. In the two dialog branches this method returns
     * without navigating, so whatever happens next is left to the DialogAction.
     */
    public static void moveMainActivityAfterCheckingExpirationDate(PermissionActivity activity) {
        logger.info("[Subscription] moveMainActivityAfterCheckingExpirationDate");
        // The log labels count as the remaining expiration days, and enabled and limit as the
        // unauthorized-use flag and its day count; the branches below read the fields that way.
        ReconnectPolicy info = SubscriptionUtil.getBillingRemainingInfo();
        if (info != null) {
            logger.logArgs("[Subscription] moveMainActivityAfterCheckingExpirationDate remain expiration[{}], unauthorized[{}({})]",
                    info.count, info.enabled, info.limit);
            // Subscription info is cleared before the expired dialog is shown; DialogAction kind 3
            // carries the activity so its button can act on it.
            if (!info.needsReconnect()) {
                SubscriptionUtil.clearSubscriptionInfo();
                CameraButtonPanel frameLayout = activity.getFrameController().createFocusPanel();
                frameLayout.showIcon(R.drawable.camera_ui_dialog_icon_info);
                frameLayout.setMessageText(activity.getString(R.string.STRID_subs_error_expired_body));
                DialogAction action = new DialogAction(3);
                action.activity = activity;
                frameLayout.showFirstButton(action);
                frameLayout.isEnabled = true;
                frameLayout.show();
                return;
            }
            // Warn when the subscription or the unauthorized-use period ends within 7 days.
            int remainingDays = info.count;
            Integer warningDays;
            // Example: count 5 gives warningDays 5, while count 8 leaves it null so only the
            // unauthorized-use window can trigger a warning.
            if (remainingDays <= 7) {
                warningDays = remainingDays;
            } else {
                warningDays = null;
            }
            if (info.enabled) {
                Integer unauthorizedDays = info.limit;
                // Unboxing assumes the unauthorized-use days are non-null whenever that use is
                // flagged.
                int unauthorizedDaysValue = unauthorizedDays;
                // Example: remaining 5 and unauthorized 3 give min 3; remaining 10 and
                // unauthorized 4 give 4; unauthorized 9 leaves warningDays as it was.
                if (unauthorizedDaysValue <= 7) {
                    if (warningDays != null) {
                        warningDays = Math.min(remainingDays, unauthorizedDaysValue);
                    } else {
                        warningDays = unauthorizedDays;
                    }
                }
            }
            // The formatted message shows the smaller day count, and DialogAction kind 2 carries
            // the activity.
            if (warningDays != null) {
                CameraButtonPanel frameLayout = activity.getFrameController().createFocusPanel();
                frameLayout.showIcon(R.drawable.camera_ui_dialog_icon_info);
                frameLayout.showFormattedMessage(R.string.STRID_subs_expiration_warning_body, warningDays);
                DialogAction action = new DialogAction(2);
                action.activity = activity;
                frameLayout.showFirstButton(action);
                frameLayout.isEnabled = true;
                frameLayout.show();
                return;
            }
        }
        // Reached when info is null or when neither window ends within 7 days.
        activity.moveToMainActivity();
    }

    // Only versions that have an upgrade step are checked.
    public static Boolean isUpgradeRequired(int lastVersion, int targetVersion) {
        Boolean result = Boolean.FALSE;
        // Only targets 10, 12, 13, 14, 18 and 19 can return TRUE; any other target returns FALSE
        // whatever lastVersion is. Example: last 11 and target 12 give TRUE, last 12 and target 12
        // give FALSE, target 15 always gives FALSE.
        if (targetVersion != 10 && targetVersion != 18 && targetVersion != 19) {
            switch (targetVersion) {
                case 12:
                case 13:
                case 14:
                    break;
                default:
                    return result;
            }
        }
        return lastVersion < targetVersion;
    }

    public final void moveToMainActivity() {
        // Hides the blank panel that updateSubscriptionInfo shows while it waits, before
        // MainActivity is started.
        getFrameController().createBlankPanel().setVisible(false);
        Intent intent = new Intent(PermissionActivity.this, MainActivity.class);
        startActivity(intent);
        // Permission画面はFinishする。
        finish();
    }

    /**
     * The subscription callback's answers (DispatchTask2 kind 22): an unavailable service or another
     * error goes on through the expiration check, an expired token is the signed-out dialog, and an
     * invalid licence (its subscription info already cleared) opens MainActivity directly.
     */
    public static void continueLaunch(PermissionActivity activity) {
        moveMainActivityAfterCheckingExpirationDate(activity);
    }

    public final void showPermissionRationale() {
        // Only shows the signed-out dialog; no permission prompt happens here.
        showSignedOutDialog();
    }

    public final void showPermissionDenied() {
        // Goes straight to MainActivity with no further checks.
        moveToMainActivity();
    }

    public final void showSignedOutDialog() {
        // Each call builds a new panel through a fresh LayoutBinder; DialogAction kind 0 carries
        // this activity.
        CameraButtonPanel frameLayout = getFrameController().createFocusPanel();
        frameLayout.showIcon(R.drawable.camera_ui_dialog_icon_info);
        frameLayout.setMessageText(getString(R.string.STRID_subs_error_signed_out_body));
        DialogAction action = new DialogAction(0);
        action.activity = this;
        frameLayout.showFirstButton(action);
        frameLayout.isEnabled = true;
        frameLayout.show();
    }

    public final void requestStoragePermission() {
        // The guide preference reads as true when it was never stored, so on API 34 and above the
        // guide shows until something stores false. DialogAction kind 1 then handles what comes
        // next. Otherwise request code 2 is used, which onRequestPermissionsResult treats as a
        // go-ahead.
        if (Build.VERSION.SDK_INT >= 34 && PreferenceStore.getBoolean(PreferenceKey.SHOW_STORAGE_PERMISSION_GUIDE_DIALOG, true)) {
            // Android 14 以降の場合、Storage権限のリクエスト前にガイドダイアログを表示する
            CameraButtonPanel frameLayout = getFrameController().createFocusPanel();
            frameLayout.showIcon(R.drawable.camera_ui_dialog_icon_warning);
            frameLayout.setMessageText(getString(R.string.STRID_storage_permission_guide_message));
            DialogAction action = new DialogAction(1);
            action.activity = this;
            frameLayout.showFirstButton(action);
            frameLayout.isEnabled = true;
            frameLayout.show();
        } else {
            // 通常のStorage権限リクエスト
            PermissionChecker.requestPermissions(this, 2, PermissionChecker.getStoragePermissions());
        }
    }

    public final void onPermissionGranted() {
        // The stored flag makes later onStart calls skip the permission checks and go straight to
        // checkUpgrade.
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, Boolean.TRUE);
        if (PermissionChecker.hasPermissions(this, List.of(PermissionGroup.LOCATION))) {
            // The network callback is registered only when location permission is held; launch
            // continues either way.
            NetworkMonitor.registerNetworkCallback2();
        }
        checkUpgrade();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.info("initializePermission");

        // Paints the window black behind the layout.
        setContentView(R.layout.activity_permission);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode,
                                                 final String[] permissions,
                                                 final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        logger.info("onRequestPermissionsResult requestCode=" + requestCode + " grantResults.length=" + grantResults.length);

        // An empty result array returns without advancing the launch flow, so nothing moves on
        // until the flow is started again from onStart.
        if (grantResults.length == 0) {
            logger.warn("grantResults 0 !");
            return;
        }
        switch (requestCode) {
            // Code 1 comes from the required-permission request in onStart. The grant values are
            // not read; only all-files access decides between the storage request and proceeding.
            case 1:
                if (!PermissionChecker.hasAllFilesAccess(getApplicationContext())) {
                    requestStoragePermission();
                    break;
                }
                logger.info("onRequestPermissionsResult : request permission OK");
                onPermissionGranted();
                break;
            // Code 2 comes from requestStoragePermission and proceeds without reading the
            // individual grant values.
            case 2:
                logger.info("onRequestPermissionsResult : request permission OK");
                onPermissionGranted();
                break;
            default:
                logger.error("onRequestPermissionsResult : invalid requestCode.");
                break;
        }
    }

    /**
     * バージョンによって、アップグレードの必要があるかチェックを行い、
     * 必要があればアップグレード処理を実行する。
     * 初回起動時にもこの処理を実行させる。
     * Checking for the need for an upgrade depending on versions and
     * if necessary, execute the upgrade process.
     * other process to, run at the first startup.
     */
    public final void checkUpgrade() {
        // The version defaults to 0 when never stored, which the migration step treats as a first
        // run.
        int lastExecuteVersion = (Integer) PreferenceStore.INSTANCE.get(PreferenceKey.LAST_EXECUTED_VERSION, 0);
        int currentExecuteVersion = AppVersions.getVersionCode(getApplicationContext());

        logger.info("checkUpgrade" + " lastExecuteVersion=" + lastExecuteVersion + " currentExecuteVersion=" + currentExecuteVersion);

        // Example: last 12 and current 19 run steps 13, 14, 18 and 19. When the versions are
        // equal, only the subscription update runs.
        if (currentExecuteVersion > lastExecuteVersion){
            if (!upgradeInProgress) {
                upgradeInProgress = Boolean.TRUE;

                int versionCode = AppVersions.getVersionCode(getApplicationContext());
                // A last version of 0 skips every migration, but the current version is still
                // stored below so later upgrades compare against it.
                if (lastExecuteVersion != 0 && versionCode > lastExecuteVersion) {
                    // The steps run in ascending target order and each one is checked on its own,
                    // so a user who skips several releases gets every pending step.
                    if (isUpgradeRequired(lastExecuteVersion, 10)) {
                        logger.info("upgradeToV2.2");
                        PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_FILE);
                        PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_FILE);
                        PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_ND_ON_FILE);
                        PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_AND_ND_ON_FILE);
                        PreferenceStore.remove(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_FILE);
                        PreferenceStore.remove(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_FILE);
                        PreferenceStore.remove(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_FILE);
                        PreferenceStore.remove(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_FILE);
                    }
                    if (isUpgradeRequired(lastExecuteVersion, 12)) {
                        logger.info("upgradeToV2.3");
                        // GUIDE_FRAME is dropped from the assist list only when a list is already
                        // stored; a missing list is left alone.
                        if (PreferenceStore.contains(PreferenceKey.MONITOR_ASSIST_DISPLAY_LIST)) {
                            ArrayList<AssistType> assistDisplayTypes = (ArrayList<AssistType>) PreferenceStore.INSTANCE.get(PreferenceKey.MONITOR_ASSIST_DISPLAY_LIST, new ArrayList<>(Arrays.asList(MonitorConstants.ASSIST_TYPES)));
                            if (assistDisplayTypes != null) {
                                assistDisplayTypes.remove(AssistType.GUIDE_FRAME);
                                PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_DISPLAY_LIST, assistDisplayTypes);
                            }
                        }
                    }
                    if (isUpgradeRequired(lastExecuteVersion, 13)) {
                        logger.info("upgradeToV2.3.1");

                        AuthTokenStore.log.info("getRefreshToken");
                        // The refresh token is kept only when both the token and its TTL are
                        // non-empty; otherwise both are cleared together.
                        if (!TextUtils.isEmpty(PreferenceStore.INSTANCE.get(PreferenceKey.REFRESH_TOKEN, "").toString())) {
                            AuthTokenStore.log.info("getRefreshTokenTTL");
                            if (TextUtils.isEmpty(PreferenceStore.INSTANCE.get(PreferenceKey.REFRESH_TOKEN_TTL, "").toString())) {
                                TokenStore.setRefreshToken(null);
                                TokenStore.setRefreshTokenTtl(null);
                            }
                        } else {
                            TokenStore.setRefreshToken(null);
                            TokenStore.setRefreshTokenTtl(null);
                        }
                    }
                    if (isUpgradeRequired(lastExecuteVersion, 14)) {
                        logger.info("upgradeToV2.4");
                        PreferenceStore.remove(PreferenceKey.MONITOR_ADVANCED_FOCUS_ASSIGN_FOCUS_COLOR);
                        PreferenceStore.remove(PreferenceKey.MONITOR_ASSIST_WAVEFORM);
                        PreferenceStore.remove(PreferenceKey.MONITOR_ASSIST_HISTOGRAM);
                        PreferenceStore.remove(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP);
                    }
                    if (isUpgradeRequired(lastExecuteVersion, 18)) {
                        logger.info("upgradeToV2.6");
                        // A default assist list of waveform and false colour is seeded only when
                        // no list is stored, so an existing choice is kept.
                        if (!PreferenceStore.contains(PreferenceKey.MONITOR_ASSIST_DISPLAY_LIST)) {
                            ArrayList<AssistType> autoAssistDisplays = new ArrayList<>(Arrays.asList(new AssistType[]{AssistType.WAVEFORM, AssistType.FALSE_COLOR}));
                            PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_DISPLAY_LIST, autoAssistDisplays);
                        }
                    }
                    if (isUpgradeRequired(lastExecuteVersion, 19)) {
                        logger.info("upgradeToV3.0");
                        // The position-key setting is filled in only when absent.
                        if (!PreferenceStore.contains(PreferenceKey.POSITION_KEY_SETTING)) {
                            PreferenceStore.put(PreferenceKey.POSITION_KEY_SETTING, "ApplicationPriority");
                        }
                    }
                }
                // The version is saved only after the steps, so a finished pass does not repeat on
                // the next launch. Then the subscription update continues the launch.
                upgradeInProgress = Boolean.FALSE;
                PreferenceStore.put(PreferenceKey.LAST_EXECUTED_VERSION, AppVersions.getVersionCode(getApplicationContext()));
                updateSubscriptionInfo();
            }
        }
        else {
            updateSubscriptionInfo();
        }
    }

    public final void updateSubscriptionInfo() {
            logger.info("[Subscription] PermissionActivity updateSubscriptionInfo");

            // The linked-app state defaults to NOT_LINK, and a null stored value counts as not
            // linked.
            LinkedAppState linkedAppState = (LinkedAppState) PreferenceStore.INSTANCE.get(PreferenceKey.LINKED_CREATORS_APP, LinkedAppState.NOT_LINK);
            boolean linkedCreatorsApp = linkedAppState != null ? linkedAppState.isLinkedCreatorsApp() : false;
            // Callback kind 5 holds this activity and is handed to the subscription update along
            // with the linked flag.
            MultiRoleHandler callback = new MultiRoleHandler(5, this);
            SubscriptionResult subscriptionStatus = SubscriptionUtil.updateSubscriptionInfo(true, linkedCreatorsApp, callback);
            // The synchronous result decides navigation. SIGNED_OUT shows the signed-out dialog,
            // any other error opens MainActivity, and NO_ERROR shows the blank panel and leaves
            // navigation to the callback.
            if (subscriptionStatus != SubscriptionResult.NO_ERROR) {
                if (subscriptionStatus == SubscriptionResult.SIGNED_OUT) {
                    showSignedOutDialog();
                    return;
                }
                moveToMainActivity();
                return;
            }
            getFrameController().createBlankPanel().show();
    }

    @Override
    public final void onStart() {
        super.onStart();
        SubscriptionUtil.LOG.info("[Subscription] updateLaunchedDate");
        // The unauthorized-use bookkeeping runs only when a non-empty user id is stored.
        String userId = TokenStore.getUserId();
        if (userId != null && !userId.isEmpty()) {
            Instant prevLaunched = (Instant) PreferenceStore.INSTANCE.get(PreferenceKey.SUBSCRIPTION_PREV_LAUNCHED_DATETIME, null);
            if (prevLaunched != null) {
                // Seconds from the previous launch to now; a negative value means the clock is
                // earlier than the last recorded launch.
                long diff = prevLaunched.until(Instant.now(), ChronoUnit.SECONDS);
                if (diff < 0L) {
                    // The first such detection sets the flag and starts a budget of 2592000
                    // seconds, which is 30 days; later backward jumps leave the budget alone.
                    if (!(Boolean) PreferenceStore.INSTANCE.get(PreferenceKey.SUBSCRIPTION_UNAUTHORIZED_USE, Boolean.FALSE)) {
                        PreferenceStore.put(PreferenceKey.SUBSCRIPTION_UNAUTHORIZED_USE, Boolean.TRUE);
                        PreferenceStore.put(PreferenceKey.SUBSCRIPTION_REMAINING_SECONDS_WHEN_UNAUTHORIZED_USE, 2592000L);
                        SubscriptionUtil.LOG.logArg("[Subscription] updateLaunchedDate enter UnauthorizedUse remainDays[{}]", SubscriptionUtil.secondsToDays(2592000L));
                    }
                } else if ((Boolean) PreferenceStore.INSTANCE.get(PreferenceKey.SUBSCRIPTION_UNAUTHORIZED_USE, Boolean.FALSE)) {
                    // While flagged, each later launch subtracts the elapsed seconds. Example:
                    // 2592000 minus 86400 gives 2505600. Unboxing assumes the budget is stored
                    // whenever the flag is set.
                    long remainSeconds = (Long) PreferenceStore.INSTANCE.get(PreferenceKey.SUBSCRIPTION_REMAINING_SECONDS_WHEN_UNAUTHORIZED_USE, null) - diff;
                    PreferenceStore.put(PreferenceKey.SUBSCRIPTION_REMAINING_SECONDS_WHEN_UNAUTHORIZED_USE, remainSeconds);
                    SubscriptionUtil.LOG.logArg("[Subscription] updateLaunchedDate update UnauthorizedUse remainDays[{}]", SubscriptionUtil.secondsToDays(remainSeconds));
                }
            }
        }
        // The timestamp is stored on every start, even with no user id, so the next start measures
        // from now.
        PreferenceStore.put(PreferenceKey.SUBSCRIPTION_PREV_LAUNCHED_DATETIME, Instant.now());

        if (!PreferenceStore.getBoolean(PreferenceKey.PERMISSION_CHECKED, false)) {
            // With every required permission and all-files access held, no request is made and the
            // launch proceeds at once.
            if (PermissionChecker.hasPermissions(this, new ArrayList<>(PermissionChecker.getRequiredPermissions())) && PermissionChecker.hasAllFilesAccess(this)) {
                onPermissionGranted();
            } else {
                // Missing runtime permissions are requested first under code 1; if only all-files
                // access is missing, the storage path is used instead.
                if (!PermissionChecker.hasPermissions(this, new ArrayList<>(PermissionChecker.getRequiredPermissions()))) {
                    PermissionChecker.requestPermissions(this,
                            1, PermissionChecker.getRequiredPermissions());
                } else {
                    requestStoragePermission();
                }
            }
        } else {
            // Permissions were confirmed on an earlier launch, so only the upgrade and
            // subscription steps run.
            checkUpgrade();
        }
    }

    /**
     * Returns a new binder on each call, wrapping the same content_frame_layout.
     */
    public final LayoutBinder getFrameController() {
        return new LayoutBinder((FrameLayout) findViewById(R.id.content_frame_layout));
    }
}
