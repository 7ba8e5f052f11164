package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Connects a camera that the connector screen chose (ConnectorViewModel.executeConnectDevice):
 * opens its wireless module and the camera behind it (ConnectionManager2.openConnection), trying
 * again up to retryCount more times while autoRetry is set and the failure is neither a cancel nor
 * a refused login (codes 2 to 5). The result's data is a DeviceConnectInfo with the code and the
 * credentials stored for the module (ssid, password) and for the camera (altSsid, altPassword),
 * and the module's stored fingerprint (deviceName), which the login dialog offers after a refused
 * login. A connected camera is marked connected;
 * with saveHistory it is also kept as one the user connected. The result's message is the
 * camera's own message of the last attempt.
 */
public final class ConnectDeviceTask extends BackgroundTask {
    public Object lock;
    public CameraDevice2 device;
    public boolean autoRetry;
    public boolean saveHistory;
    public int retryCount;
    public String networkType;
    public String modelName;
    public String serialNumber;
    public String location;
    public String standardVersion;

    public ConnectDeviceTask(MainActivity activity, BaseDeviceFragment owner) {
        super(activity, owner);
    }

    @Override
    public Object doInBackground() {
        ConnectionManager2 manager = this.state;
        CameraDevice2 request = this.device;
        String moduleModel = request.getAddress(true);
        String moduleSerial = request.getDisplayName(true);
        ConnectResult3 result = manager.openConnection(request);
        for (int attempt = 0; autoRetry && attempt < retryCount && !cancelled && isRetryable(result.code); attempt++) {
            LOG.info("retry connect {}/{} code={}", attempt + 1, retryCount, result.code);
            result = manager.openConnection(request);
        }
        if (result.code == 1) {
            manager.setConnected(moduleModel, moduleSerial);
            if (saveHistory) {
                manager.registerAuthentication(moduleModel, moduleSerial);
                manager.setUserConnected(moduleModel, moduleSerial);
            }
        }
        if (result.message != null) {
            this.message = result.message;
        }
        DeviceConnectInfo info = new DeviceConnectInfo();
        info.request = request;
        info.status = result.code;
        CameraConnectionInfo moduleAuth = manager.getDeviceAuthEntry(moduleModel, moduleSerial);
        info.deviceName = moduleAuth.fingerPrint;
        info.ssid = moduleAuth.userName;
        info.password = moduleAuth.password;
        if (request.hasCameraDevice()) {
            CameraConnectionInfo cameraAuth = manager.getDeviceAuthEntry(request.getAddress(false), request.getDisplayName(false));
            info.altSsid = cameraAuth.userName;
            info.altPassword = cameraAuth.password;
        }
        return info;
    }

    /** 1 is success, 2 a cancel, 3 to 5 a refused login: none of them is tried again. */
    private static boolean isRetryable(int code) {
        return code != 1 && (code < 2 || code > 5);
    }
}
