package unnamed;

/**
 * How a camera session's connection attempt ended, as RemoteControlSession reports it to the
 * camera manager (CameraFocusStateReader.onConnectionResult): the connection failed.
 */
public enum InitResult {
    FAILED
}
