package unnamed;

public final class VisibilityDelegate implements OverlayPresenter {
    public QrCodeDialogView target;

    /**
     * Always hides the dialog, whatever value visible carries.
     */
    @Override
    public void handleDismiss(boolean visible) {
        this.target.setShowing(false);
    }
}
