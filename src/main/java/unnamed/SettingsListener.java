package unnamed;

/**
 * Told when the camera's recording state changes, so a settings dialog can close what it has open
 * (StreamSettingsListener, the stream settings dialog's listener).
 */
public interface SettingsListener {
    void onRecordingChanged(boolean recording);
}
