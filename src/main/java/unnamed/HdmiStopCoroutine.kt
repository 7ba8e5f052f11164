package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The monitor player's HDMI/UVC stop (MonitorJpegBasePlayer.stopHdmi): a block launched in the
 * camera controller's scope that closes the capture camera which ReceiverRestartCoroutine opened.
 */
internal class HdmiStopCoroutine(private val controller: CameraController) : suspend (CoroutineScope) -> Unit {

    /** The monitor player's form, as for ReceiverRestartCoroutine. */
    constructor(controller: CameraController, completion: kotlin.coroutines.Continuation<*>?) : this(controller)

    override suspend fun invoke(scope: CoroutineScope) {
        MediaUtils.logger(scope).info("stopReceiver")
        this.controller.closeCamera()
    }
}
