package unnamed

import android.app.Application
import android.bluetooth.BluetoothAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The body that NoOpDeviceCallbacks.awaitClassicDiscoveryGrace runs on the main dispatcher: the
 * classic discovery wait of PairingDiscovery, bounded at 3000 ms. A null result is a timeout.
 */
class ClassicDiscoveryGraceTask(
    private val application: Application,
    private val adapter: BluetoothAdapter,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        PairingDiscovery(application, adapter, kind).awaitDiscoveryTimeout()
}
