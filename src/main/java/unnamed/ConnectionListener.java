/*
 * Callbacks for a connection: one receives a PTP response code, the other a connection event.
 */
package unnamed;

public interface ConnectionListener {
	void onStateEvent(PtpResponseCode connectionSettings);

	void onConnectionEvent(EventArgs event);
}
