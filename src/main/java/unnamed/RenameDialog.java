package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The clip rename dialog (ListenerAdapter.renameClip, built by LayoutBinder.renameDialog): a
 * message above the name field, the field in its frame, an error line under it and the OK button.
 * InputValidationWatcher marks the frame and the error line and enables OK as the name is typed;
 * OK hands the typed name to the confirm listener and closes the dialog.
 */
public final class RenameDialog extends OverlayPopup {
    public final TextView nameView;
    public final TextView messageView;
    public final View messageContainer;
    public final View inputFrame;
    public final TextView errorText;
    public final View confirmButton;

    public RenameDialog(FrameLayout frameLayout, BaseDeviceFragment host) {
        super(frameLayout, host, R.layout.layout_rename_dialog);
        View view = touchTarget;
        this.nameView = (TextView) view.findViewById(R.id.rename_name);
        this.messageView = (TextView) view.findViewById(R.id.rename_message);
        this.messageContainer = view.findViewById(R.id.rename_message_container);
        this.inputFrame = view.findViewById(R.id.rename_input_frame);
        this.errorText = (TextView) view.findViewById(R.id.rename_error_text);
        this.confirmButton = view.findViewById(R.id.rename_confirm_button);
    }

    public final void setConfirmListener(ConfirmAction listener) {
        this.confirmButton.setOnClickListener(v -> {
            String name = this.nameView.getText().toString();
            dismiss(false);
            listener.renameItem(name);
        });
    }
}
