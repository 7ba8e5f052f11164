package unnamed

import android.hardware.camera2.CameraCaptureSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The answer to CameraController.createCaptureSession: the configured session, or null when the
 * camera could not configure it. The waiting coroutine is resumed once.
 */
internal class CameraSessionCallback(
    private val camera: CameraController,
    private val cont: Continuation<CameraCaptureSession?>
) : CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {
        MediaUtils.getTagFor(camera).debug("onConfigured")
        cont.resume(session)
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        MediaUtils.getTagFor(camera).error("onConfigureFailed")
        cont.resume(null)
    }
}
