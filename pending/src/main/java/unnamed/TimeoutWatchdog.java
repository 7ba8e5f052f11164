/*
 * Keeps a process-wide queue of pending timeouts, sorted by deadline and guarded by the class
 * monitor, which a daemon watchdog thread drains. enter computes a deadline and inserts the
 * instance. It wakes the watchdog when the instance becomes the first entry. exit and
 * removeFromQueue take it back out. takeNextTimedOut must be called while holding the class lock,
 * because it waits on the class monitor.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.annotation.Nullable;

public class TimeoutWatchdog extends AsyncBase {

	/**
	 * After the queue has stayed empty this long, takeNextTimedOut returns head itself as a
	 * separate signal.
	 */
	public static final long IDLE_TIMEOUT_NANOS;
	@Nullable
	static TimeoutWatchdog head;
	public boolean inQueue;
	@Nullable
	private TimeoutWatchdog next;
	public long deadlineNanos;

	public static TimeoutWatchdog takeNextTimedOut() throws InterruptedException {
		// Returns null whenever the caller should loop again: after any wait, or when the first
		// deadline is still ahead.
		TimeoutWatchdog watchdog = head.next;
		if (watchdog == null) {
			long startNanos = System.nanoTime();
			TimeoutWatchdog.class.wait(60000L);
			// Returns head only if the queue stayed empty for the whole idle period; a new entry
			// or an early wakeup gives null.
			if (head.next != null || System.nanoTime() - startNanos < IDLE_TIMEOUT_NANOS) {
				return null;
			}
			return head;
		}
		long waitNanos = watchdog.deadlineNanos - System.nanoTime();
		if (waitNanos > 0) {
			// Splits the wait into milliseconds and a nanosecond remainder. For example, 2,500,000
			// ns waits 2 ms plus 500,000 ns.
			long waitMillis = waitNanos / 1000000;
			TimeoutWatchdog.class.wait(waitMillis, (int) (waitNanos - (1000000 * waitMillis)));
			return null;
		}
		// The first entry's deadline has passed, so it is unlinked and returned.
		head.next = watchdog.next;
		watchdog.next = null;
		return watchdog;
	}

	public final void enter() {
		if (this.inQueue) {
			DebugLog.illegalState("Unbalanced enter/exit");
			return;
		}
		long b = this.timeoutNanos;
		boolean hasDeadline = this.hasDeadline;
		// With neither a timeout nor a deadline, nothing is queued and inQueue stays false.
		if (b != 0 || hasDeadline) {
			this.inQueue = true;
			Class<TimeoutWatchdog> cls = TimeoutWatchdog.class;
			synchronized (cls) {
				if (head == null) {
					head = new TimeoutWatchdog();
					WatchdogThread watchdogThread = new WatchdogThread("Okio Watchdog");
					watchdogThread.setDaemon(true);
					watchdogThread.start();
				}
				long startNanos = System.nanoTime();
				if (b != 0 && hasDeadline) {
					// For example, a 5 s timeout with a deadline 3 s away gives a deadline 3 s
					// from now.
					this.deadlineNanos = startNanos + Math.min(b, deadlineNanoTime() - startNanos);
				} else if (b != 0) {
					this.deadlineNanos = startNanos + b;
				} else if (hasDeadline) {
					this.deadlineNanos = deadlineNanoTime();
				} else {
					throw new AssertionError();
				}
				// Times are compared relative to startNanos, so ordering stays right even if
				// nanoTime values wrap.
				long remainingNanos = this.deadlineNanos - startNanos;
				// Keep the queue sorted by deadline
				TimeoutWatchdog prev = head;
				while (true) {
					TimeoutWatchdog next = prev.next;
					if (next == null || remainingNanos < next.deadlineNanos - startNanos) {
						break;
					}
					prev = next;
				}
				this.next = prev.next;
				prev.next = this;
				// Only a new first entry changes how long the watchdog should wait, so only then
				// is it notified.
				if (prev == head) {
					cls.notify();
				}
			}
		}
	}

	public final void exit(boolean timedOut) throws IOException {
		// Throws only when the caller reports a timeout and the entry had already left the queue.
		if (removeFromQueue() && timedOut) {
			throw newTimeoutException(null);
		}
	}

	public final boolean removeFromQueue() {
		if (!this.inQueue) {
			return false;
		}
		this.inQueue = false;
		synchronized (TimeoutWatchdog.class) {
			// Finding the entry still queued means it had not timed out, so false is returned. Not
			// finding it means the watchdog already removed it.
			for (TimeoutWatchdog prev = head; prev != null; prev = prev.next) {
				if (prev.next == this) {
					prev.next = this.next;
					this.next = null;
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Subclasses may override this to build another exception; a given cause is attached.
	 */
	public IOException newTimeoutException(@Nullable IOException cause) {
		InterruptedIOException e = new InterruptedIOException("timeout");
		if (cause != null) {
			e.initCause(cause);
		}
		return e;
	}

	public void timedOut() {
	}

	static {
		// 60 seconds
		IDLE_TIMEOUT_NANOS = 60000000000L;
	}
}
