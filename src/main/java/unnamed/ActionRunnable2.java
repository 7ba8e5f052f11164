/*
 * Performs a single UI step on the AccountController in target, chosen by the kind fixed at
 * construction. Branches 1 and 2 call straight into the controller. The other branches first ask
 * the controller's function fragment for a LayoutBinder through createContextMenu(), and they act
 * on the panel it creates only when that binder is not null.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Generic single-purpose Runnable for UI updates.
 */
public final class ActionRunnable2 implements Runnable {

    public final int kind;

    /** Target object. */
    public AccountController target;

    /**
     * target is not set here; it must be assigned before run(), because every branch dereferences
     * it.
     */
    public ActionRunnable2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AccountController target = this.target;

        // Kinds 0 to 3 have their own branches, and any other value shows the blank panel. Every
        // branch except 1 and 2 does nothing when the fragment has no host activity.
        switch (kind) {
            case 0: {
                // Kind 0 hides the blank panel, the counterpart of the default branch that shows
                // it.
                final LayoutBinder cp = target.dataHelper.functionFragment.createContextMenu();
                if (cp != null) {
                    AccountController.logger.log("dismissProgressDialog");
                    cp.createBlankPanel().setVisible(false);
                }
                return;
            }
            case 1: {
                target.onShow();
                return;
            }
            case 2: {
                target.updateLayout();
                return;
            }
            case 3: {
                final LayoutBinder cp = target.dataHelper.functionFragment.createContextMenu();
                if (cp != null) {
                    final CameraButtonPanel panel = cp.createFocusPanel();
                    // Icon, message and default first button are all set before show() is called.
                    panel.showIcon(R.drawable.panel);
                    panel.showMessageResource(R.string.panel_0362);
                    panel.showFirstButtonDefault();
                    panel.show();
                }
                return;
            }
            default: {
                final LayoutBinder cp = target.dataHelper.functionFragment.createContextMenu();
                if (cp != null) {
                    cp.createBlankPanel().show();
                }
                return;
            }
        }
    }
}
