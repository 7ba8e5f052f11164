package unnamed;

import java.util.LinkedHashMap;

/**
 * What a remote-control session (RemoteControlSession) hears from its PTP parts besides the
 * connection, result, state, metadata, model and command callbacks: a changed property
 * descriptor, the changed properties and the lens information, and the errors of the connection,
 * of the disconnect and of the initialization.
 */
public interface EventObserver {
    void onCameraInfoChanged(DevicePropInfo info);

    void onConnectionError(ErrorCode3 error);

    void onDisconnectError(ErrorCode3 error);

    void onPropertiesChanged(LinkedHashMap properties);

    void onInitError(ErrorCode3 error);

    void onLensInfoUpdated(LinkedHashMap lensInfo);
}
