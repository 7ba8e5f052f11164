/*
 * Adds elapsed time to progress. The no-argument constructor sets both fields to
 * -9223372036854775807, which is Long.MIN_VALUE + 1; the int constructor leaves both at zero.
 */
package unnamed;

public final class ProgressTracker {
	public long duration;
	public long progress;

	public ProgressTracker() {
		duration = -9223372036854775807L;
		progress = -9223372036854775807L;
	}

	public void addElapsed(final long elapsed) {
		this.progress += elapsed;
		if (duration > 0L) {
			final long percent = this.progress * 100L / this.duration;
		}
	}

	public ProgressTracker(final int n) {}
}
