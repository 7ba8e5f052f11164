package unnamed;

public interface ConnectionListener {
	void onStateEvent(ErrorCode3 connectionSettings);

	void onConnectionEvent(EventArgs event);
}
