/*
 * Holds single-instance state for joining a Wi-Fi network and drives the attempts. connectInfo
 * holds the network to join, and listener receives retry and error callbacks. wifiCallback is the
 * connection listener that is taken out of ConnectionManager on teardown. connectWifi starts an
 * attempt, retryWifiHandover counts a retry and calls connectWifi again after three seconds, and
 * disconnectWifiHandover clears all of this state, cancels any pending job and disconnects.
 */
package unnamed

import android.text.TextUtils
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object WifiHandoverController {
    @JvmField
    var connectInfo: SelectionRequest? = null
    @JvmField
    var currentSsid: String? = null
    @JvmField
    var listener: CallbackRouter? = null
    @JvmField
    var pendingJob: Job? = null
    /**
     * Only retryWifiHandover increments it, and disconnectWifiHandover resets it to 0.
     */
    @JvmField
    val retryCount: AtomicInteger = AtomicInteger()
    @JvmField
    val wifiCallback: CameraConnectionListener = CameraConnectionListener()

    @JvmStatic
    suspend fun retryWifiHandover() {
        retryCount.incrementAndGet()
        delay(3000L)
        AppLogger.of(this).debug("retry wifi handover. retryCount = " + retryCount + ".")
        connectWifi()
    }

    fun disconnectWifiHandover(userCancel: Boolean) {
        AppLogger.of(this).info("disconnectWifiHandover. UserCancel = " + userCancel)
        // connectInfo and listener are cleared here, so a later connectWifi only logs its error
        // and reaches no listener.
        connectInfo = null
        retryCount.set(0)
        val job = pendingJob
        if (job != null) {
            job.cancel(null)
        }
        pendingJob = null
        listener = null
        val manager = ConnectionManager.getInstance()
        Assertions.logDebugCall(arrayOf<Any?>(wifiCallback))
        (manager.listeners as MutableSet<Any?>).remove(wifiCallback)
        ConnectionManager.getInstance().disconnect()
    }

    fun connectWifi() {
        val selectionRequest = connectInfo
        if (selectionRequest != null) {
            val ssid = selectionRequest.ssid as String?
            val connectedSsid = ClampUtil.getWifiIpAddress()
            // When the value from ClampUtil.getWifiIpAddress() equals ssid, only a connect with an
            // empty password is issued, the listener is told to retry, and the rest of the method
            // is skipped.
            if (!TextUtils.isEmpty(connectedSsid)) {
                if (connectedSsid == ssid) {
                    ConnectionManager.getInstance().connect(WifiConfig(connectedSsid, "", null))
                    val callbackRouter = listener
                    if (callbackRouter != null) {
                        callbackRouter.retryConnection()
                        return
                    }
                    return
                }
                // States 1 and 2 are left as they are; any other state is dropped first.
                val ordinal = ConnectionManager.getInstance().getState().ordinal
                if (ordinal != 1 && ordinal != 2) {
                    ConnectionManager.getInstance().disconnect()
                }
            }
            // In every other case a full config with ssid, password and bssid is built. If connect
            // returns false, the attempt did not start and the listener receives error code 2.
            val wifiConfig = WifiConfig(
                ssid!!,
                (selectionRequest.password as String?)!!,
                selectionRequest.bssid
            )
            if (!ConnectionManager.getInstance().connect(wifiConfig)) {
                AppLogger.of(selectionRequest).error("failed to start connect wifi")
                val callbackRouter = listener
                if (callbackRouter != null) {
                    callbackRouter.showWifiError(2)
                    return
                }
                return
            }
        }
        // This check also runs after a successful start, where connectInfo is non-null and nothing
        // happens. With no connectInfo, the error is logged and the listener receives the same
        // code 2.
        if (connectInfo == null) {
            AppLogger.of(this).error("failed to start connect wifi. cameraInfo = null.")
            val callbackRouter = listener
            if (callbackRouter != null) {
                callbackRouter.showWifiError(2)
            }
        }
    }
}
