package unnamed;

import android.widget.FrameLayout;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.invoke.VarHandle;

public final class QrScanController extends OverlayPopup {
    public static final AppLogger LOG;
    static {
        int logLevel = LoggerFactory.a;
        LOG = LoggerFactory.getLogger(QrScanController.class.getName());
    }

    public CompoundBarcodeView barcodeView;
    public VisibilityDelegate captureHelper;

    public QrScanController(FrameLayout view, BaseDeviceFragment parent, int index, int position) {
        super(view, parent, index, position);
    }

    /**
     * Resumes the camera, logs, then starts a single decode whose result reaches this controller
     * through the callback (MultiRoleHandler kind 11).
     */
    public final void startScan() {
        DecoratedBarcodeView barcodeView = this.barcodeView;
        barcodeView.getBarcodeView().resume();
        LOG.info("start QR code scan");

        MultiRoleHandler callback = new MultiRoleHandler(11);
        callback.target = this;
        // Orders the write of the callback's target before the callback is handed to the decoder.
        VarHandle.storeStoreFence();

        // One decode, the callback wrapped for the decorated view; the view stops decoding after
        // the first result.
        barcodeView.decodeSingle(callback);
    }

    /**
     * false ends the scan once a code was read (MultiRoleHandler kind 11): the panel closes;
     * true starts a new scan (startScan).
     */
    public final void setScanning(boolean scanning) {
        if (scanning) {
            startScan();
        } else {
            dismiss(false);
        }
    }

    /**
     * However the panel closes (a result, a tap beside it), the camera is paused and the dialog
     * forgets this scanner, so its next scan opens a new one.
     */
    @Override
    public final void onDismiss() {
        this.barcodeView.pause();
        QrCodeDialogView dialog = this.captureHelper.dialog;
        if (dialog.scanController == this) {
            dialog.scanController = null;
        }
    }
}
