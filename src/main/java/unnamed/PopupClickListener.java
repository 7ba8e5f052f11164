package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;

/**
 * Click listener whose kind chooses the action. Kind 3 is an overlay popup's background: a tap
 * outside the popup's content dismisses the popup, as the back key does, unless the popup is
 * disabled. Kinds 4 (landscape) and 5 (portrait) are an assignable panel's button icon: a tap sends
 * that button's action to the panel's listener (the icon's tag names the button).
 */
public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public OverlayPopup popup;
    public MonitorAssignableLayout layout;

    public PopupClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                if (this.popup.isEnabled) {
                    this.popup.dismiss(false);
                }
                break;
            case 4:
            case 5:
                this.layout.panelListener.onSelected(((AssignableLayoutTag) view.getTag()).assignKind);
                break;
            default:
                break;
        }
    }
}
