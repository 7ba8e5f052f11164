/*
 * Runs one of two coroutine bodies, picked by variant. Variant 0 waits for a Bluetooth discovery
 * grace period, checks that its scope is still active, and then asks BleCommandSender to start a
 * continuous connection to CameraConnectionManager.targetDevice. The other variants wait 200 ms
 * and then run DelayedUiAction on the main dispatcher. Each body is a label-driven state machine:
 * label is stored before every suspension point, so the call of invokeSuspend on resume continues
 * after that point. The two extension functions at the end provide the grace wait for variant 0;
 * when the wait cannot be done they log and return instead of failing.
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
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import android.app.Application
import android.bluetooth.BluetoothAdapter

// Merged coroutine bodies; `variant` selects which one runs (variants 1 and 2, which nothing
// creates, wait in ConnectionFlow.2).
class ConnectionFlow : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0
    @JvmField
    val variant: Int
    @JvmField
    var captured: Any? = null

    /**
     * Used for variant 0; the launching scope arrives later through create.
     */
    constructor(completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
    }

    constructor(captured: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.captured = captured
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        // Variant 0 keeps the value passed in, which is the scope, in captured. Any other variant
        // copies captured into a new instance that is always variant 3 and drops the value.
        return when (variant) {
            0 -> {
                // The new instance reads this scope back as a CoroutineScope in invokeSuspend.
                val flow = ConnectionFlow(completion)
                flow.captured = value
                flow
            }

            else -> ConnectionFlow(this.captured, completion, 3)
        }
    }

    /**
     * Each invoke builds a fresh instance through create and starts it with a successful Unit
     * result, so label starts at 0.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as ConnectionFlow).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        var done: Any? = Unit
        when (variant) {
            0 -> {
                val scope = this.captured as CoroutineScope
                val coroutine_suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, a failure from the grace wait is rethrown here and pairing is not
                    // started.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val step = NoOpDeviceCallbacks(23)
                    // captured is set to the scope again before suspending, so the resumed call at
                    // label 1 can cast it back.
                    this.captured = scope
                    this.label = 1
                    if ((suspend { step.waitForPairingDiscoveryGrace() }).startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                // If the scope was cancelled during the grace wait, this throws and no pairing
                // command is sent.
                scope.coroutineContext.ensureActive()
                val screen = CameraConnectionManager.INSTANCE
                val client = BleCommandSender.INSTANCE
                val device = CameraConnectionManager.targetDevice
                val callback = PairCallback(1)
                // A refused send is logged and the pairing listener gets BleError.Unknown. The
                // body still completes normally with Unit.
                if (!client.startCommand(device, OperationTag.ContinuousConnection, callback)) {
                    AppLogger.of(screen).error("failed to start pairing")
                    CameraConnectionManager.statusListener?.notifyEvent(BleError.Unknown)
                }
                return done
            }

            else -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        // Label 2 means the main-thread action has already run, so a resume only
                        // rethrows a failure or completes with Unit.
                        if (state == 2) {
                            result.getOrThrow()
                            return done
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    // Waits 200 ms before running the follow-up block
                    if ((suspend { delay(200L) }).startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                val dispatcher = Dispatchers.Main
                val action = DelayedUiAction(this.captured, null, 3)
                // Label 2 is stored before the hand-off to the main dispatcher, so a resume after
                // withContext lands in the completion branch.
                this.label = 2
                if ((suspend { withContext(dispatcher, action as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) !== coroutine_suspended) {
                    return done
                }
                return coroutine_suspended
            }
        }
    }
}

// NoOpDeviceCallbacks kind 23, the Bluetooth pairing discovery grace that variant 0 waits for
// before it starts pairing: extensions beside their one caller, since the built class cannot reach
// ClassicDiscoveryGraceTask and AppGlobals (moved unchanged from NoOpDeviceCallbacks.2.kt).
suspend fun NoOpDeviceCallbacks.waitForPairingDiscoveryGrace() {
    // When shouldSkipDiscovery returns true, the function returns at once and pairing goes ahead
    // without the wait.
    if (!MediaUtils2.shouldSkipDiscovery()) {
        val adapter = AppGlobals.getBluetoothAdapter()
        if (adapter == null) {
            MediaUtils.getTagFor(this).warn("Bluetooth adapter is null. Skip pairing discovery grace.")
            return
        }
        // Any exception from the wait is logged and not rethrown, so the caller still goes on to
        // pair.
        try {
            awaitClassicDiscoveryGrace(AppInitializer.appContext as Application, adapter)
        } catch (e: Exception) {
            MediaUtils.getTagFor(this).logException(e.message, e)
        }
    }
}

suspend fun NoOpDeviceCallbacks.awaitClassicDiscoveryGrace(application: Application, adapter: BluetoothAdapter) {
    // With Main.immediate the task runs without a redispatch when the caller is already on the
    // main thread.
    val result = withContext(
        Dispatchers.Main.immediate,
        ClassicDiscoveryGraceTask(application, adapter, null, 1)
    )
    // A null result from ClassicDiscoveryGraceTask is treated as a timeout and only produces a
    // warning; the caller continues in both cases.
    if (result == null) {
        MediaUtils.getTagFor(this).warn("Classic discovery grace timed out. Continue pairing.")
    }
}
