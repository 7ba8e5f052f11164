package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * What a Bluetooth camera has told about itself while bonded (BondCommandRunner.getBondInfo): its
 * device info and capabilities (GettingCameraDeviceInfoState), its Wi-Fi status and SSH info
 * (GattCommand), and the commands that wait for the Wi-Fi status (WifiInfoRequest,
 * WifiCredentialsReadCommand). The runner clears the camera's answers once every command is idle.
 */
public final class BondInfo {
    public ServiceEndpoint deviceInfo;
    public List cameraCapabilities;
    public ProcessState wifiStatus;
    public SshInfo sshInfo;
    public final LinkedList listeners = new LinkedList();

    public synchronized void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public void remove(Object listener) {
        removeListener(listener);
    }

    /** The listeners, copied under the lock so that one may leave while the others are told. */
    public synchronized CameraStatusListener[] listenersSnapshot() {
        return (CameraStatusListener[]) listeners.toArray(new CameraStatusListener[0]);
    }
}
