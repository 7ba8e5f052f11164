package unnamed;

import android.view.View;

/**
 * The back button of a framing sub-dialog (MonitorController.showFramingDialog): kind 0 closes the
 * transition smooth list (the fragment's assistDialog), kind 1 the transition speed dialog (its
 * displayConfig), back to the framing panel beneath them. Their dismiss callbacks clear the
 * fragment's fields.
 */
public final class BackClickAction implements View.OnClickListener {
    public final int kind;
    public MonitorFragment fragment;

    public BackClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        OverlayPopup dialog = this.kind == 0 ? this.fragment.assistDialog : this.fragment.displayConfig;
        if (dialog != null) {
            dialog.dismiss(false);
        }
    }
}
