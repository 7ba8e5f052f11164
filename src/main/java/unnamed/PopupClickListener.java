package unnamed;

import android.view.View;

/**
 * Click listener whose kind chooses the action. Kind 3 is an overlay popup's background: a tap
 * outside the popup's content dismisses the popup, as the back key does, unless the popup is
 * disabled.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public OverlayPopup popup;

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
            default:
                break;
        }
    }
}
