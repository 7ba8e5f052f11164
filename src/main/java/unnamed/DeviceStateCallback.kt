package unnamed

import android.hardware.camera2.CameraDevice
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The answer to CameraController.openCameraDevice: an opened device is kept as the controller's
 * cameraDevice and the wait ends with true; a disconnected or failed device is closed and the wait
 * ends with false. A wait that was cancelled is not resumed.
 */
internal class DeviceStateCallback(
    private val camera: CameraController,
    private val cont: CancellableContinuation<Boolean>
) : CameraDevice.StateCallback() {
    override fun onOpened(device: CameraDevice) {
        MediaUtils.getTagFor(camera).debug("onOpened")
        camera.cameraDevice = device
        if (cont.isActive) cont.resume(true)
    }

    override fun onDisconnected(device: CameraDevice) {
        MediaUtils.getTagFor(camera).debug("onDisconnected")
        close(device)
    }

    override fun onError(device: CameraDevice, error: Int) {
        MediaUtils.getTagFor(camera).error("onError $error")
        close(device)
    }

    private fun close(device: CameraDevice) {
        device.close()
        if (camera.cameraDevice === device) camera.cameraDevice = null
        if (cont.isActive) cont.resume(false)
    }
}
