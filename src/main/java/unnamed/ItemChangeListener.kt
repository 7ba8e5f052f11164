package unnamed

/**
 * The cancellation handler of PairingDiscovery's wait (kind 4): when the waiting coroutine is
 * cancelled, target (the BluetoothDiscoveryManager) is stopped, so its receiver goes and a
 * discovery that still runs is cancelled.
 */
class ItemChangeListener(@JvmField val kind: Int) : (Throwable?) -> Unit {
    @JvmField
    var target: Any? = null

    override fun invoke(cause: Throwable?) {
        (target as BluetoothDiscoveryManager).stop(true)
    }
}
