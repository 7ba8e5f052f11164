package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Connects a camera that the connector screen chose (ConnectorViewModel.executeConnectDevice):
 * sign-in data the user gave (the login dialog, a scanned QR code) is stored first in the sign-in
 * list (AuthListStore), from which the connection takes it, for the wireless module and for the
 * camera behind it; then the module and the camera are opened (ConnectionManager2.openConnection),
 * again up to retryCount more times while autoRetry is set and the failure is neither a cancel nor
 * a refused login (codes 2 to 5). A connected camera is marked connected; with saveHistory it is
 * kept as one the user connected, and the list is saved. The result's data is a DeviceConnectInfo
 * with the code and the sign-in data now stored for the module (ssid, password, deviceName as its
 * fingerprint) and for the camera (altSsid, altPassword), which the login dialog offers after a
 * refused login; the result's message is the camera's own message of the last attempt.
 */
public final class ConnectDeviceTask extends BackgroundTask {
    public Object lock;
    public CameraDevice2 device;
    public boolean autoRetry;
    public boolean saveHistory;
    public int retryCount;
    public String moduleUserName;
    public String modulePassword;
    public String cameraUserName;
    public String cameraPassword;
    public String fingerPrint = "";

    public ConnectDeviceTask(MainActivity activity, BaseDeviceFragment owner) {
        super(activity, owner);
    }

    @Override
    public Object doInBackground() {
        ConnectionManager2 manager = this.state;
        CameraDevice2 request = this.device;
        String moduleModel = request.getAddress(true);
        String moduleSerial = request.getDisplayName(true);
        if (moduleUserName != null) {
            storeSignIn(manager, moduleModel, moduleSerial, moduleUserName, modulePassword, fingerPrint);
        }
        if (cameraUserName != null && request.hasCameraDevice()) {
            storeSignIn(manager, request.getAddress(false), request.getDisplayName(false), cameraUserName, cameraPassword, "");
        }
        OpenConnectionResult result = manager.openConnection(request);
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

    /** Replaces the camera's sign-in data; whether the user connected it before is kept. */
    private static void storeSignIn(ConnectionManager2 manager, String model, String serial, String userName, String password, String fingerPrint) {
        CameraConnectionInfo previous = manager.deviceAuthStore.find(model, serial);
        boolean userConnected = previous != null && previous.userConnected;
        manager.deviceAuthStore.entries.put(AuthListStore.buildKey(model, serial),
                new CameraConnectionInfo(model, serial, userName, password == null ? "" : password, userConnected, fingerPrint));
    }

    /** 1 is success, 2 a cancel, 3 to 5 a refused login: none of them is tried again. */
    private static boolean isRetryable(int code) {
        return code != 1 && (code < 2 || code > 5);
    }
}
