/*
 * Runs the authentication dialog that collects a user name, password and fingerprint for one
 * device, either typed in or read from a scanned code or NFC tag. The constructor fills the fields
 * and filters, shows or hides the fingerprint row, and picks the visible tab from a stored
 * preference. The scan button checks the camera permission and then opens an NFC or barcode
 * scanner through the manager. Each scan result goes through ScanResultParser into
 * handleScanResult, which calls the subclass's onConnect only when the scanned device matches this
 * one. The connect button sets connectRequested, calls onConnect with the typed values and
 * dismisses; onDismiss reports that flag to onPendingConnectChanged, resets it and saves which tab
 * was showing.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.DeviceCapabilities;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.FocusListenerFactory;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.DialogManager;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.NfcTag;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.PreferenceKey;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.PreferenceStore;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.QrCodeData;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.QrScanResult;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.ScanResultParser;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.InputFilters;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.PermissionUtils;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.StringNormalizer;

/**
 * Subclasses supply onConnect, which receives the credentials, and onPendingConnectChanged, which
 * learns on dismissal whether the connect button was the cause.
 */
public abstract class AuthenticateDialogController extends BaseDialog<AuthenticateDialogController> implements View.OnClickListener {

    private static final H9.b_2 LOGGER = H9.c_2.f(AuthenticateDialogController.class);

    @BindView(R.id.authenticate_dialog_layout)
    ViewGroup mAuthenticateDialogLayout;

    @BindView(R.id.fingerprint_text)
    TextView mFingerPrintText;

    @BindView(R.id.fingerprint_title_text)
    TextView mFingerPrintTitleText;

    @BindView(R.id.username_edit)
    EditText mUserNameEdit;

    @BindView(R.id.password_edit)
    EditText mPasswordEdit;

    @BindView(R.id.checkbox)
    CheckBox mCheckBox;

    @BindView(R.id.tab_button_layout)
    LinearLayout mTabButtonLayout;

    @BindView(R.id.qr_code_tab_button)
    Button mQrCodeTabButton;

    @BindView(R.id.qr_code_layout)
    LinearLayout mQrCodeLayout;

    @BindView(R.id.manual_input_tab_button)
    Button mManualInputTabButton;

    @BindView(R.id.manual_input_layout)
    LinearLayout mManualInputLayout;

    @BindView(R.id.manual_input_guide_text)
    TextView mManualInputGuideText;

    /**
     * The scanner controllers are non-null only while a scan dialog opened by
     * onClickQrCodeScanButton is open; its onComplete clears the field, so pauseScanning and
     * resumeScanning do nothing when no scan is open.
     */
    private BarcodeScanController barcodeScanController;
    private NfcScanController nfcScanController;
    /**
     * The callbacks are held in fields, so every scanner created by this dialog gets the same
     * instance.
     */
    private BarcodeScanController.BarcodeScanCallback barcodeScanCallback = barcodeResult -> onBarcodeResult(barcodeResult);
    private NfcScanController.NfcScanCallback nfcScanCallback = nfcResult -> onNfcResult(nfcResult);
    private String deviceName;
    private String deviceId;
    private String userName;
    private String password;
    private String fingerprint;
    /**
     * Set only by the connect button and cleared in onDismiss, so any other way of dismissing
     * reports false.
     */
    private boolean connectRequested;
    private boolean tabsEnabled;

    /**
     * deviceName, deviceId and fingerprint are kept as the reference values that
     * isScanResultForDevice checks scanned data against.
     */
    public AuthenticateDialogController(FrameLayout rootView, DialogManager manager, String deviceName, String deviceId, String userName, String password,
                                        String fingerprint, boolean tabsEnabled) {
        super(rootView, manager, R.layout.dialog_authenticate, DialogStyle.Default);
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.userName = userName;
        this.password = password;
        this.fingerprint = fingerprint;
        this.tabsEnabled = tabsEnabled;

        // Filters
        InputFilter[] filters = new InputFilter[]{
                InputFilters.charsetFilter("Ascii"),
                InputFilters.byteLengthFilter(StandardCharsets.UTF_8, 128)
        };

        // UserName
        mUserNameEdit.setText(this.userName);
        mUserNameEdit.setOnFocusChangeListener(FocusListenerFactory.create());
        // Both fields share one filter array, which applies an ASCII charset filter and a 128-byte
        // UTF-8 limit; if the charset filter keeps only ASCII characters, each is one byte, so the
        // limit works out to 128 characters.
        mUserNameEdit.setFilters(filters);

        // Password
        mPasswordEdit.setText(this.password);
        mPasswordEdit.setOnFocusChangeListener(FocusListenerFactory.create());
        mPasswordEdit.setFilters(filters);
        // Unchecked means the password is hidden; onClickCheckBox sets the PASSWORD variation bit
        // when the box is unchecked.
        mCheckBox.setChecked(false);

        // FingerPrint
        if (TextUtils.isEmpty(this.fingerprint)) {
            mFingerPrintTitleText.setVisibility(View.GONE);
            mFingerPrintText.setVisibility(View.GONE);
        } else {
            // Puts a U+2060 word joiner after each slash, so the text never wraps directly after a
            // slash; for example "ab/cd" becomes "ab/" + U+2060 + "cd".
            mFingerPrintText.setText((this.fingerprint.contains("/")
                    ? this.fingerprint.replace("/", "/\u2060") : this.fingerprint));
        }

        // Tabs layout
        if (this.tabsEnabled) {
            mTabButtonLayout.setVisibility(View.VISIBLE);
            mManualInputGuideText.setText(R.string.common_authenticate_camera_info);
            // The default of true means that on first use, before any dismissal has stored a
            // value, the QR tab is shown.
            if (PreferenceStore.getBoolean(PreferenceKey.SHOW_QR_CODE_LAYOUT_ON_AUTHENTICATE_DIALOG_DISMISS, true)) {
                mQrCodeTabButton.setSelected(true);
                mQrCodeTabButton.setTypeface(null, Typeface.BOLD);
                mQrCodeLayout.setVisibility(View.VISIBLE);
                mManualInputLayout.setVisibility(View.INVISIBLE);
            } else {
                mManualInputTabButton.setSelected(true);
                mManualInputTabButton.setTypeface(null, Typeface.BOLD);
                mManualInputLayout.setVisibility(View.VISIBLE);
                mQrCodeLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without tabs the pair is QR invisible and manual visible, which is exactly the pair
            // that onDismiss saves as FALSE.
            mTabButtonLayout.setVisibility(View.GONE);
            mQrCodeLayout.setVisibility(View.INVISIBLE);
            mManualInputLayout.setVisibility(View.VISIBLE);
            mManualInputGuideText.setText(R.string.common_authenticate_camera_info_manual);
        }
    }

    @OnClick(R.id.checkbox)
    public void onClickCheckBox(View view) {
        // The input type and selection are read before the change so the cursor can be put back
        // afterwards.
        final int inputType = mPasswordEdit.getInputType();
        final int selectionStart = mPasswordEdit.getSelectionStart();
        final int selectionEnd = mPasswordEdit.getSelectionEnd();
        final boolean isSelected = (selectionStart != selectionEnd);
        final int newInputType;
        if (mCheckBox.isChecked()) {
            // Checked clears TYPE_TEXT_VARIATION_PASSWORD so the text shows; unchecked sets it
            // again. No other bits are touched.
            newInputType = inputType & ~InputType.TYPE_TEXT_VARIATION_PASSWORD;
        } else {
            newInputType = inputType | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        mPasswordEdit.setInputType(newInputType);
        // A selected range collapses to a cursor at its end, while a plain cursor stays where it
        // was.
        mPasswordEdit.setSelection(isSelected ? selectionEnd : selectionStart);
    }

    @OnClick(R.id.qr_code_tab_button)
    public void onClickQrCodeTabButton(View view) {
        // The QR layout VISIBLE with manual INVISIBLE is the exact pair that onDismiss saves as
        // TRUE.
        mQrCodeLayout.setVisibility(View.VISIBLE);
        mManualInputLayout.setVisibility(View.INVISIBLE);
        mQrCodeTabButton.setSelected(true);
        mQrCodeTabButton.setTypeface(null, Typeface.BOLD);
        mManualInputTabButton.setSelected(false);
        mManualInputTabButton.setTypeface(null, Typeface.NORMAL);
    }

    @OnClick(R.id.manual_input_tab_button)
    public void onClickManualInputTabButton(View view) {
        // The mirror of the QR tab; this pair is saved as FALSE on dismissal.
        mManualInputLayout.setVisibility(View.VISIBLE);
        mQrCodeLayout.setVisibility(View.INVISIBLE);
        mManualInputTabButton.setSelected(true);
        mManualInputTabButton.setTypeface(null, Typeface.BOLD);
        mQrCodeTabButton.setSelected(false);
        mQrCodeTabButton.setTypeface(null, Typeface.NORMAL);
    }

    @OnClick(R.id.qr_code_scan_button)
    public void onClickQrCodeScanButton(View view) {
        if (PermissionUtils.hasPermissions(getContext(), Collections.singletonList(PermissionUtils.AppPermission.CAMERA))) {
            // The keyboard is hidden and focus cleared before the scanner dialog opens over this
            // one.
            hideKeyboard();
            rootView.clearFocus();
            // Only one scanner is created per click: NFC when the device supports it, the barcode
            // scanner otherwise.
            boolean isNfcSupported = DeviceCapabilities.isNfcSupported();
            if (isNfcSupported) {
                nfcScanController = getManager().createNfcScan(nfcScanCallback);
                nfcScanController.setOnComplete(new OnCompleteListener() {
                    @Override
                    public void onComplete(boolean isShownNewDialog) {
                        // resumeScanning runs before the field is cleared, so the call still
                        // reaches this controller as well as any other scanner that is still open.
                        resumeScanning();
                        nfcScanController = null;
                    }
                }).show();
            } else {
                barcodeScanController = getManager().createBarcodeScan(barcodeScanCallback);
                barcodeScanController.setOnComplete(new OnCompleteListener() {
                    @Override
                    public void onComplete(boolean isShownNewDialog) {
                        resumeScanning();
                        barcodeScanController = null;
                    }
                }).show();
            }
        } else {
            // Without the camera permission, a message is shown whose action opens this app's
            // system settings page so the user can grant it.
            getManager().getDialogs().createMessage()
                    .setMessage(R.string.qr_code_authenticate_qr_code_dialog_message_camera_permission)
                    .setOnAction(new OnActionListener() {
                        @Override
                        public boolean onAction() {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Builds a "package:<this app's package name>" URI, which tells the
                            // app details settings screen which app to show.
                            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                            getContext().startActivity(intent);
                            return true;
                        }
                    }).build().show();
        }
    }

    /**
     * Meant for the host's lifecycle; it forwards the pause only to the scanners that are
     * currently open.
     */
    public void pauseScanning() {
        if (barcodeScanController != null) {
            barcodeScanController.onPause();
        }
        if (nfcScanController != null) {
            nfcScanController.onPause();
        }
    }

    public void resumeScanning() {
        if (barcodeScanController != null) {
            barcodeScanController.onResume();
        }
        if (nfcScanController != null) {
            nfcScanController.onResume();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDismiss() {
        // The flag is reported before it is reset, so the value passed is true only when the
        // connect button dismissed the dialog.
        onPendingConnectChanged(connectRequested);
        connectRequested = false;
        // Only the two exact visibility pairs are written. Any other combination, such as both
        // layouts visible, leaves the stored choice unchanged.
        if (mQrCodeLayout.getVisibility() == View.VISIBLE && mManualInputLayout.getVisibility() == View.INVISIBLE) {
            PreferenceStore.put(PreferenceKey.SHOW_QR_CODE_LAYOUT_ON_AUTHENTICATE_DIALOG_DISMISS, Boolean.TRUE);
        } else if (mQrCodeLayout.getVisibility() == View.INVISIBLE && mManualInputLayout.getVisibility() == View.VISIBLE) {
            PreferenceStore.put(PreferenceKey.SHOW_QR_CODE_LAYOUT_ON_AUTHENTICATE_DIALOG_DISMISS, Boolean.FALSE);
        }
    }

    protected abstract void onPendingConnectChanged(boolean pendingConnect);

    protected abstract void onConnect(String userName, String password, String fingerprint);

    private final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless the user opened it explicitly.
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * A match needs the same device name, ignoring case, and the same device id after both ids are
     * normalized and compared ignoring case.
     */
    private boolean isScanResultForDevice(final QrCodeData data) {
        boolean valid = deviceName.equalsIgnoreCase(data.getDeviceName())
                && StringNormalizer.normalize(deviceId)
                .equalsIgnoreCase(StringNormalizer.normalize(data.getDeviceId()));

        // Ensure the fingerprint matches only if a fingerprint has been provided.
        // If no fingerprint available, fall back to the device name & device id check.
        if (valid && !TextUtils.isEmpty(fingerprint) && !fingerprint.equalsIgnoreCase(data.getFingerprint())) {
            valid = false;
        }

        return valid;
    }

    private void onBarcodeScanned(final com.journeyapps.barcodescanner.b_2 barcodeResult) {
        // A new parser is made for each scan, and getData is read only after parsing, so the data
        // belongs to this result.
        ScanResultParser parser = new ScanResultParser();
        QrScanResult result = parser.parseBarcode(barcodeResult);
        handleScanResult(result, parser.getData());
    }

    private void onNfcTagScanned(final NfcTag tag) {
        ScanResultParser parser = new ScanResultParser();
        QrScanResult result = parser.parseNfcTag(tag);
        handleScanResult(result, parser.getData());
    }

    /**
     * Any result value not listed in the switch is logged and otherwise ignored.
     */
    private void handleScanResult(QrScanResult result, QrCodeData data) {
        LOGGER.d("qrCodeData: {}", data.toString());
        LOGGER.d("QrCodeScanResult : {}", result);
        switch (result) {
            case SCAN_SUCCESS:
                if (isScanResultForDevice(data)) {
                    // Unlike the connect button, a matching scan neither sets connectRequested nor
                    // dismisses this dialog.
                    onConnect(data.getUserName(), data.getPassword(), data.getFingerprint());
                } else {
                    getManager().getDialogs().createMessage()
                            .setMessage(getContext().getString(R.string.qr_code_authenticate_qr_code_dialog_message_unknown_camera))
                            .build()
                            .show();
                }
                break;

            // For illegal data the message is shown and the dialog stays open for another attempt.
            case ILLEGAL_DATA:
                getManager().getDialogs().createMessage()
                        .setMessage(getContext().getString(R.string.qr_code_authenticate_qr_code_dialog_message_unsupport_qr_code))
                        .build().show();
                break;
            // Empty data shows the same message, but closing it also dismisses this dialog through
            // onErrorAcknowledged.
            case EMPTY_DATA:
                getManager().getDialogs().createMessage()
                        .setMessage(getContext().getString(R.string.qr_code_authenticate_qr_code_dialog_message_unsupport_qr_code))
                        .build()
                        .setOnComplete((complete) -> onErrorAcknowledged(complete))
                        .show();
                break;
        }
    }

    /**
     * The completion flag is ignored; acknowledging the message always dismisses.
     */
    private void onErrorAcknowledged(boolean complete) {
        dismiss();
    }

    private void onBarcodeResult(com.journeyapps.barcodescanner.b_2 barcodeResult) {
        onBarcodeScanned(barcodeResult);
    }

    private void onNfcResult(NfcTag tag) {
        onNfcTagScanned(tag);
    }

    @OnClick(R.id.connect_button)
    public void onClickConnectButton(View view) {
        // The flag must be set before dismiss, because dismiss leads to onDismiss, which reads and
        // clears it. The fingerprint passed is the constructor value, since it cannot be edited.
        connectRequested = true;
        onConnect(mUserNameEdit.getText().toString(), mPasswordEdit.getText().toString(), fingerprint);
        dismiss();
    }
}
