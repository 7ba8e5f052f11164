@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.view.Surface
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Two merged coroutine bodies; `variant` selects which one runs.
class SessionStep : SuspendLambda, Function2<Any?, Any?, Any?> {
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
    constructor(decoder: MediaDecoder, surface: Surface, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        target = decoder
        argument = surface
    }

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
            0 -> SessionStep(
                this.captured as BluetoothPeerInfo, target as ConnectorViewModel, argument as CameraDevice2, completion as Continuation<Any?>
            )

            else -> {
                val step = SessionStep(target as MediaDecoder, argument as Surface, completion as Continuation<Any?>)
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
                    value = ir1.Z(zr0.a, SshInfoFetcher(null, 0), this)
                    if (value === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                if (value as Boolean) {
                    val sshInfo = WifiInfo.instance.sessionFor(
                        this.captured as BluetoothPeerInfo
                    ).state().sshInfo as SshInfo?
                    if (sshInfo != null) {
                        val sshFingerprint = sshInfo.sshFingerprint
                        val sshPass = sshInfo.sshPass
                        val sshId = sshInfo.sshId
                        if (sshInfo.sshOnOff == SshOnOff.ON) {
                            // The password is logged only as a placeholder. The fingerprint and id
                            // are written as is.
                            LogSink.of(sshInfo).info(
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
                    LogSink.of(scope).debug("prepareMediaCodecSurface")
                    val decoder = target as MediaDecoder
                    val surface = argument as Surface
                    // captured is cleared before suspending because nothing after this point reads
                    // the scope again.
                    this.captured = null
                    this.label = 1
                    // When prepareSurface suspends, the marker is returned. Otherwise the body
                    // completes with Unit.
                    if (decoder.prepareSurface(surface, this) === coroutine_suspended) {
                        done = coroutine_suspended
                    }
                }
                return done
            }
        }
    }
}
