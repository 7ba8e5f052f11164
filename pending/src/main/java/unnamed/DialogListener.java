package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity.AfterSignInActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.EulaActivity;

/**
 * A listener of the app's dialogs and screens, where kind picks the role and the owner it acts on:
 * - as a popup's presenter, told when the popup is dismissed, it forgets the popup its owner keeps
 *   open, so the owner's next tap opens a new one: the aspect marker list of MonitorSettingsView
 *   (kind 3), the transfer target list of BrowserFragment2 (5), the center marker list of
 *   CenterMarkerPanel (7), the focus map list of FocusMapPanel (22) and the selection list of
 *   AdvancedFocusBarController (27);
 * - as the first button of AfterSignInActivity's error dialog (kind 1), it goes on to the main
 *   screen;
 * - as the window insets listener of the agreement text (kind 14), it keeps the screen clear of the
 *   system bars on the left, top and right and hands the bottom inset to the text, which scrolls
 *   under the navigation bar;
 * - for the network animation cache (kind 25), it holds the application context whose cache
 *   directory CallbackRouter.getCacheDirectory uses.
 */
public final class DialogListener implements OverlayPresenter, CancellableJob, OnApplyWindowInsetsListener {
    public final int kind;
    public Object owner;
    public Object target;
    public Object controller;
    public Context context;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void handleDismiss(boolean animate) {
        switch (this.kind) {
            case 3:
                ((MonitorSettingsView) this.owner).popup = null;
                return;
            case 5:
                ((BrowserFragment2) this.target).transferTargetDialog = null;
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

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, 0);
        ((EulaActivity) this.owner).layout.setTextInsets(Insets2.of(bars.left, bars.top, bars.right, bars.bottom));
        return WindowInsetsCompat.CONSUMED;
    }
}
