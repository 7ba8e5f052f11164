/*
 * A two-way suspend lambda whose variant field picks one of two bodies, with label recording where
 * to resume. create makes a fresh copy with the same captured value and variant for each call, and
 * invoke runs that copy's invokeSuspend at once with Unit. Variant 1 waits 200 ms, then runs a
 * kind-1 DelayedUiAction over the captured value on Dispatchers.Main. Variant 2 restarts a
 * MediaDecoder only when a restart is pending and its session is open with an output. In every
 * other case it calls finish.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// The rest of ConnectionFlow: the two bodies that nothing creates (variant 1, the same delayed UI
// action as variant 3 built with kind 1, and variant 2, a media decoder's restart), moved here
// with their create() cases.
class ConnectionFlow : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run, 1 after the delay or reopen step, and 2 after the
     * Main-thread step in variant 1.
     */
    @JvmField
    var label: Int = 0
    /**
     * Only 1 and 2 are handled by create and invokeSuspend. Any other value ends in error.
     */
    @JvmField
    val variant: Int
    /**
     * Handed unchanged to every copy made by create. Variant 1 passes it to DelayedUiAction, and
     * variant 2 casts it to MediaDecoder.
     */
    @JvmField
    var captured: Any? = null

    /**
     * The arity 2 given to super matches the two-argument Function2 shape that invoke implements.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.captured = captured
    }

    /**
     * Each call gets a new instance, so its label starts at 0 and a finished instance is never
     * reused. The value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        return when (variant) {
            1 -> ConnectionFlow(this.captured, completion, 1)
            2 -> ConnectionFlow(this.captured, completion, 2)
            else -> error("unexpected variant $variant")
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as ConnectionFlow).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        var done: Any? = Unit
        when (variant) {
            1 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // Resumed after the Main-thread step: a failed result is rethrown
                            // here, otherwise Unit is returned.
                            result.getOrThrow()
                            return done
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // label is set before the delay starts, so a resume after the delay enters the
                    // state-1 branch and goes on to the Main step.
                    this.label = 1
                    // Waits 200 ms before running the follow-up block
                    if ((suspend { delay(200L) }).startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                val dispatcher = Dispatchers.Main
                val action = DelayedUiAction(this.captured, null, 1)
                this.label = 2
                // If withContext finishes without suspending, Unit is returned at once. Otherwise
                // the suspension marker is returned and the next resume lands in state 2.
                if ((suspend { withContext(dispatcher, action as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) !== coroutine_suspended) {
                    return done
                }
                return coroutine_suspended
            }

            2 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        // Resumed after reopen. A failure is rethrown, and success returns Unit.
                        result.getOrThrow()
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    result.getOrThrow()
                    val decoder = this.captured as MediaDecoder
                    val session = decoder.session
                    if (session != null) {
                        // All three conditions must hold. For example, with pendingRestart true
                        // but session.closed true, the decoder is finished rather than reopened.
                        if (decoder.pendingRestart && !session.closed && session.output() != null) {
                            // The flag is cleared before reopen, so another run of this body over
                            // the same decoder sees false and finishes instead.
                            decoder.pendingRestart = false
                            this.label = 1
                            // When reopen suspends, the marker is returned. Otherwise done stays
                            // Unit.
                            if (MediaDecoder.reopen(decoder, false, this) === coroutine_suspended) {
                                return coroutine_suspended
                            }
                        } else {
                            decoder.finish()
                        }
                    } else {
                        decoder.finish()
                    }
                }
                return done
            }

            else -> error("unexpected variant $variant")
        }
    }
}
