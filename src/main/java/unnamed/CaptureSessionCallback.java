/*
 * Camera2 session callback for a QR scanner. When the capture session is configured, it stores the
 * session on the scanner and starts the scanner's repeating capture request, unless the scanner
 * has been stopped. All session updates happen under the scanner's sessionLock, so they cannot
 * interleave with other code holding that lock.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {

    public final QrCameraScanner camera;

    public CaptureSessionCallback(QrCameraScanner camera) {
        this.camera = camera;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        QrCameraScanner.LOG.debug("CameraCaptureSession.StateCallback.onConfigured");
        synchronized (this.camera.sessionLock) {
            this.camera.captureSession = session;
            // The session is stored before this check, so the scanner holds it even when no
            // request is started.
            if (this.camera.stopped) {
                return;
            }
            try {
                QrCameraScanner.LOG.debug("startCameraCaptureSession");
                this.camera.captureSession
                    .setRepeatingRequest(this.camera.captureRequest, null, null);
            } catch (final CameraAccessException | IllegalStateException e) {
                QrCameraScanner.LOG.error(String.valueOf(e));
            }
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        QrCameraScanner.LOG.error("onConfigureFailed");
    }

    @Override
    public void onActive(CameraCaptureSession session) {
        super.onActive(session);
        synchronized (this.camera.sessionLock) {
            this.camera.captureSession = session;
        }
    }
}
