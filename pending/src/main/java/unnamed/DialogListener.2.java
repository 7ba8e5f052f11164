package unnamed;

// The rest of DialogListener: its roles as a popup's presenter for the popups that nothing
// builds this listener for (the aspect marker list of MonitorSettingsView, kind 3; the center
// marker list of CenterMarkerPanel, 7; the focus map list of FocusMapPanel, 22): once dismissed,
// the owner forgets the popup, so its next tap opens a new one. The transfer target list (5), the
// selection list (27) and the sign-in error dialog's button (1) stand in DialogListener.java.
public final class DialogListener implements OverlayPresenter {
    @Override
    public void handleDismiss(boolean animate) {
        switch (this.kind) {
        }
    }

}
