/*
 * Reacts to network state changes for the camera Wi-Fi link held by ConnectionManager. A
 * disconnect caused by a timeout or by Wi-Fi being off tears the connection down. If the manager
 * was in state ordinal 3 or 4, it also reports an error code to each camera listener or retries
 * the handover instead. Other events move the manager between states. In ordinal 4 an event can
 * lead to Connected, an authentication result or a disconnect, and in ordinals 5 and 6 a
 * disconnect returns it to Idle after the listeners are told.
 */
package unnamed;

import android.net.Network;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.Set;

public final class WifiConnectionCallback implements NetworkStateListener {
  public ConnectionManager state;

  @Override
  public final void onNetworkStateChanged(ConnectionState connectionState, ConnectionError connectionError, Network network) {
    ConnectionManager manager = this.state;
    Set set = (Set) manager.listeners;
    Assertions.logDebugCall(connectionState, connectionError, network);
    WifiConfig wifiConfig = (WifiConfig) manager.connectingCameraInfo;
    String ssid = wifiConfig != null ? wifiConfig.ssid : "";
    ConnectionState disconnected = ConnectionState.Disconnected;
    if (connectionState == disconnected && (connectionError == ConnectionError.TimeoutError || connectionError == ConnectionError.WifiOffError)) {
      int stateOrdinal = manager.getState().ordinal();
      // Captured before disconnect is called, so it reflects the state at the time of the failure.
      boolean wasConnecting = stateOrdinal == 3 || stateOrdinal == 4;
      manager.disconnect();
      if (wasConnecting) {
        // Only error ordinals 3 and 7 set a new code; any other ordinal leaves the previous
        // stateVersion in place.
        int errorOrdinal = connectionError.ordinal();
        if (errorOrdinal == 3) {
          manager.stateVersion = 3;
        } else if (errorOrdinal == 7) {
          manager.stateVersion = 4;
        }
        // Error codes: 1 OK, 2 FailedToStartConnect, 3 ConnectionTimeOut, 4 WifiOff.
        for (CameraConnectionListener cameraConnectionListener : (Set<CameraConnectionListener>) set) {
          int error = manager.stateVersion;
          AppLogger.of(cameraConnectionListener).error("Wi-Fi connect failed. [errorCode = "
              + (error != 1
                  ? error != 2 ? error != 3 ? error != 4 ? "null" : "WifiOff" : "ConnectionTimeOut"
                  : "FailedToStartConnect" : "OK")
              + "]");
          // A ConnectionTimeOut for a paired device with a connection log retries while fewer than
          // 5 retries have been made. Any pending handover job is replaced with a fresh
          // SshInfoFetcher launch on the default dispatcher, and the error report is skipped for
          // that listener.
          if (error == 3) {
            BluetoothPeerInfo bluetoothPeerInfo = CameraConnectionManager.targetDevice;
            if (bluetoothPeerInfo != null) {
              WifiHandoverController wifiHandoverController = WifiHandoverController.INSTANCE;
              String address = bluetoothPeerInfo.device.getAddress();
              PairedDeviceEntry pairedDeviceEntry = (PairedDeviceEntry) BlePairingDeviceStore.pairedDevices.get(address);
              if ((pairedDeviceEntry != null ? pairedDeviceEntry.wifiConnectionLog : false) && WifiHandoverController.retryCount.get() < 5) {
                Job jobContext = WifiHandoverController.pendingJob;
                if (jobContext != null) {
                  jobContext.cancel(null);
                }
                WifiHandoverController.pendingJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SshInfoFetcher(null, 1));
                continue;
              }
            }
          }
          // Codes mapped to case 1 are silent; all others are shown through
          // WifiHandoverController.listener when one is set.
          switch (WifiErrorSwitchMap.mapping[StringUtils2.toIndex(error)]) {
            case 1:
              continue;
            default:
              {
                CallbackRouter callbackRouter = WifiHandoverController.listener;
                if (callbackRouter != null) {
                  callbackRouter.showWifiError(error);
                }
                continue;
              }
          }
        }
      }
      return;
    }
    int stateOrdinal = manager.getState().ordinal();
    // In state ordinal 4, connection ordinal 0 means success. Ordinal 1 is mapped by error: 2
    // gives AuthenticationError, 1 gives Unauthenticated, and anything else disconnects. Other
    // connection states are ignored.
    if (stateOrdinal == 4) {
      int connectionOrdinal = connectionState.ordinal();
      if (connectionOrdinal == 0) {
        manager.setState(WifiConnectionState.Connected);
        return;
      } else {
        if (connectionOrdinal == 1) {
          int errorOrdinal = connectionError.ordinal();
          if (errorOrdinal == 2) {
            manager.setState(WifiConnectionState.AuthenticationError);
            return;
          } else if (errorOrdinal == 1) {
            manager.setState(WifiConnectionState.Unauthenticated);
            return;
          } else {
            manager.disconnect();
            return;
          }
        }
        return;
      }
    }
    // Listeners get false here and true from state ordinal 6; either way the manager returns to
    // Idle, and events other than a disconnect are ignored.
    if (stateOrdinal == 5) {
      if (connectionState == disconnected) {
        for (CameraConnectionListener cameraConnectionListener2 : (Set<CameraConnectionListener>) set) {
          cameraConnectionListener2.onCameraDisconnected(false);
        }
        manager.setState(WifiConnectionState.Idle);
        return;
      }
      return;
    }
    if (stateOrdinal == 6) {
      if (connectionState == disconnected) {
        for (CameraConnectionListener cameraConnectionListener3 : (Set<CameraConnectionListener>) set) {
          cameraConnectionListener3.onCameraDisconnected(true);
        }
        manager.setState(WifiConnectionState.Idle);
      }
    }
  }
}
