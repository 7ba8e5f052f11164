package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The buttons of the camera's sign-in dialog (QrCodeDialogView); kind picks the button: 0 the QR
 * code tab, 1 the manual input tab, 2 the show-password box, 3 the connect button (connects with
 * the typed user name and password and closes the dialog without cancelling that connect), 4 the
 * QR code scan button: without the camera permission it has the connector ask for it; otherwise it opens a barcode
 * scanner panel (QrScanController) over the dialog, whose first result comes back to the dialog
 * (MultiRoleHandler kind 11, showQrCode). A scanner the dialog already has just goes on.
 */
public final class QrDialogClickListener implements View.OnClickListener {
    public final int kind;
    public QrCodeDialogView dialog;

    public QrDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        QrCodeDialogView dialog = this.dialog;
        switch (this.kind) {
            case 0:
                dialog.qrLayout.setVisibility(View.VISIBLE);
                dialog.manualLayout.setVisibility(View.INVISIBLE);
                dialog.qrTabButton.setSelected(true);
                dialog.qrTabButton.setTypeface(null, Typeface.BOLD);
                dialog.manualTabButton.setSelected(false);
                dialog.manualTabButton.setTypeface(null, Typeface.NORMAL);
                return;
            case 1:
                dialog.manualLayout.setVisibility(View.VISIBLE);
                dialog.qrLayout.setVisibility(View.INVISIBLE);
                dialog.manualTabButton.setSelected(true);
                dialog.manualTabButton.setTypeface(null, Typeface.BOLD);
                dialog.qrTabButton.setSelected(false);
                dialog.qrTabButton.setTypeface(null, Typeface.NORMAL);
                return;
            case 2: {
                // The password variation bit hides the text; the cursor stays where it was (a
                // range selection collapses to its end).
                EditText password = dialog.passwordField;
                int inputType = password.getInputType();
                int start = password.getSelectionStart();
                int end = password.getSelectionEnd();
                password.setInputType(dialog.showPasswordBox.isChecked()
                        ? inputType & ~InputType.TYPE_TEXT_VARIATION_PASSWORD
                        : inputType | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                password.setSelection(start != end ? end : start);
                return;
            }
            case 3:
                // Set before the dismiss, so onDismiss leaves the connect running.
                dialog.skipCheck = true;
                dialog.connectDevice(dialog.userNameField.getText().toString(),
                        dialog.passwordField.getText().toString(), dialog.fingerPrint);
                dialog.dismiss(true);
                return;
            default: {
                if (dialog.scanController != null || dialog.cameraScanner != null) {
                    dialog.resume();
                    return;
                }
                Context context = dialog.parentLayout.getContext();
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // The connector asks for the camera permission (its view model's camera
                    // permission request, as the HDMI/UVC check asks); once it is granted, the
                    // next tap opens the scanner.
                    dialog.cameraQrArgs.fragment.viewModel.cameraPermissionRequestEvent.setValue(kotlin.Unit.INSTANCE);
                    return;
                }
                QrScanController scanner = new QrScanController(dialog.parentLayout, dialog.host, R.layout.qr_scan_panel, 1);
                scanner.barcodeView = (CompoundBarcodeView) scanner.contentView.findViewById(R.id.qr_scan_barcode_view);
                VisibilityDelegate resultTarget = new VisibilityDelegate();
                resultTarget.dialog = dialog;
                scanner.captureHelper = resultTarget;
                dialog.scanController = scanner;
                scanner.show();
                scanner.startScan();
            }
        }
    }
}
