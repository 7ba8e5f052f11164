package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Shows an account page's message on the main thread (AccountController.showErrorMessage): the
 * page's dialog panel gets the error icon, the message of messageId and its default button. With
 * no host activity nothing is shown. (MonitorFragment's camera setting commands are another role
 * under this name; their members join here when they are written. DelayedTask's BLE runner holder
 * is GattEventDispatcher.)
 */
public final class CommandTask implements Runnable {

    public final int kind;

    public AccountController target;

    public int messageId;

    public CommandTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        final LayoutBinder cp = this.target.dataHelper.functionFragment.createContextMenu();
        if (cp != null) {
            final CameraButtonPanel panel = cp.createFocusPanel();
            panel.showIcon(R.drawable.panel);
            panel.showMessageResource(this.messageId);
            panel.showFirstButtonDefault();
            panel.show();
        }
    }
}
