package unnamed;

import android.content.Intent;

import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.InitialActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.termsofservice.activity.TermsOfServiceActivity;

/**
 * Each interface method casts `target` to the one type it needs, so an instance only works for the
 * methods that match what was stored in `target`. Kind 3 is the agreement screen's terms-of-use
 * listener or the account page's title listener, kind 4 holds the feedback guide's action button,
 * and kind 23 receives the job list's abort result. The other roles wait in
 * EmojiCompatConfig.2.java.
 */
public class EmojiCompatConfig implements TermsOfUseListener, LogSink, Consumer {

    public final int kind;
    public Object target;

    public EmojiCompatConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void onLoading() {
        InitialActivity initialActivity = (InitialActivity) this.target;
        initialActivity.getContentFrame().getController().hide();
    }

    /**
     * Interaction is turned off and the pending task cleared before the activity starts. The URL
     * travels in the "TERMS_OF_USE_URL" extra.
     */
    @Override
    public void onSuccess(String url) {
        InitialActivity initialActivity = (InitialActivity) this.target;
        initialActivity.getContentFrame().getController().setInteractive(false);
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

    /** The background task's result (the abort of import jobs) goes to the job list. */
    @Override
    public void accept(Object result) {
        onRefreshed(result);
    }

    @Override
    public void onFailure(String text) {
        InitialActivity initialActivity = (InitialActivity) this.target;
        initialActivity.getContentFrame().getController().setInteractive(false);
        initialActivity.pendingTask = null;
        CameraButtonPanel buttonPanel = initialActivity.getContentFrame().createFocusPanel();
        buttonPanel.showIcon(2131231275);
        buttonPanel.setMessageText(text);
        buttonPanel.showFirstButtonDefault();
        buttonPanel.show();
    }

    public void onRefreshed(Object result) {
        CameraState2 state = (CameraState2) result;
        JobListFragment jobListFragment = (JobListFragment) this.target;
        Logger3 logger = JobListFragment.LOGGER;
        jobListFragment.dismissProgressDialog();
        jobListFragment.presenter.setProgressVisible(false);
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
}
