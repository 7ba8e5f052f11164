/*
 * Schedules a delayed probe task on the worker handler and, whenever a probe response arrives,
 * cancels and reschedules it, so the task only runs after 20 seconds without a response. The three
 * methods synchronize on this instance, so a restart cannot interleave with another start or stop.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProbeRequester extends BaseOperation implements EventListener {

	public static final boolean DEBUG = Log.isLoggable(ProbeRequester.class.getSimpleName(), 3);

	public SocketConnection connection;
	public DispatchRunnable4 probeTask;
	public OperationQueue probeTarget;

	@Override
	public synchronized void onPacketReceived(int connectId, PacketType type, ByteBuffer byteBuffer) {
		if (this.closed) {
			return;
		}
		if (DEBUG) {
			MediaUtils2.logMethodEntry();
		}

		// Non-probe packets fail Checks.checkTrue and are ignored.
		if (!Checks.checkTrue(type == PacketType.ProbeResponsePacket, "packetType == EnumPacketType.ProbeResponsePacket")) {
			return;
		}

		MediaUtils2.logVerbose("Received <- ProbeResponse. ");

		this.stop2();
		this.start();
	}

	public synchronized void start() {
		if (DEBUG) {
			MediaUtils2.logMethodEntry();
		}

		if (this.probeTask != null) {
			// Starting twice without stop2 is reported through Checks.fail and keeps the existing
			// task.
			Checks.fail("ProbeRequester Already started. Should call stop() before start again.");
			return;
		}

		// Without a probeTarget nothing is scheduled and probeTask stays null.
		if (this.probeTarget != null) {
			this.probeTask = new DispatchRunnable4(this, probeTarget);
			ThreadUtil.postDelayedOnWorker(this.probeTask, 20000);
		}
	}

	public synchronized void stop2() {
		if (DEBUG) {
			MediaUtils2.logMethodEntry();
		}

		// Sets both the task's and its follow-up runnable's AtomicBoolean flags and removes each
		// from the worker handler; clearing probeTask lets start schedule again.
		if (this.probeTask != null) {
			((AtomicBoolean) this.probeTask.payload).set(true);
			ThreadUtil.workerHandler.removeCallbacks(this.probeTask);
			DispatchRunnable4 extra = (DispatchRunnable4) this.probeTask.extra;
			((AtomicBoolean) extra.extra).set(true);
			ThreadUtil.workerHandler.removeCallbacks(extra);
			this.probeTask = null;
		}
	}

}
