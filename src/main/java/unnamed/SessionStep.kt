@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.view.Surface
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Two merged coroutine bodies; `variant` selects which one runs. Variant 1 (the monitor player's
// surface preparation) stands here; variant 0 waits in SessionStep.2.kt (pending).
internal class SessionStep : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0
    @JvmField
    val variant: Int
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?
    @JvmField
    var captured: Any? = null

    /**
     * This constructor serves variant 1. Its captured value is set afterwards by j from the
     * incoming value.
     */
    constructor(decoder: CameraController, surface: Surface, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        target = decoder
        argument = surface
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val argument = this.argument
        val target = this.target
        return when (variant) {
            else -> {
                val step = SessionStep(target as CameraController, argument as Surface, completion as Continuation<Any?>)
                step.captured = value
                step
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as SessionStep).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        var value = result.getOrNull()
        var done: Any? = Unit
        val argument = this.argument
        val target = this.target
        when (variant) {
            else -> {
                val scope = this.captured as CoroutineScope
                val coroutine_suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    result.getOrThrow()
                    AppLogger.of(scope).debug("prepareMediaCodecSurface")
                    val decoder = target as CameraController
                    val surface = argument as Surface
                    // captured is cleared before suspending because nothing after this point reads
                    // the scope again.
                    this.captured = null
                    this.label = 1
                    // When the preview restart with the surface suspends, the marker is returned.
                    // Otherwise the body completes with Unit.
                    if ((suspend { decoder.startPreview(surface) }).startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                        done = coroutine_suspended
                    }
                }
                return done
            }
        }
    }
}
