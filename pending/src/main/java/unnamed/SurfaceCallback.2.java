package unnamed;

import android.util.Log;
import com.journeyapps.barcodescanner.CameraPreview;
import android.view.SurfaceHolder;

// The rest of SurfaceCallback: mode 0 (the QR scanner's CameraPreview, a library class that makes
// its own callback), which nothing in the program creates. The other modes stand in
// SurfaceCallback.java.
final class SurfaceCallback implements SurfaceHolder.Callback {
    // Selects which kind of owner this callback serves.
    public final int mode;

    public Object owner;

    public SurfaceCallback(int mode) {
        this.mode = mode;
    }

    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                // Mode 0 tolerates a null holder by logging and ignoring the event, while the
                // default branch throws instead.
                if (surfaceHolder == null) {
                    Log.e("CameraPreview", "*** WARNING *** surfaceChanged() gave us a null surface!");
                    return;
                }
                CameraPreview cameraPreview = (CameraPreview) this.owner;
                // i2 and i3 are the new width and height. The size is stored before h() is called,
                // and surfaceDestroyed sets it back to null.
                cameraPreview.z = new SurfaceSize(i2, i3);
                cameraPreview.h();
                return;
        }
    }

    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        switch (this.mode) {
            case 0:
                return;
        }
    }

    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        switch (this.mode) {
            case 0:
                ((CameraPreview) this.owner).z = null;
                return;
        }
    }

}
