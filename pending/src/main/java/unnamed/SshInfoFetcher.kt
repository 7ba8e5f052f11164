package unnamed

// Two merged coroutine bodies; `variant` selects which one runs.
class SshInfoFetcher(completion: af0?, @JvmField val variant: Int) : fx3(completion), uc1 {
    @JvmField
    var label: Int = 0

    /**
     * A fresh instance with the same variant is returned. The incoming value is dropped because
     * neither body reads a captured argument.
     */
    override fun j(completion: af0, value: Any?): af0 {
        return when (variant) {
            0 -> SshInfoFetcher(completion, 0)
            else -> SshInfoFetcher(completion, 1)
        }
    }

    override fun l(scope: Any?, completion: Any?): Any? {
        val continuation = completion as af0
        return when (variant) {
            0 -> SshInfoFetcher(continuation, 0).n(c54.a)
            else -> SshInfoFetcher(continuation, 1).n(c54.a)
        }
    }

    override fun n(result: Any?): Any? {
        var value = result
        when (variant) {
            0 -> {
                val state = label
                // Label 1 means the body is being resumed after the request. The resumed value is
                // returned unchanged as the result.
                if (state != 0) {
                    if (state == 1) {
                        m32.N(value)
                    } else {
                        jt0.i("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    m32.N(value)
                    // Without a current device there is nothing to ask, so the body finishes at
                    // once with false.
                    val device = Screen.currentDevice
                    if (device != null) {
                        // The label is set before the request, so any later resume takes the state
                        // 1 path instead of sending again.
                        label = 1
                        val continuation = kk3(ir1.H(this))
                        val function = CameraFunction.SshInfo
                        wl0.v0(arrayOf<Any?>(function))
                        val client = WifiInfo.instance
                        val functions = client.sessionFor(device).state().supportedFunctions as List<*>?
                        // SSH info is only requested from devices that list it as supported
                        if (functions?.contains(function) == true) {
                            val callback = SshInfoCallback()
                            callback.continuation = continuation
                            wl0.x()
                            client.send(device, EventNames.GetSshInfo, callback)
                        } else {
                            continuation.i(false)
                        }
                        value = continuation.a()
                    } else {
                        value = false
                    }
                }
                return value
            }

            else -> {
                val suspended = fg0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        jt0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    m32.N(value)
                } else {
                    m32.N(value)
                    label = 1
                    // The label is set before awaiting, so a resume skips the await and the body
                    // completes with c54.a.
                    if (PendingWork.await(this) === suspended) {
                        return suspended
                    }
                }
                return c54.a
            }
        }
    }
}
