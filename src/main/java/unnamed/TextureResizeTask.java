/*
 * Applies a stored width and height to the scanner's preview TextureView, records them as the
 * scanner's preview size, and optionally refreshes its surface texture. All four fields must be
 * set before it runs, and because it changes view layout it belongs on the UI thread.
 */
package unnamed;

import android.view.TextureView;
import android.view.ViewGroup;

public final class TextureResizeTask implements Runnable {

    public QrCameraScanner host;
    public int width;
    public int height;
    public boolean updateSurface;

    @Override
    public final void run() {
        QrCameraScanner qrCameraScanner = host;
        int newWidth = width;
        int newHeight = height;
        boolean refreshSurface = updateSurface;
        PanelViews views = qrCameraScanner.viewBinding;
        TextureView textureView = (TextureView) views.textureView;
        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        qrCameraScanner.previewWidth = newWidth;
        qrCameraScanner.previewHeight = newHeight;
        textureView.setLayoutParams(layoutParams);
        // The surface update reads the size just stored, so it sees the new dimensions.
        if (refreshSurface) {
            qrCameraScanner.updateSurfaceTexture(((TextureView) views.textureView).getSurfaceTexture(), qrCameraScanner.previewWidth, qrCameraScanner.previewHeight);
        }
    }
}
