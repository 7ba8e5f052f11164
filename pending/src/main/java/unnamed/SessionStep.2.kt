@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

// The rest of SessionStep: variant 0 (the connector's SSH info fetch for a camera, created only
// in DispatchAdapter.2.java, which nothing in the program creates). Variant 1 (the monitor
// player's MediaCodec surface preparation) stands in SessionStep.kt. These pieces are moved here
// unchanged.
class SessionStep {
    // constructor of variant 0 (the connector's SSH info):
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

    // create, variant 0:
            0 -> SessionStep(
                this.captured as BluetoothPeerInfo, target as ConnectorViewModel, argument as CameraDevice2, completion as Continuation<Any?>
            )

    // invokeSuspend, variant 0:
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

}
