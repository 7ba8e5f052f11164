package unnamed;

/**
 * Told when a help alert of the framing settings panel is dismissed (FramingListener's
 * production effect help, kind 1, and ItemSelectionListener's tracking start mode help, kind 2):
 * the panel forgets the alert (FramingDialogPanel.popup for kind 1, focusToggle for kind 2), so that closing the panel later does not dismiss it again and the next help opens anew.
 */
public final class FramingCallback implements OverlayPresenter {
    public final int kind;
    public FramingDialogPanel panel;

    public FramingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void handleDismiss(boolean animate) {
        if (kind == 1) {
            panel.popup = null;
        } else {
            panel.focusToggle = null;
        }
    }
}
