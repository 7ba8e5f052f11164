package unnamed;

/**
 * The callbacks a clip session (BaseSession) is made with: the player screen's event handler
 * (MonitorEventHandler); a reset session holds a no-op one (NoOpDeviceCallbacks).
 */
public interface ConnectorSession {
}
