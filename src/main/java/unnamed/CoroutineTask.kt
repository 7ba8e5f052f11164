/*
 * Runs one suspend step as a coroutine lambda. create builds a new task for the same receiver with
 * the scope as payload, and invoke starts that task. invokeSuspend then walks a two-state machine:
 * it logs, calls the CameraController's startPreview with null and finishes with Unit. state
 * carries progress across a suspension, so a resume re-enters invokeSuspend at the step after the
 * call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that releases the surface of a CameraController (MonitorJpegBasePlayer
 * creates it as kind 1). Kinds 0 (an ActivityMonitor's source for an Activity) and 2 (the
 * terms-of-use status for a PatternDetector), which nothing in the program creates, wait in
 * CoroutineTask.2.kt (pending).
 */
class CoroutineTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    val kind: Int
    val receiver: Any
    var payload: Any? = null

    constructor(receiver: Any, continuation: Continuation<Any?>?, kind: Int)
        : super(2, continuation) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Every kind yields a kind-1 task, so receiver must be a CameraController, and value becomes
     * the new task's payload.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        else -> {
            val task = CoroutineTask(receiver as CameraController, completion as Continuation<Any?>, 1)
            task.payload = value
            task
        }
    }

    /**
     * A fresh task is made per call, so this instance's state is left alone and each invoke starts
     * at state 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(kotlin.Result.success(Unit))
    }

    var state = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        return when (kind) {
            else -> {
                val receiver2 = payload as CoroutineScope?
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        // A failure delivered through result is rethrown here before any work.
                        result.getOrThrow()
                        AppLogger.of(receiver2).log("releaseMediaCodecSurface")
                        val cameraController = receiver as CameraController
                        // payload is cleared once the scope has been used for logging.
                        payload = null
                        // state moves to 1 before the call, so if startPreview suspends, the later
                        // resume lands in the branch that only checks the result.
                        state = 1
                        val result = (suspend { cameraController.startPreview(null) }).startCoroutineUninterceptedOrReturn(this)
                        if (result == coroutine_suspended) coroutine_suspended else Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
        }
    }
}
