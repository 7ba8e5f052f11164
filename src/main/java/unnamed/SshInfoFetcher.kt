/*
 * Variant 0 asks the current target camera for its SSH info over BLE and completes with a Boolean.
 * It returns false when there is no target device or the capability list lacks
 * SupportInfoType.SshInfo; otherwise it returns the value that SshInfoCallback gives to the
 * continuation. Variant 1 awaits WifiHandoverController.retryWifiHandover. Both variants ignore
 * the scope passed to create or invoke.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.jvm.internal.SuspendLambda

// Two merged coroutine bodies; `variant` selects which one runs.
class SshInfoFetcher(completion: Continuation<Any?>?, @JvmField val variant: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> SshInfoFetcher(completion as Continuation<Any?>, 0)
            else -> SshInfoFetcher(completion as Continuation<Any?>, 1)
        }
    }

    /**
     * invoke builds the new instance directly instead of going through create; both paths keep the
     * same variant.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<Any?>
        return when (variant) {
            0 -> SshInfoFetcher(continuation, 0).invokeSuspend(kotlin.Result.success(Unit))
            else -> SshInfoFetcher(continuation, 1).invokeSuspend(kotlin.Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        var value = result.getOrNull()
        when (variant) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    result.getOrThrow()
                    val device = CameraConnectionManager.targetDevice
                    if (device != null) {
                        label = 1
                        // The SafeContinuation lets the body return a value at once if it is
                        // resumed before getOrThrow is called, and COROUTINE_SUSPENDED otherwise.
                        val continuation = SafeContinuation<Any?>(this.intercepted())
                        val function = SupportInfoType.SshInfo
                        val client = BleCommandSender.INSTANCE
                        // A null capability list counts as not supporting SSH info, so the
                        // continuation is resumed with false.
                        val functions = client.findRunner(device).getBondInfo().cameraCapabilities as List<*>?
                        // SSH info is only requested from devices that list it as supported
                        if (functions?.contains(function) == true) {
                            val callback = SshInfoCallback()
                            callback.continuation = continuation
                            client.startCommand(device, OperationTag.GetSshInfo, callback)
                        } else {
                            continuation.resume(false)
                        }
                        // If SshInfoCallback has not answered yet, this returns
                        // COROUTINE_SUSPENDED. The later resume re-enters with label 1 and returns
                        // the value taken from result.
                        value = continuation.getOrThrow()
                    } else {
                        // Without a target device the body finishes with false and never suspends.
                        value = false
                    }
                }
                return value
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    // The label is set before awaiting, so a resume skips the await and the body
                    // completes with Unit.
                    if ((suspend { WifiHandoverController.retryWifiHandover() }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
