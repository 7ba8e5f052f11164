/*
 * Each variant is a label-driven state machine that invokeSuspend resumes. Variant 0 runs
 * SshInfoFetcher variant 0 on the IO dispatcher. When that returns true and the peer's bond info
 * holds an SshInfo whose state is ON, variant 0 passes the id, password and fingerprint to
 * applySshInfo; every other outcome passes nulls. Variant 1 logs a line and then awaits
 * decoder.startPreview with the surface. The captured field holds the BluetoothPeerInfo for
 * variant 0 but the launching scope for variant 1.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.view.Surface
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Two merged coroutine bodies; `variant` selects which one runs: variant 0 (the connector's SSH
// info fetch for a camera found after the Bluetooth Wi-Fi handover, launched by DispatchAdapter
// kind 6) and variant 1 (the monitor player's surface preparation).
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
     * Variant 1 constructor; the scope is filled in later by create.
     */
    constructor(decoder: CameraController, surface: Surface, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        target = decoder
        argument = surface
    }

    /**
     * Variant 0 constructor. The device goes into captured at once, so create has no use for the
     * value it is given.
     */
    constructor(
        device: BluetoothPeerInfo,
        viewModel: ConnectorViewModel,
        camera: CameraDevice2,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 0
        captured = device
        target = viewModel
        argument = camera
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val argument = this.argument
        val target = this.target
        return when (variant) {
            // Rebuilds a variant 0 step from its own fields and ignores the scope argument.
            0 -> SessionStep(
                this.captured as BluetoothPeerInfo, target as ConnectorViewModel, argument as CameraDevice2, completion as Continuation<Any?>
            )
            else -> {
                val step = SessionStep(target as CameraController, argument as Surface, completion as Continuation<Any?>)
                // Variant 1 keeps the scope, because the log call in invokeSuspend is tagged with
                // it.
                step.captured = value
                step
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as SessionStep).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // On a resume, result carries the fetcher's answer, so value already holds the Boolean
        // checked below and no second fetch runs.
        var value = result.getOrNull()
        var done: Any? = Unit
        val argument = this.argument
        val target = this.target
        when (variant) {
            0 -> {
                val camera = argument as CameraDevice2
                val viewModel = target as ConnectorViewModel
                val coroutine_suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    val fetcher = SshInfoFetcher(null, 0)
                    // If the fetch finishes without suspending, value holds its result directly
                    // and the body goes on in this same call.
                    value = (suspend { withContext(Dispatchers.IO, fetcher as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                    if (value === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                // value is false when, for example, there is no target device or the device does
                // not list SshInfo among its capabilities, as SshInfoFetcher decides.
                if (value as Boolean) {
                    val sshInfo = BleCommandSender.INSTANCE.findRunner(
                        this.captured as BluetoothPeerInfo
                    ).getBondInfo().sshInfo as SshInfo?
                    if (sshInfo != null) {
                        val sshFingerprint = sshInfo.sshFingerprint
                        val sshPass = sshInfo.sshPass
                        val sshId = sshInfo.sshId
                        // Only the ON state passes the credentials on. Any other state, or a
                        // missing SshInfo, falls through to the call with nulls below.
                        if (sshInfo.sshOnOff == SshOnOffState.ON) {
                            AppLogger.of(sshInfo).info(
                                ("success to get sshInfo.sshId = $sshId, "
                                        + "sshPass = <hidden>, "
                                        + "sshFingerPrint = "
                                        + sshFingerprint) + "."
                            )
                            viewModel.applySshInfo(camera, sshId, sshPass, sshFingerprint)
                            return done
                        }
                    }
                }

                // Every path that does not pass credentials ends here, so the view model still
                // gets a call for the camera when nothing was fetched.
                viewModel.applySshInfo(camera, null, null, null)
                return done
            }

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
                    // The scope is dropped before suspending, because nothing after the resume
                    // reads it.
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
