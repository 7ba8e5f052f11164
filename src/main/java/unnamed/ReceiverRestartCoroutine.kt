/*
 * A suspend block that receives a coroutine scope and either restarts (mode 0) or starts (any
 * other mode) the receiver. Both paths reset the camera when no config was given. Otherwise they
 * give the config to the controller and call prepareCamera with its profileLocked value. The
 * restart path first marks the config RESTARTING.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ReceiverRestartCoroutine(
    private var receiver: VideoFrameRateConfig?,
    private val controller: CameraController,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    /** The monitor player's form: a block launched in the controller's scope (mode 0 restarts, 1 starts). */
    constructor(receiver: VideoFrameRateConfig?, controller: CameraController, completion: kotlin.coroutines.Continuation<*>?, mode: Int) : this(receiver, controller, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any mode other than 0, not just 1, takes the start path.
        if (mode == 0) restartReceiver(scope) else startReceiver(scope)
    }

    suspend fun restartReceiver(scope: CoroutineScope) {
        MediaUtils.logger(scope).info("restartReceiver")
        val config = receiver
        // With no config, the camera is reset and nothing is prepared.
        if (config == null) {
            this.controller.resetCamera()
            return
        }
        // The state is set before the config is handed over, so the controller already sees
        // RESTARTING when prepareCamera runs.
        config.state = ReceiverState.RESTARTING
        this.controller.config = config
        CameraController.prepareCamera(this.controller, config.profileLocked)
        if (config == null) {
            this.controller.resetCamera()
        }
    }

    suspend fun startReceiver(scope: CoroutineScope) {
        MediaUtils.logger(scope).info("startReceiver")
        val config = receiver
        if (config == null) {
            this.controller.resetCamera()
            return
        }
        this.controller.config = config
        CameraController.prepareCamera(this.controller, config.profileLocked)
        if (config == null) {
            this.controller.resetCamera()
        }
    }
}
