package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.InitialActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.termsofservice.activity.TermsOfServiceActivity;

/**
 * Each interface method casts `target` to the one type it needs, so an instance only works for the
 * methods that match what was stored in `target`. Kind 3 is the agreement screen's terms-of-use
 * listener or the account page's title listener, kind 4 holds the feedback guide's action button,
 * and kind 9 receives the clip browser's rename result; kind 19 is the framing line colour
 * panel's background opacity slider (LayoutBinder.createLineColorPanel). The other roles wait in
 * EmojiCompatConfig.2.java.
 */
public class EmojiCompatConfig implements TermsOfUseListener, LogSink, Consumer, SliderCallback {

    public final int kind;
    public Object target;

    public EmojiCompatConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void onLoading() {
        InitialActivity initialActivity = (InitialActivity) this.target;
        // The screen's loading panel shows until the lookup answers.
        initialActivity.loadingPanel = initialActivity.getContentFrame().createBlankPanel();
        initialActivity.loadingPanel.show();
    }

    /**
     * Interaction is turned off and the pending task cleared before the activity starts. The URL
     * travels in the "TERMS_OF_USE_URL" extra.
     */
    @Override
    public void onSuccess(String url) {
        InitialActivity initialActivity = (InitialActivity) this.target;
        // Offline, the failure comes without a loading panel.
        if (initialActivity.loadingPanel != null) initialActivity.loadingPanel.dismiss(false);
        initialActivity.pendingTask = null;
        Intent intent = new Intent(initialActivity, TermsOfServiceActivity.class);
        intent.putExtra("TERMS_OF_USE_URL", url);
        initialActivity.startActivity(intent);
    }

    @Override
    public void logWarning(String message) {
        AccountSettingsFragment fragment = (AccountSettingsFragment) this.target;
        fragment.devicePanel.setMode(ConnectorPanelMode.BACK);
        fragment.devicePanel.setTitle(message);
    }

    /** Kind 9: ClipBrowserFragment's rename result renames the one selected clip. */
    @Override
    public void accept(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        ClipBrowserFragment.LOG.info("onActivityResult: rename. result: " + activityResult);
        ClipBrowserFragment browserFragment2 = (ClipBrowserFragment) this.target;
        ArrayList clips = browserFragment2.browserModel.getSelectedClips();
        // The rename goes ahead only with exactly one selected clip and result code -1. Any other
        // result shows an error dialog, and currentTitle is kept.
        if (clips.size() == 1 && activityResult.getResultCode() == -1) {
            ClipBrowserFragment.startItemTask(browserFragment2, (MediaClip) clips.get(0), browserFragment2.currentTitle);
            browserFragment2.currentTitle = null;
            return;
        }
        CameraButtonPanel cameraButtonPanel = browserFragment2.createContextMenu().createFocusPanel();
        cameraButtonPanel.showIcon(R.drawable.panel);
        cameraButtonPanel.showMessageResource(R.string.adjacent_semi_transparent_button_panel2);
        cameraButtonPanel.showFirstButtonDefault();
        cameraButtonPanel.show();
    }

    @Override
    public void onFailure(String text) {
        InitialActivity initialActivity = (InitialActivity) this.target;
        // Offline, the failure comes without a loading panel.
        if (initialActivity.loadingPanel != null) initialActivity.loadingPanel.dismiss(false);
        initialActivity.pendingTask = null;
        CameraButtonPanel buttonPanel = initialActivity.getContentFrame().createFocusPanel();
        buttonPanel.showIcon(R.drawable.panel);
        buttonPanel.setMessageText(text);
        buttonPanel.showFirstButtonDefault();
        buttonPanel.show();
    }

    /**
     * Goes to the global menu only when the flipper has exactly one child. logWarning always goes
     * back instead.
     */
    @Override
    public void logError(String message) {
        AccountSettingsFragment fragment = (AccountSettingsFragment) this.target;
        PageFlipper pageFlipper = fragment.accountUiController;
        if (pageFlipper.getViewFlipper().getChildCount() == 1) {
            fragment.devicePanel.setMode(ConnectorPanelMode.GLOBAL_MENU);
        }
        fragment.devicePanel.setTitle(message);
    }

    // Kind 19: the framing line colour panel's background opacity slider (target: the panel). The
    // value is sent as text under FRAME_BACKGROUND_OPACITY, stepping by one within 0..100.

    @Override
    public void onStepUp(double value) {
        if (value < 100.0) {
            int next = MediaUtils.roundToInt(value) + 1;
            OptionList optionList = ((FramingDialogPanel) this.target).optionList;
            if (optionList != null) {
                optionList.applySetting(SettingKey.FRAME_BACKGROUND_OPACITY, String.valueOf(next));
            }
        }
    }

    @Override
    public void onStepDown(double value) {
        if (value > 0.0) {
            int previous = MediaUtils.roundToInt(value) - 1;
            OptionList optionList = ((FramingDialogPanel) this.target).optionList;
            if (optionList != null) {
                optionList.applySetting(SettingKey.FRAME_BACKGROUND_OPACITY, String.valueOf(previous));
            }
        }
    }

    @Override
    public void onValueChanged(double n) {
        long rounded = MediaUtils.roundToLong(n);
        OptionList optionList = ((FramingDialogPanel) this.target).optionList;
        if (optionList != null) {
            optionList.applySetting(SettingKey.FRAME_BACKGROUND_OPACITY, String.valueOf(rounded));
        }
    }
}
