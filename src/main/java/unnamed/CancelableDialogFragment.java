/*
 * A DialogFragment whose dialog can be set in advance. onCreateDialog returns the preset dialog
 * field when it is set; otherwise it builds an empty AlertDialog from the hosting activity once
 * and keeps it. Cancellation is passed on to the optional cancelListener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialogFragment extends DialogFragment {
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;

    public CancelableDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog current = this.dialog;
        if (current != null) {
            return current;
        }
        setShowsDialog(false);
        // Keeping the built dialog in alertDialog makes later calls return the same instance
        // instead of building a new one.
        if (this.alertDialog == null) {
            Activity activity = getActivity();
            UtilityHelpers.checkNotNull(activity);
            this.alertDialog = new AlertDialog.Builder(activity).create();
        }
        return this.alertDialog;
    }

    public CancelableDialogFragment(int i) {
    }
}
