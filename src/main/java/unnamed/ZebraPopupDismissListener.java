package unnamed;

/**
 * Told when one of the zebra panel's pickers closes (OptionPickerClickListener): kind 1 for the
 * zebra type picker, kind 0 for the range picker. It clears the panel's field for that picker, so
 * the next tap opens it again.
 */
public final class ZebraPopupDismissListener implements OverlayPresenter {
    public final int kind;
    public ZebraPanel panel;

    public ZebraPopupDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handleDismiss(boolean animate) {
        if (kind == 1) {
            panel.nextPanel = null;
        } else {
            panel.prevPanel = null;
        }
    }
}
