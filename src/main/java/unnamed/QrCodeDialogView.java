/*
 * Authentication dialog for connecting to a camera, with a QR-code tab and a manual tab for user
 * name and password. The constructor binds every child view, fails if any is missing, and wires
 * five click listeners by kind. In camera QR mode it picks the starting tab from a stored
 * preference; otherwise it shows the manual tab. Scan results arrive through showQrCode. When the
 * code matches the expected model, serial number and fingerprint, they go on to connectDevice,
 * which picks the credential slots from the pairing status. On dismiss the visible tab is saved
 * back to that preference, and stopScan and resume pause and restart whichever scanners are set.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class QrCodeDialogView extends OverlayPopup implements View.OnClickListener {
    public static final Logger2 LOG = LoggerFactory.getLogger(QrCodeDialogView.class.getName());

    public final ConnectionInfoAction cameraQrArgs;
    public final Button qrTabButton;
    public final Button manualTabButton;
    public final EditText userNameField;
    public final EditText passwordField;
    public final CheckBox showPasswordBox;
    public final LinearLayout qrLayout;
    public final LinearLayout manualLayout;
    public final String modelName;
    public final String serialNo;
    public final String fingerPrint;
    public final VisibilityDelegate firstDelegate;
    public final VisibilityDelegate secondDelegate;
    /**
     * Both scanner fields stay null until assigned elsewhere, and stopScan and resume skip any
     * that are null.
     */
    public QrCameraScanner cameraScanner;
    public QrScanController scanController;
    /**
     * When set, the next dismiss skips clearing target devices and cancelling the connection.
     * onDismiss resets it to false every time.
     */
    public boolean skipCheck;
    private final boolean cameraQrMode;

    public QrCodeDialogView(
            FrameLayout anchorView,
            BaseDeviceFragment cameraDeviceControl,
            String modelName,
            String serialNo,
            String userName,
            String password,
            String digest,
            boolean cameraQrMode,
            ConnectionInfoAction cameraQrArgs
    ) {
        super(anchorView, cameraDeviceControl, 2131492929, 1);
        this.cameraQrArgs = cameraQrArgs;
        this.cameraQrMode = cameraQrMode;
        VisibilityDelegate firstDelegate = new VisibilityDelegate();
        firstDelegate.dialog = this;
        this.firstDelegate = firstDelegate;
        VisibilityDelegate secondDelegate = new VisibilityDelegate();
        secondDelegate.dialog = this;
        this.secondDelegate = secondDelegate;
        View root = this.contentView;
        // Set before each lookup, so that on an early exit from the block it holds the id of the
        // view that was not found.
        int missingId;
        // Looks up every required child view; leaves the block at the first one that is missing.
        lookup:
        {
            missingId = 2131296456;
            Button closeButton = (Button) MediaUtils.findChildView(root, 2131296456);
            if (closeButton == null) {
                break lookup;
            }
            missingId = 2131296457;
            TextView digestView = (TextView) MediaUtils.findChildView(root, 2131296457);
            if (digestView == null) {
                break lookup;
            }
            missingId = 2131296458;
            TextView digestLabel = (TextView) MediaUtils.findChildView(root, 2131296458);
            if (digestLabel == null) {
                break lookup;
            }
            missingId = 2131296459;
            LinearLayout rootLayout = (LinearLayout) MediaUtils.findChildView(root, 2131296459);
            if (rootLayout == null) {
                break lookup;
            }
            missingId = 2131296460;
            TextView modeText = (TextView) MediaUtils.findChildView(root, 2131296460);
            if (modeText == null) {
                break lookup;
            }
            missingId = 2131296461;
            LinearLayout manualPanel = (LinearLayout) MediaUtils.findChildView(root, 2131296461);
            if (manualPanel == null) {
                break lookup;
            }
            missingId = 2131296462;
            Button manualTab = (Button) MediaUtils.findChildView(root, 2131296462);
            if (manualTab == null) {
                break lookup;
            }
            missingId = 2131296463;
            EditText passwordText = (EditText) MediaUtils.findChildView(root, 2131296463);
            if (passwordText == null) {
                break lookup;
            }
            missingId = 2131296464;
            // This view is only checked for presence and is not kept.
            if ((TextView) MediaUtils.findChildView(root, 2131296464) == null) {
                break lookup;
            }
            missingId = 2131296465;
            LinearLayout qrPanel = (LinearLayout) MediaUtils.findChildView(root, 2131296465);
            if (qrPanel == null) {
                break lookup;
            }
            missingId = 2131296466;
            Button cancelButton = (Button) MediaUtils.findChildView(root, 2131296466);
            if (cancelButton == null) {
                break lookup;
            }
            missingId = 2131296467;
            Button qrTab = (Button) MediaUtils.findChildView(root, 2131296467);
            if (qrTab == null) {
                break lookup;
            }
            missingId = 2131296468;
            CheckBox showPassword = (CheckBox) MediaUtils.findChildView(root, 2131296468);
            if (showPassword == null) {
                break lookup;
            }
            missingId = 2131296469;
            LinearLayout modeTextLayout = (LinearLayout) MediaUtils.findChildView(root, 2131296469);
            if (modeTextLayout == null) {
                break lookup;
            }
            missingId = 2131296470;
            EditText userNameText = (EditText) MediaUtils.findChildView(root, 2131296470);
            if (userNameText == null) {
                break lookup;
            }
            // The view fields are assigned only after every lookup has succeeded.
            this.qrTabButton = qrTab;
            this.manualTabButton = manualTab;
            this.userNameField = userNameText;
            this.passwordField = passwordText;
            this.showPasswordBox = showPassword;
            this.qrLayout = qrPanel;
            this.manualLayout = manualPanel;
            // Each listener carries a kind from 0 to 4 telling QrDialogClickListener which control
            // fired: QR tab, manual tab, show-password box, close button or cancel button.
            QrDialogClickListener qrTabListener = new QrDialogClickListener(0);
            qrTabListener.dialog = this;
            this.qrTabButton.setOnClickListener(qrTabListener);
            QrDialogClickListener manualTabListener = new QrDialogClickListener(1);
            manualTabListener.dialog = this;
            this.manualTabButton.setOnClickListener(manualTabListener);
            QrDialogClickListener showPasswordListener = new QrDialogClickListener(2);
            showPasswordListener.dialog = this;
            this.showPasswordBox.setOnClickListener(showPasswordListener);
            QrDialogClickListener closeListener = new QrDialogClickListener(3);
            closeListener.dialog = this;
            closeButton.setOnClickListener(closeListener);
            QrDialogClickListener cancelListener = new QrDialogClickListener(4);
            cancelListener.dialog = this;
            cancelButton.setOnClickListener(cancelListener);
            this.modelName = modelName;
            this.serialNo = serialNo;
            this.fingerPrint = digest;
            // Both text fields share one filter array: ASCII-only input plus a Utf8LengthFilter
            // with a limit of 128.
            InputFilter[] userNameFilter = new InputFilter[]{
                    InputPatterns.forType("Ascii"),
                    new Utf8LengthFilter(128)
            };
            this.userNameField.setText(userName);
            this.userNameField.setOnFocusChangeListener(new FocusListener());
            this.userNameField.setFilters(userNameFilter);
            this.passwordField.setText(password);
            this.passwordField.setOnFocusChangeListener(new FocusListener());
            this.passwordField.setFilters(userNameFilter);
            // The show-password box always starts unchecked.
            this.showPasswordBox.setChecked(false);
            // With no digest, both the label and the value are hidden rather than showing an empty
            // row.
            if (TextUtils.isEmpty(digest)) {
                digestLabel.setVisibility(View.GONE);
                digestView.setVisibility(View.GONE);
            } else {
                // Each slash is followed by U+2060 WORD JOINER, so "ab/cd" becomes "ab/", then
                // U+2060, then "cd", which changes where the text view may wrap the line.
                digestView.setText(digest.contains("/") ? digest.replace("/", "/\u2060") : digest);
            }
            if (cameraQrMode) {
                modeTextLayout.setVisibility(View.VISIBLE);
                modeText.setText(R.string.mode_text_0260);
                // The default is true, so the QR tab shows first until a dismiss stores a
                // different choice.
                boolean qrCodeState = PreferenceStore.getBoolean(
                        PreferenceKey.SHOW_QR_CODE_LAYOUT_ON_AUTHENTICATE_DIALOG_DISMISS, true);
                if (qrCodeState) {
                    this.qrTabButton.setSelected(true);
                    this.qrTabButton.setTypeface(null, Typeface.BOLD);
                    this.qrLayout.setVisibility(View.VISIBLE);
                    this.manualLayout.setVisibility(View.INVISIBLE);
                } else {
                    this.manualTabButton.setSelected(true);
                    this.manualTabButton.setTypeface(null, Typeface.BOLD);
                    this.manualLayout.setVisibility(View.VISIBLE);
                    this.qrLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                // Outside camera QR mode the preference is not read, and the mode row is removed
                // from the layout instead of just hidden.
                modeTextLayout.setVisibility(View.GONE);
                this.qrLayout.setVisibility(View.INVISIBLE);
                this.manualLayout.setVisibility(View.VISIBLE);
                modeText.setText(R.string.mode_text);
            }
            return;
        }
        // The report names the first missing view's resource. "throw null" then raises a
        // NullPointerException, so construction never completes with unset final fields.
        ErrorHandler.reportMissingView("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        throw null;
    }

    @Override
    public final void onDismiss() {
        ConnectionInfoAction cameraQrArgs = this.cameraQrArgs;
        ConnectorFragment cameraRemoteContainer2 = cameraQrArgs.fragment;
        // Unless skipCheck is set, a dismiss clears the target devices and cancels the pending
        // connection. Each access checks that the fragment's view model is initialised and raises
        // an uninitialised-property exception if it is not.
        if (!this.skipCheck) {
            ConnectorViewModel viewModel2 = cameraRemoteContainer2.viewModel;
            if (viewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            ConnectorViewModel.clearTargetDevices();
            ConnectorViewModel viewModel = cameraRemoteContainer2.viewModel;
            if (viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.cancelConnectDevice();
        }
        // Reset here so that the skip covers a single dismiss only.
        this.skipCheck = false;
        // The preference is written only for two exact states. QR visible with manual INVISIBLE
        // stores TRUE, and QR INVISIBLE with manual visible stores FALSE in camera QR mode. Any
        // other combination leaves the stored value unchanged.
        if (this.qrLayout.getVisibility() != View.VISIBLE
                || this.manualLayout.getVisibility() != View.INVISIBLE) {
            if (this.cameraQrMode && this.qrLayout.getVisibility() == View.INVISIBLE
                    && this.manualLayout.getVisibility() == View.VISIBLE) {
                PreferenceStore.put(
                        PreferenceKey.SHOW_QR_CODE_LAYOUT_ON_AUTHENTICATE_DIALOG_DISMISS,
                        Boolean.FALSE);
            }
        } else {
            PreferenceStore.put(
                    PreferenceKey.SHOW_QR_CODE_LAYOUT_ON_AUTHENTICATE_DIALOG_DISMISS,
                    Boolean.TRUE);
        }
    }

    @Override
    public final void onClick(View v) {
    }

    /** The scanner's call (DispatchTask2 kind 9) with the parse result of a decoded code. */
    public final void showQrCode(ScanResult scanResult, QrCodeData qrCodeData) {
        handleScanResult(scanResult, qrCodeData);
    }

    public final void handleScanResult(ScanResult scanResult, QrCodeData qrCodeData) {
        // qrCodeData must be non-null, because toString is called on it for logging even for
        // results that never use it.
        LOG.debug("qrCodeData: {}", qrCodeData.toString());
        LOG.debug("QrCodeScanResult : {}", scanResult);
        // Branches on the result's ordinal. Ordinals 0 and 1 show the same message panel, and 1
        // also sets a delegate pointing at this dialog as the panel's presenter. Ordinal 2 checks
        // the device, and any other ordinal does nothing.
        switch (scanResult.ordinal()) {
            case 0:
                CameraButtonPanel dialog1 = this.host.createContextMenu().createFocusPanel();
                dialog1.showIcon(R.drawable.panel);
                dialog1.setMessageText(this.parentLayout.getContext().getString(R.string.dialog1));
                dialog1.showFirstButtonDefault();
                dialog1.show();
                break;
            case 1:
                CameraButtonPanel dialog2 = this.host.createContextMenu().createFocusPanel();
                dialog2.showIcon(R.drawable.panel);
                dialog2.setMessageText(this.parentLayout.getContext().getString(R.string.dialog1));
                dialog2.showFirstButtonDefault();
                VisibilityDelegate dismissListener = new VisibilityDelegate();
                dismissListener.dialog = this;
                dialog2.presenter = dismissListener;
                dialog2.show();
                break;
            case 2:
                // Model names are compared ignoring case. Serial numbers are compared ignoring
                // case after both sides are normalized, so "ABC" matches "abc".
                boolean sameDevice = this.modelName.equalsIgnoreCase(qrCodeData.modelName)
                        && SerialNumbers.normalize(this.serialNo).equalsIgnoreCase(
                                SerialNumbers.normalize(qrCodeData.serialNo));
                // A stored fingerprint must also match, ignoring case. An empty stored fingerprint
                // skips this check, so any fingerprint in the code is accepted.
                if (sameDevice && !TextUtils.isEmpty(this.fingerPrint)
                        && !this.fingerPrint.equalsIgnoreCase(qrCodeData.fingerPrint)) {
                    sameDevice = false;
                }
                if (sameDevice) {
                    // The credentials and fingerprint come from the scanned code, not from the
                    // text typed into the fields.
                    this.connectDevice(qrCodeData.userName, qrCodeData.password,
                            qrCodeData.fingerPrint);
                } else {
                    CameraButtonPanel dialog = this.host.createContextMenu().createFocusPanel();
                    dialog.showIcon(R.drawable.panel);
                    // A mismatch shows a different message string from the panels of ordinals 0
                    // and 1.
                    dialog.setMessageText(this.parentLayout.getContext().getString(R.string.dialog));
                    dialog.showFirstButtonDefault();
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    public final void connectDevice(String username, String password, String accessCode) {
        ConnectionInfoAction cameraQrArgs = this.cameraQrArgs;
        ConnectorViewModel viewModel = cameraQrArgs.fragment.viewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The device and its pairing status come from the network-info result held in the
        // connection arguments.
        DeviceConnectInfo cr = cameraQrArgs.networkInfoData.result;
        CameraDevice2 device = cr.request;
        int status = cr.status;
        int statusCase;
        // Status 0 maps straight to -1. Other statuses are turned into an ordinal and looked up in
        // ConnectionStatusCases.BY_ORDINAL, so the table must cover every ordinal that can occur.
        if (status == 0) {
            statusCase = -1;
        } else {
            statusCase = ConnectionStatusCases.BY_ORDINAL[StringUtils2.ordinalOf(status)];
        }
        // Cases 1 and 2 pass the credentials in the first user name and password pair. Case 3
        // passes them in the second pair. Any other case, including status 0, only logs a warning
        // with the status name.
        if (statusCase == 1 || statusCase == 2) {
            viewModel.executeConnectDevice(device, username, password, null, null, true, accessCode);
        } else if (statusCase == 3) {
            viewModel.executeConnectDevice(
                    device, null, null, username, password, true, accessCode);
        } else {
            AppLogger.of(viewModel).warn(
                    "Invalid ConnectionInfo Status:".concat(ConstantNames.pairingResultName(status)));
        }
    }

    /** Starts again whichever scanner stopScan stopped (the connector screen resumes). */
    public final void resume() {
        QrScanController scanController = this.scanController;
        if (scanController != null) {
            scanController.startScan();
        }
        QrCameraScanner cameraScanner = this.cameraScanner;
        if (cameraScanner != null) {
            cameraScanner.startCamera();
        }
    }

    public final void stopScan() {
        QrScanController scanController = this.scanController;
        if (scanController != null) {
            QrScanController.LOG.info("stop QR code scan");
            // The controller is stopped by closing its barcode view's camera instance, while the
            // camera scanner uses its own stop method. Both fields stay set, so resume can start
            // them again.
            scanController.barcodeView.getBarcodeView().getCameraInstance().close();
        }

        QrCameraScanner cameraScanner = this.cameraScanner;
        if (cameraScanner != null) {
            cameraScanner.stopCamera();
        }
    }
}
