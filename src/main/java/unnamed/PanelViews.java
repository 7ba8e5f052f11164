package unnamed;

import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The views of the QR camera scanner's panel (QrCameraScanner.viewBinding): the container the
 * preview is fitted into, the scanner view shown while the camera runs, and the TextureView the
 * camera previews into.
 */
public final class PanelViews {
    public RelativeLayout container;
    public View scannerView;
    public TextureView textureView;
}
