/*
 * Routes TextureView surface callbacks to one of two targets chosen by kind. For kind 0, a newly
 * available surface is handled exactly like a size change: the new size is stored on the preview
 * and its h() is called. For other kinds, both callbacks hand the surface texture and size to
 * CameraController.updateSurfaceTexture, and the available callback first records the width and
 * height on the controller. target must be set before the first callback, and to the type that
 * kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.journeyapps.barcodescanner.CameraPreview;

/*
 * kind 0 forwards to a CameraPreview, any other kind to a CameraController.
 */
public final class CameraSurfaceListener implements TextureView.SurfaceTextureListener {
    /**
     * Fixed at construction; every callback switches on it to pick how target is cast.
     */
    public final int kind;

    /**
     * Left untyped so one listener class can serve both kinds; whoever creates the listener
     * assigns it.
     */
    public Object target;

    public CameraSurfaceListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        switch (kind) {
            case 0:
                onSurfaceTextureSizeChanged(surfaceTexture, i, i2);
                return;
            default:
                CameraController controller = (CameraController) target;
                // Records the size, then passes the surface texture on, as
                // onSurfaceTextureSizeChanged does for later sizes.
                controller.previewWidth = i;
                controller.previewHeight = i2;
                CameraController.LOG.logFormat("onSurfaceTextureAvailable mSurfaceWidth:{}, mSurfaceHeight:{}", i, controller.previewHeight);
                controller.updateSurfaceTexture(surfaceTexture, i, i2);
                return;
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Both kinds return false, which under the TextureView contract leaves releasing the
        // SurfaceTexture to the client rather than to the view.
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        switch (kind) {
            case 0:
                CameraPreview preview = (CameraPreview) target;
                preview.z = new dq3(i, i2);
                preview.h();
                return;
            default:
                CameraController.LOG.logFormat("onSurfaceTextureSizeChanged width:{}, height:{}", i, i2);
                CameraController controller = (CameraController) target;
                controller.updateSurfaceTexture(surfaceTexture, i, i2);
                return;
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
