package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

/**
 * The partial upload panel of the transfer player (ClipTransferFragment's "partial upload";
 * LayoutBinder.createPartialUploadPanel binds its views and defaults). The upload file name is
 * built as prefix_fileName_inOut_dateCode, each part switched by its row's check state, and is
 * built anew when a row's check changes (onChanged) or the prefix is edited. A file name that is
 * empty, or a file name or prefix that starts with a space or a dot, shows its error text and
 * turns the upload button off.
 */
public final class UploadScreen extends OverlayPopup implements ViewStateHelper {
    public View.OnClickListener listener;
    public ConstraintLayout rootLayout;
    /** The upload service row; a tap on its value lets the user choose another service. */
    public AlsaceTitleValueView sourceView;
    /** The directory on the service (shown for an "ftp" service). */
    public AlsaceTitleValueView sourceEditView;
    /** The upload file name. */
    public AlsaceTitleValueView clipNameView;
    /** The file name's error text. */
    public TextView descriptionView;
    public AlsaceTitleValueView prefixView;
    /** The prefix's error text. */
    public TextView prefixLabel;
    public AlsaceTitleValueView inOutView;
    /** The date created row: its tag holds the Date the panel was built, its value yyMMdd. */
    public AlsaceTitleValueView dateView;
    public Button actionButton;
    public TransferState transferState;
    public ClipTransferFragment fragment;
    /** The upload services (UploadServiceInformation) the camera offers. */
    public List items;
    public UploadServiceInformation selectedService;

    public UploadScreen(FrameLayout frameLayout, BaseDeviceFragment host, int layoutId, int kind) {
        super(frameLayout, host, layoutId, kind);
    }

    /**
     * The range's in and out points with only their digits, joined by "-": 00:01:02:03 and
     * 00:02:03:04 give "00010203-00020304".
     */
    public final String getInOutValue() {
        return transferState.rangeStart.getTimecodeText().replaceAll("[^0-9]", "") + "-"
                + transferState.rangeEnd.getTimecodeText().replaceAll("[^0-9]", "");
    }

    /**
     * Shows the selected service and, for an "ftp" service, its directory; without a service both
     * rows are empty.
     */
    public final void bindFields() {
        UploadServiceInformation service = selectedService;
        if (service == null) {
            sourceView.setValue("");
            sourceEditView.setVisibility(View.INVISIBLE);
            return;
        }
        sourceView.setValue(service.serviceName);
        if ("ftp".equals(service.serviceType)) {
            sourceEditView.setVisibility(View.VISIBLE);
            sourceEditView.setEditableValue(service.directoryName);
        } else {
            sourceEditView.setVisibility(View.INVISIBLE);
        }
    }

    /** Fills the file name row from the rows' current values and checks. */
    public final void bindDefaults() {
        updateFileName();
    }

    /** A row's check changed: the file name is built again. */
    @Override
    public final void onChanged(View view) {
        if (view == prefixView || view == inOutView || view == dateView) {
            updateFileName();
        }
    }

    /**
     * The file name of the clip the stored transfer target picks, with the checked parts: prefix
     * "AB", name "A001", in/out "00010203-00020304" and date "240315" give
     * "AB_A001_00010203-00020304_240315".
     */
    public final void updateFileName() {
        StringBuilder fileName = new StringBuilder();
        if (prefixView.checked) {
            fileName.append(prefixView.getEditableValue()).append("_");
        }
        MediaClip clip = fragment.getTransferClip();
        fileName.append(clip != null ? clip.getFileName(false) : "");
        if (inOutView.checked) {
            fileName.append("_").append(getInOutValue());
        }
        if (dateView.checked) {
            fileName.append("_").append(dateView.getValue());
        }
        clipNameView.setEditableValue(fileName.toString());
    }

    /** The file name was edited (ClipNameWatcher kind 0). */
    public final void onClipNameChanged(String name) {
        if (name.isEmpty()) {
            showError(clipNameView, descriptionView, R.string.file_name_empty_error);
        } else if (name.matches("^[ \\.].*$")) {
            showError(clipNameView, descriptionView, R.string.file_name_invalid_start_error);
        } else {
            clearError(clipNameView, descriptionView);
        }
    }

    /** The prefix was edited (ClipNameWatcher kind 1); an empty prefix is accepted. */
    public final void onPrefixChanged(String prefix) {
        if (prefix.matches("^[ \\.].*$")) {
            showError(prefixView, prefixLabel, R.string.file_name_invalid_start_error);
        } else {
            clearError(prefixView, prefixLabel);
        }
        updateFileName();
    }

    private void showError(AlsaceTitleValueView row, TextView errorText, int messageId) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(messageId);
        row.setActivated(true);
        actionButton.setEnabled(false);
        actionButton.setAlpha(MonitorConstants.ALPHA_40);
    }

    private void clearError(AlsaceTitleValueView row, TextView errorText) {
        errorText.setVisibility(View.INVISIBLE);
        row.setActivated(false);
        actionButton.setEnabled(true);
        actionButton.setAlpha(MonitorConstants.ALPHA_100);
    }
}
