package unnamed;

import android.widget.FrameLayout;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.invoke.VarHandle;

public final class QrScanController extends OverlayPopup {
    public static final LoggerBase LOG;
    static {
        int logLevel = LoggerFactoryBase.level;
        LOG = LoggerFactoryBase.getLogger(QrScanController.class.getName());
    }

    public CompoundBarcodeView barcodeView;
    public VisibilityDelegate captureHelper;

    public QrScanController(FrameLayout view, BaseDeviceFragment parent, int index, int position) {
        super(view, parent, index, position);
    }

    /**
     * Logs, then starts continuous decoding whose results reach this controller through the
     * callback.
     */
    public final void startScan() {
        DecoratedBarcodeView barcodeView = this.barcodeView;
        barcodeView.k.f();
        LOG.info("start QR code scan");

        MultiRoleHandler callback = new MultiRoleHandler(11);
        callback.target = this;
        // Orders the write of the callback's target before the callback is handed to the decoder.
        VarHandle.storeStoreFence();

        // Continuous decoding with the callback wrapped for the decorated view
        BarcodeView view = barcodeView.k;
        BinaryBitmap decoder = new BinaryBitmap(23);
        decoder.host = barcodeView;
        decoder.delegate = callback;
        // Orders the writes of the decoder's host and delegate before the decoder is stored in the
        // view.
        VarHandle.storeStoreFence();

        view.L = 2;
        view.M = decoder;
        view.k();
    }
}
