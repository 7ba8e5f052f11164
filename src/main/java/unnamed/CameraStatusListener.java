package unnamed;

/**
 * A listener of a camera's bond info (BondInfo.listeners): the commands that wait for what the
 * camera reports over Bluetooth hear whether its Wi-Fi is on, its device info and its Wi-Fi
 * status (WifiInfoRequest, WifiCredentialsReadCommand).
 */
public interface CameraStatusListener {
    void onBooleanResult(boolean wifiEnabled);

    void onDataResult(ServiceEndpoint deviceInfo);

    void onResponse(ProcessState wifiStatus);
}
