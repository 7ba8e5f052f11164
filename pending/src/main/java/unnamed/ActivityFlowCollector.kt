/*
 * Turns window layout callbacks for one activity into a suspending collection: the layout callback
 * is given a channel of capacity 10, whose items are emitted downstream until collection stops.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityFlowCollector(private val host: ContentType, private val activity: Activity) {
    suspend fun collect(collector: FlowCollector<WindowLayoutData>) {
        val backend = host.host as WindowBackend
        val channel = Channel<WindowLayoutData>(10)
        val layoutCb = LayoutCallback().apply { sendChannel = channel }
        backend.addLayoutCallback(activity, ActivityLayout(1), layoutCb)
        try {
            for (item in channel) collector.emit(item)
        } finally {
            // Runs even on cancellation, so the callback is unregistered whenever collection ends.
            backend.removeLayoutCallback(layoutCb)
        }
    }
}
