package unnamed;

import android.content.Context;
import android.view.View;

import java.util.function.Consumer;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity.AfterSignInActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.EulaActivity;

/**
 * A listener of the app's dialogs and screens, where kind picks the role and the owner it acts on.
 * As the window insets listener of the agreement text (kind 14), it keeps the screen clear of the
 * system bars on the left, top and right and hands the bottom inset to the text, which scrolls
 * under the navigation bar. For the network animation cache (kind 25) it holds the application
 * context whose cache directory CallbackRouter.getCacheDirectory uses. As a popup's presenter it
 * lets the owner forget the dismissed popup (the transfer target list of ClipBrowserFragment, kind 5;
 * the selection list of AdvancedFocusBarController, 27), and as the sign-in error dialog's button
 * (kind 1) it goes on to the main screen. Kind 24 takes the transfer tab's delete result. The popup kinds nothing builds (3, 7, 22) wait in
 * DialogListener.2.java (pending).
 */
public final class DialogListener implements OnApplyWindowInsetsListener, OverlayPresenter, CancellableJob, Consumer {
    public final int kind;
    public Object owner;
    public Object target;
    public Object controller;
    public Context context;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, 0);
        ((EulaActivity) this.owner).layout.setTextInsets(Insets.of(bars.left, bars.top, bars.right, bars.bottom));
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void handleDismiss(boolean animate) {
        switch (this.kind) {
            case 3:
                ((MonitorSettingsView) this.owner).popup = null;
                return;
            case 5:
                ((ClipBrowserFragment) this.target).transferTargetDialog = null;
                return;
            case 7:
                ((CenterMarkerPanel) this.owner).parentPanel = null;
                return;
            case 22:
                ((FocusMapPanel) this.owner).dismissListener = null;
                return;
            default:
                ((AdvancedFocusBarController) this.controller).selectionDialog = null;
                return;
        }
    }

    @Override
    public boolean perform() {
        ((AfterSignInActivity) this.target).goToMainWithTransition();
        return true;
    }

    /**
     * The result of a slot's stream setting (kind 28, owner the ShootingStateUpdater that sent
     * it): the progress panel that MonitorFragment.applyRecordingSettings showed is hidden, and a
     * setting the camera refused is logged with its detail.
     */
    @Override
    public void accept(Object result) {
        if (this.kind == 24) {
            // The transfer tab's "delete complete" (TransferJob, owner the ComponentHolder of its
            // dialog): the result shows as the abort's does (RequestCallback kind 0).
            JobListFragment fragment = (JobListFragment) ((ComponentHolder) this.owner).context;
            fragment.showConnectionError((BackgroundTaskResult) result);
            // The delete is done: the transfer jobs can be checked again.
            fragment.presenter.setTransferSelectable(true);
            return;
        }
        ShootingStateUpdater updater = (ShootingStateUpdater) this.owner;
        updater.fragment.createContextMenu().createBlankPanel().setVisible(false);
        BackgroundTaskResult event = (BackgroundTaskResult) result;
        if (!event.success || event.data != SettingResult.OK) {
            ShootingStateUpdater.LOG.warn("stream setting failed: {}", event.data);
        }
    }
}
