package unnamed

import android.view.Surface

// Two merged coroutine bodies; `variant` selects which one runs.
class SessionStep : fx3, uc1 {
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
    constructor(decoder: MediaDecoder, surface: Surface, completion: af0?) : super(completion) {
        variant = 1
        target = decoder
        argument = surface
    }

    constructor(
        device: BluetoothPeerInfo,
        viewModel: ConnectorViewModel,
        camera: CameraDevice2,
        completion: af0?
    ) : super(completion) {
        variant = 0
        captured = device
        target = viewModel
        argument = camera
    }

    override fun j(completion: af0, value: Any?): af0 {
        val argument = this.argument
        val target = this.target
        return when (variant) {
            0 -> SessionStep(
                this.captured as BluetoothPeerInfo, target as ConnectorViewModel, argument as CameraDevice2, completion
            )

            else -> {
                val step = SessionStep(target as MediaDecoder, argument as Surface, completion)
                step.captured = value
                step
            }
        }
    }

    override fun l(scope: Any?, completion: Any?): Any? =
        (j(completion as af0, scope) as SessionStep).n(c54.a)

    override fun n(result: Any?): Any? {
        var value = result
        var done: Any? = c54.a
        val argument = this.argument
        val target = this.target
        when (variant) {
            0 -> {
                val camera = argument as CameraDevice2
                val viewModel = target as ConnectorViewModel
                val coroutine_suspended = fg0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        jt0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    m32.N(value)
                } else {
                    m32.N(value)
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
                val scope = this.captured as eg0
                val coroutine_suspended = fg0.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        m32.N(value)
                    } else {
                        jt0.i("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    m32.N(value)
                    LogSink.of(scope).debug("prepareMediaCodecSurface")
                    val decoder = target as MediaDecoder
                    val surface = argument as Surface
                    // captured is cleared before suspending because nothing after this point reads
                    // the scope again.
                    this.captured = null
                    this.label = 1
                    // When prepareSurface suspends, the marker is returned. Otherwise the body
                    // completes with c54.a.
                    if (decoder.prepareSurface(surface, this) === coroutine_suspended) {
                        done = coroutine_suspended
                    }
                }
                return done
            }
        }
    }
}
