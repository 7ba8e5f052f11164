package unnamed

import android.app.Activity

/**
 * The coroutine body that releases the surface of a CameraController (MonitorJpegBasePlayer
 * creates it as kind 1). Kinds 0 (an ActivityMonitor's source for an Activity) and 2 (the
 * terms-of-use status for a PatternDetector), which nothing in the program creates, wait in
 * CoroutineTask.2.kt (pending).
 */
class CoroutineTask : fx3, uc1 {
    val kind: Int
    val receiver: Any
    var payload: Any? = null

    constructor(receiver: Any, continuation: af0, kind: Int)
        : super(continuation) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Every start builds a fresh instance with state 0, so one run never shares progress with
     * another. For kinds 1 and 2 the incoming value is stored in payload for n to read.
     */
    override fun j(completion: af0, value: Any?): af0 = when (kind) {
        else -> {
            val task = CoroutineTask(receiver as CameraController, completion, 1)
            task.payload = value
            task
        }
    }

    /**
     * Creates a new task and runs it at once, with the unit value as its first result.
     */
    override fun l(p1: Any?, p2: Any?): Any? = when (kind) {
        else -> (j(p2 as af0, p1 as eg0) as CoroutineTask).n(c54.a)
    }

    var state = 0

    override fun n(result: Any?): Any? {
        return when (kind) {
            else -> {
                val receiver2 = payload as eg0?
                val coroutine_suspended = fg0.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        m32.N(result)
                        LogHolder.of(receiver2).log("releaseMediaCodecSurface")
                        val cameraController = receiver as CameraController
                        // payload is cleared and state advanced before the suspending call, so the
                        // task resumes in branch 1 without holding the earlier value.
                        payload = null
                        state = 1
                        val result = cameraController.updateSurface(null, this)
                        if (result == coroutine_suspended) coroutine_suspended else c54.a
                    }
                    1 -> {
                        m32.N(result)
                        c54.a
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
        }
    }
}
