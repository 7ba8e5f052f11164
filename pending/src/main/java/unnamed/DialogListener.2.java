package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity.AfterSignInActivity;

// The rest of DialogListener: its roles as a popup's presenter (kinds 3, 5, 7, 22, 27) and as the
// sign-in error dialog's button (kind 1), whose owners are still pending. They go back into
// DialogListener.java, with OverlayPresenter and CancellableJob, as their owners are built:
// a popup's presenter forgets the popup its owner keeps open once it is dismissed, so the owner's
// next tap opens a new one (the aspect marker list of MonitorSettingsView, kind 3; the transfer
// target list of BrowserFragment2, 5; the center marker list of CenterMarkerPanel, 7; the focus map
// list of FocusMapPanel, 22; the selection list of AdvancedFocusBarController, 27); the error
// dialog's button goes on to the main screen (kind 1).
public final class DialogListener implements OverlayPresenter, CancellableJob {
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

}
