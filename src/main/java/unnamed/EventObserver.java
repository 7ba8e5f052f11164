package unnamed;

import java.util.LinkedHashMap;

/**
 * What a remote-control session (RemoteControlSession) hears from its PTP parts besides the
 * connection, result, state, metadata, model, display list (ValueObserver) and command
 * callbacks: a changed property descriptor and the lens information, and the errors of the
 * connection and of the disconnect.
 */
public interface EventObserver {
    void onCameraInfoChanged(DevicePropInfo info);

    void onConnectionError(PtpResponseCode error);

    void onDisconnectError(PtpResponseCode error);

    void onLensInfoUpdated(LinkedHashMap lensInfo);
}
