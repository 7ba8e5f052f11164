/*
 * Forwards a dismiss event to the fragment in the field, but only while that fragment still holds
 * a dialog, and passes that dialog on rather than the received interface.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener
implements DialogInterface.OnDismissListener {
    public BaseDialogFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialogFragment fragment = this.fragment;
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            fragment.onDismiss(dialog);
        }
    }
}
