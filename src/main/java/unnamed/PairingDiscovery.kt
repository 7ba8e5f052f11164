/*
 * Waits for one classic Bluetooth discovery cycle to be dealt with. A receiver for the discovery
 * started and finished broadcasts is registered first. Then an already running discovery is
 * cancelled, or a new one is requested. The coroutine resumes at once only when that request
 * fails. Otherwise the continuation is left in the manager's cachedState to be resumed there, or
 * cancelled through the handler attached to it. awaitDiscoveryTimeout puts the whole wait under a
 * 3000 ms limit.
 */
package unnamed

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import android.os.Build
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class PairingDiscovery(
    private val application: Application,
    private val adapter: BluetoothAdapter,
    private val mode: Int,
) {

    suspend fun discover(): Boolean {
        suspendCancellableCoroutine<Unit> { continuation ->
            val discoveryManager = BluetoothDiscoveryManager()
            discoveryManager.application = application
            discoveryManager.bluetoothAdapter = adapter
            discoveryManager.cachedState = continuation
            // The receiver must be stored in delegate before the cast below, which throws if
            // delegate is not a MultiEventReceiver.
            discoveryManager.delegate = MultiEventReceiver(6, discoveryManager)

            val filter = IntentFilter("android.bluetooth.adapter.action.DISCOVERY_STARTED")
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED")
            val receiver = discoveryManager.delegate as MultiEventReceiver?
                ?: throw UninitializedPropertyAccessException("lateinit property discoveryReceiver has not been initialized")
            // From API 34 the receiver is registered with the not-exported flag. Older versions
            // use the two-argument overload.
            if (Build.VERSION.SDK_INT >= 34) {
                application.registerReceiver(receiver, filter, /*Context.RECEIVER_NOT_EXPORTED*/ 4)
            } else {
                application.registerReceiver(receiver, filter)
            }
            discoveryManager.receiverRegistered = true
            val existingSubscription = ItemChangeListener(4)
            existingSubscription.target = discoveryManager
            // The handler targets the manager, so it runs when the coroutine is cancelled,
            // including by the 3000 ms timeout.
            continuation.invokeOnCancellation(existingSubscription)
            // Without BLUETOOTH_SCAN the state cannot be read. It is treated as not discovering,
            // so the code goes on to the start attempt.
            if (if (!discoveryManager.hasScanPermission()) {
                MediaUtils.logger(discoveryManager)
                    .warn("Cannot check discovery state without BLUETOOTH_SCAN permission.")
                false
            } else {
                adapter.isDiscovering
            }
            ) {
                MediaUtils.logger(discoveryManager)
                    .info("Classic discovery is already running. Cancel it and continue pairing after finish.")
                // Returns without resuming. The coroutine stays suspended until the manager
                // resumes it or it is cancelled.
                discoveryManager.cancelDiscovery2()
                return@suspendCancellableCoroutine
            }
            val started = if (!discoveryManager.hasScanPermission()) {
                MediaUtils.logger(discoveryManager).warn("Cannot start discovery without BLUETOOTH_SCAN permission.")
                false
            } else {
                adapter.startDiscovery()
            }
            MediaUtils.logger(discoveryManager).info("Classic discovery requested: $started")
            // Resumes only if the start failed, stop(false) returns true and the continuation is
            // still active, so it is never resumed twice. Example: no permission gives started
            // false, so the coroutine resumes at once.
            if (!started && discoveryManager.stop(false) && continuation.isActive) {
                continuation.resume(Unit)
            }
        }
        // Always true once resumed, because cancellation ends the call with an exception instead.
        return true
    }

    /**
     * Returns true if discovery is handled within 3000 ms, otherwise null. It runs on a new
     * instance created with mode 0.
     */
    suspend fun awaitDiscoveryTimeout(): Any? {
        return withTimeoutOrNull(3000L) { PairingDiscovery(application, adapter, 0).discover() }
    }
}
