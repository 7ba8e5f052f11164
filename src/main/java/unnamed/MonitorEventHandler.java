/*
 * Holds the rest of MonitorEventHandler's listener methods together with a few static helpers. The
 * parts that do work log error and lost-receiving callbacks through AppLogger, report success from
 * perform, accept every byte in write, raise the not-null argument error used by areEqual, and
 * build the privacy-policy URL from region, language, the policy version and stored opt-in flags.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import jp.co.draratro.playmemoriesmobile.proremote.IVericCommonCallback;
import jp.co.draratro.playmemoriesmobile.proremote.IVericDebugCallback;
import jp.co.draratro.playmemoriesmobile.proremote.VericDebugEventInfo;
import jp.co.draratro.playmemoriesmobile.proremote.VericErrorInfo;

import java.io.UnsupportedEncodingException;
import java.lang.invoke.VarHandle;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

/**
 * Implements many listener interfaces at once. Most callbacks are empty and ignore their
 * arguments, and none of the methods that do work read kind. The roles whose types are still
 * missing wait in MonitorEventHandler.2.java (pending).
 */
public final class MonitorEventHandler implements ViewListener, CameraControlListener, FramingController, AdvancedFocusBarListener, LayoutListener, CancellableJob, IVericCommonCallback, IVericDebugCallback, ConnectorSession {
    public static MonitorEventHandler instance;

    public final int kind;

    /**
     * Lets the caller choose kind, while the no-argument constructor fixes it at 5.
     */
    public MonitorEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStatusClicked() {
    }

    private final void onStopState() {
    }

    private final void onPauseState() {
    }

    private final void onResumeState() {
    }

    private final void updateRange(int start, int end) {
    }

    private final void requestFocusPrev() {
    }

    private final void requestFocusNext() {
    }

    private final void closePanel() {
    }

    private final void openPanel() {
    }

    private final void setVisibleFlag(boolean value) {
    }

    private final void confirmAction() {
    }

    private final void cancelAction() {
    }

    private final void setSelectedFlag(boolean value) {
    }

    private final void syncState() {
    }

    private final void setScaleFactor(float x, float y) {
    }

    private final void loadDefaults() {
    }

    private final void updateTitle() {
    }

    private final void setPageIndex(int value) {
    }

    private final void showDialog() {
    }

    private final void dismissDialog() {
    }

    private final void setMode(int value) {
    }

    private final void hideKeyboard() {
    }

    private final void refreshList() {
    }

    private final void onBack() {
    }

    private final void setRatio(double value) {
    }

    private final void startScan() {
    }

    @Override
    public void setLevel(double value) {
    }

    private final void stopScan() {
    }

    private final void onForward() {
    }

    private final void setFocusIndex(int value) {
    }

    private final void setSelectedIndex(int value) {
    }

    private final void showProgress() {
    }

    private final void releaseResources() {
    }

    private final void notifyDataChanged() {
    }

    private final void clearSelection() {
    }

    private final void setOffsetPair(float x, float y) {
    }

    private final void enableControls() {
    }

    private final void startTimer() {
    }

    private final void disableControls() {
    }

    private final void stopTimer() {
    }

    private final void saveState() {
    }

    private final void refreshView() {
    }

    private final void registerReceivers() {
    }

    private final void handleItemRemoved(FramingTransitionType framingTransitionType) {
    }

    private final void prepareView() {
    }

    private final void updateFlag(ControlItem controlItem, Boolean value) {
    }

    private final void handleItemAdded(FramingTransitionType framingTransitionType) {
    }

    private final void finishSetup() {
    }

    private final void resetTimer() {
    }

    private final void updateBadge() {
    }

    private final void hideProgress() {
    }

    private final void applyOffset(int x, int y) {
    }

    private final void restoreState() {
    }

    private final void flushQueue() {
    }

    private final void setEnabledFlag(boolean value) {
    }

    private final void setLoadingFlag(boolean value) {
    }

    private final void setActiveFlag(boolean value) {
    }

    private final void unregisterReceivers() {
    }

    private final void applyFlag(ControlItem controlItem, Boolean value) {
    }

    private final void resetSelection() {
    }

    private final void updateLayout() {
    }

    private final void clearCache() {
    }

    private final void restartPreview() {
    }

    @Override
    public void onLevelChanged(int value) {
    }

    @Override
    public void onRangeChanged(int first, int second, AdvancedFocusBarType advancedFocusBarType) {
    }

    public static void throwNotNullArgument(int i) {
        Object[] args = new Object[3];
        if (i != 1) {
            args[0] = "a";
        } else {
            args[0] = "b";
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1";
        args[2] = "equals";
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    /**
     * Always reports success without doing any work.
     */
    @Override
    public boolean perform() {
        return true;
    }

    @Override
    public void onBarUpdated(int first, int second, AdvancedFocusBarType advancedFocusBarType) {
    }

    @Override
    public void onLevelFixed(int value) {
    }

    @Override
    public void onSelectionChanged(ControlButton controlButton, boolean flag) {
    }

    /**
     * Reports all length bytes as written without reading buffer or offset, so a caller that loops
     * until every byte is written finishes after one call.
     */
    public int write(byte[] buffer, int offset, int length) {
        return length;
    }

    @Override
    public void requestClick(View view) {
    }

    @Override
    public void requestSavePreset() {
    }

    @Override
    public void applyPreset(int index) {
    }

    @Override
    public void requestApplyDefaultPreset() {
    }

    @Override
    public void startPresetPlayback() {
    }

    @Override
    public void stopPresetPlayback() {
    }

    @Override
    public void requestTransitionType(FramingTransitionType type) {
    }

    @Override
    public void requestRecLock(boolean locked) {
    }

    @Override
    public void requestHdmiUvcRecordSettingsCameraMode(View view) {
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void onFramingPtzPanelMove(float x, float y) {
    }

    @Override
    public void onFramingPtzPanelDeactivate() {
    }

    @Override
    public void onFramingPtzDirectionPressed(Direction direction) {
    }

    @Override
    public void onFramingPtzDirectionReleased() {
    }

    @Override
    public void requestFramingSetting(CameraSettingKey key) {
    }

    @Override
    public void requestFramingValue(CameraSettingKey key, int index) {
    }

    @Override
    public void selectPreset(int index) {
    }

    @Override
    public void movePreset(int fromIndex, int toIndex) {
    }

    @Override
    public void onBarSelected(int pos, AdvancedFocusBarType barType) {
    }

    @Override
    public void onPlayClicked() {
    }

    @Override
    public void onPauseClicked() {
    }

    @Override
    public void onStopClicked() {
    }

    @Override
    public void onPreviousClicked() {
    }

    @Override
    public void onNextClicked() {
    }

    @Override
    public void onRewindClicked() {
    }

    @Override
    public void onFastForwardClicked() {
    }

    @Override
    public void onCloseClicked() {
    }

    /**
     * Logs at info level; info must not be null, since its errorType is read for the message.
     */
    @Override
    public void onErrorOccurred(int id, int code, VericErrorInfo info) {
        AppLogger.logger.info("[VERIC]onErrorOccurred > i:" + id + ", i1:" + code + ", vericErrorInfo.errorType:" + info.errorType);
    }

    @Override
    public void onLostReceiving(int id) {
        // The {} placeholder is filled with id by the logger.
        AppLogger.logger.debug("[VERIC] onLostReceiving[ID:{}]", id);
    }

    @Override
    public void onNotifyDebugEvent(int receiveId, VericDebugEventInfo eventInfo) {
    }

    @Override
    public void onNotifyPacketInfo(int receiveId, long bitRate, int receivedPacketCount, int lostPacketCount, double packetLossRate) {
    }

    @Override
    public void onNotifyPacketSpec(int receiveId, int fec, int cryptoAlgo, int cryptoKeyLen, int auth, int authKeyLen) {
    }

    /**
     * Builds the privacy-policy URL from three base query parameters, plus, when the stored policy
     * version is positive, the last version, the URL-encoded opt-in flags and, when present, the
     * region override. Example: version 0, country US, lang en and isSettingMode true give only
     * country=US, lang=en and is_setting_mode=true, joined with &.
     */
    public static String buildPrivacyPolicyUrl(boolean isSettingMode) throws UnsupportedEncodingException {
        String[] entries = new String[3];
        String country = RegionUtils.getCurrentCountry();
        String lang = LanguageUtil.getLanguageCode();
        int privacyPolicyVersion = AppVersions.getPrivacyPolicyVersion();
        String regionOverride = RegionUtils.getRegionOverride();
        entries[0] = "country=".concat(country);
        entries[1] = "lang=".concat(lang);
        entries[2] = "is_setting_mode=" + isSettingMode;
        // A growable list, since up to three more parameters may be added below.
        ArrayList params = ArrayUtils.toArrayList(entries);

        // With a version of 0 or below, only the three base parameters are sent.
        if (privacyPolicyVersion > 0) {
            // Each flag reads false when nothing is stored for its key.
            boolean developFlag = PreferenceStore.getBoolean(PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_DEVELOP, false);
            boolean settingsFlag = PreferenceStore.getBoolean(PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_CUSTOMIZE, false);
            boolean errorFlag = PreferenceStore.getBoolean(PreferenceKey.OPT_IN_NOTIFICATION_DELIVERY, false);

            // Writes the three flags as a JSON object; trimIndent only touches indentation and
            // blank first or last lines, never the keys or values.
            String json = kotlin.text.StringsKt.trimIndent(
                "{\n                \"optin_service_improvement_develop\":" + developFlag + ",\n" +
                "                \"optin_service_improvement_customize\":" + settingsFlag + ",\n" +
                "                \"optin_notification_delivery\":" + errorFlag + "\n" +
                "                }"
            );
            // Form-encodes the JSON as UTF-8 so braces, quotes, commas and newlines become %XX
            // escapes and spaces become +, keeping it one query value. Every Java platform
            // supports UTF-8, so the declared exception is not expected here.
            String lastOptin = URLEncoder.encode(json, "UTF-8");

            params.add("last_version=" + privacyPolicyVersion);
            params.add("last_optin=" + lastOptin);

            // last_agree_country is added only for a non-empty override; TextUtils.isEmpty also
            // treats null as empty.
            if (!TextUtils.isEmpty(regionOverride)) {
                params.add("last_agree_country=".concat(regionOverride));
            }
        }

        // The joined parameters go, with the auth base URL and the privacy-policy path, to
        // StringUtils2.buildUrl.
        return StringUtils2.buildUrl(ApiEndpoints.getAuthBaseUrl(), "/api/v1/terms/apps/monitor_pro/privacy_policy?", CollectionUtil.joinWith(params, "&", null, null, null, 62));
    }
}
