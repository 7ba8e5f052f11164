/*
 * Hides the dialog on any dismissal, whatever visible flag it receives. dialog must be set first.
 */
package unnamed;

public final class VisibilityDelegate implements OverlayPresenter {
    public QrCodeDialogView dialog;

    @Override
    public void handleDismiss(boolean visible) {
        this.dialog.setVisible(false);
    }
}
