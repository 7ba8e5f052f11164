/*
 * Background task that picks how live view is streamed from the connected camera, returning a
 * StreamSource that names the kind and, where needed, a URL. It takes the connected device and a
 * status reader from the connection manager in state, then tries the server-type check, MotionJpeg
 * support and PTP support in that order. The first match wins, and null means there is no reader
 * or no supported kind.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class StreamSourceTask extends BackgroundTask {

    static {
        int level = LoggerFactory.level;
        LoggerFactory.getLogger(StreamSourceTask.class.getName());
    }

    public StreamSourceTask(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }

    @Override
    public final Object doInBackground() {
        ConnectionManager2 connectionManager = this.state;
        CameraDevice2 device = connectionManager.findConnectedSettings();
        CameraFocusStateReader reader = connectionManager.getWirelessPtpManager(null);
        if (reader != null) {
            ConnectorStatus status = reader.connectorStatus;
            WirelessModuleStatus connectorInfo = status.wirelessModuleStatus;
            MonitorStatus monitorStatus = status.monitorStatus;
            // The server-type match comes first, so such cameras get Veric or RTSP even if they
            // also support MotionJpeg.
            if ("value pro camera remote control".equals(device.wirelessInfo.extras.get("key device info server type"))) {
                if (monitorStatus.isEnableVericMonitoring) {
                    return new StreamSource("Veric", null);
                }
                CameraPropertyStore cameraPropertyStore = reader.cameraSettings;
                String serverUrl = cameraPropertyStore.getStringValue(CameraPropertyCode.NetworkServiceRtspServerUrl);
                // The camera reports its RTSP URL with "localhost"; swap in the camera's address
                String rtspUrl = !ByteStrings.isNullOrEmpty(serverUrl) ? serverUrl.replaceFirst("localhost", cameraPropertyStore.hostAddress) : "";
                // A null or empty server URL yields an empty string, not null, and only the first
                // "localhost" is replaced.
                return new StreamSource("Rtsp", rtspUrl);
            }
            if (device.supportsMotionJpeg()) {
                if (monitorStatus.isEnableVericMonitoring) {
                    return new StreamSource("Veric", null);
                }
                String liveViewUrl = reader.getLiveViewUrl();
                return new StreamSource("MotionJpeg", liveViewUrl);
            }
            if (device.supportsPtp()) {
                // The PTP source is built with a null URL.
                return new StreamSource("PtpJpeg", null);
            }
            return null;
        }
        return null;
    }
}
