/*
 * Runs a retry step for a RetryingConnection held in target when kind is 0; other kinds do
 * nothing.
 */
package unnamed;

public final class UiActionRunnable implements Runnable {
	public final int kind;
	public Object target;

	public UiActionRunnable(int kind) {
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch(kind) {
			case 0: {
				RetryingConnection connection = (RetryingConnection)target;
				// disposed is checked again under the connection's lock, so a dispose between the
				// checks stops startSession, though the retry count has already gone up.
				if (!connection.disposed) {
					connection.retryCount.incrementAndGet();
					connection = (RetryingConnection)target;
					ConnectionMode mode = connection.connectionMode;
					synchronized(connection) {
						if (!connection.disposed) {
							connection.startSession(mode);
						}
					}
				}

				return;
			}
		}
	}
}
