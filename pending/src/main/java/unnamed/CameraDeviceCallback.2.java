package unnamed;

import java.nio.charset.StandardCharsets;

// The rest of CameraDeviceCallback: the lines of onReset that copy the camera's device number into
// the session's device info (after the job worker starts, before pc.notifyConnectorList()). No file
// reads that number (no DeviceInfo has a "number" field, and no file reads one), and nothing tells
// which managers support it (supportsDeviceNumber), what session.deviceInfo is or which property
// PlaybackInfoKey.DeviceNumber names; they go back into onReset unchanged when those are written.
public final class CameraDeviceCallback extends SlotStatusUpdater {

    public final void onReset() {
        CameraFocusStateReader liveViewFocusState = this.getCameraDevice();
        if (liveViewFocusState.supportsDeviceNumber()) {
            DeviceInfo deviceInfo = liveViewFocusState.session.deviceInfo;
            CameraPropertyStore propertyStore = liveViewFocusState.cameraSettings;
            // A missing property gives an empty device number. Bytes that are present are decoded
            // as UTF-8.
            byte[] bytes = propertyStore.getBytes(PlaybackInfoKey.DeviceNumber);
            String str = null;
            if (bytes != null) {
                str = new String(bytes, StandardCharsets.UTF_8);
            }
            if (str == null) {
                str = "";
            }
            deviceInfo.number = str;
        }
    }
}
