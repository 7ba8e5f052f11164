/*
 * Reacts to camera and Wi-Fi events through the shared WifiHandoverController listener. A
 * disconnect always clears the stored SSID and, when no reconnect is expected, resets an active
 * connect state on the listener's ConnectorViewModel. A successful Wi-Fi connection marks the
 * target Bluetooth peer's pairing entry as Wi-Fi connected once, saves the device list and asks
 * the listener to retry the connection.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * CameraConnectionListener — camera and Wi-Fi connection callbacks.
 *
 * <ul>
 *   <li>onCameraDisconnected — handles camera disconnect events</li>
 *   <li>onWifiConnectionChanged — receives Wi-Fi state changes</li>
 * </ul>
 */
public final class CameraConnectionListener {

  public final void onCameraDisconnected(boolean shouldReconnect) {
    AppLogger.of(this).info("onCameraDisconnected");
    // A connection in progress is cleared only when no reconnect is expected. Disconnected, idle
    // and DisconnectPending states are left untouched.
    if (!shouldReconnect) {
      CallbackRouter listener = WifiHandoverController.listener;
      if (listener != null) {
        // The listener's target is expected to be a ConnectorViewModel; any other target makes
        // this cast fail.
        ConnectorViewModel viewModel =
            (ConnectorViewModel) listener.target;
        ConnectState currentState =
            viewModel.connectState.getValue();
        if (!ObjectChecks.areEqual(currentState, ConnectState.DISCONNECTED)
            && !ObjectChecks.areEqual(currentState, ConnectState.IDLE)
            && !(currentState instanceof DisconnectPending)) {
          viewModel.resetConnectState(
              viewModel.context.getString(R.string.connector_view_model));
        }
      }
    }
    // Cleared on every disconnect, whatever shouldReconnect is.
    WifiHandoverController.currentSsid = null;
  }

  public final void onWifiConnectionChanged(WifiConnectionState oldState,
      WifiConnectionState newState, String ssid) {
    // With a null oldState nothing happens, even when newState is Connected.
    if (oldState != null && newState == WifiConnectionState.Connected) {
      AppLogger.of(this).info("Wi-Fi connect success. [ssid = " + ssid + "]");

      CameraConnectionManager manager = CameraConnectionManager.INSTANCE;
      BluetoothPeerInfo peer =
          CameraConnectionManager.targetDevice;
      if (peer != null) {
        String macAddress = peer.device.getAddress();
        // getClass() here only forces a NullPointerException when the address is null.
        macAddress.getClass();
        if (BlePairingDeviceStore.pairedDevices.containsKey(macAddress)) {
          PairedDeviceEntry existing =
              (PairedDeviceEntry) BlePairingDeviceStore.pairedDevices.get(macAddress);
          if (existing != null && !existing.wifiConnectionLog) {
            // The entry is replaced, not changed, and saved only when the flag goes from false to
            // true, so the save runs once per device.
            PairedDeviceEntry updated =
                new PairedDeviceEntry(macAddress, existing.friendlyName,
                    true);
            BlePairingDeviceStore.pairedDevices.put(macAddress, updated);
            AppLogger.of(existing).debug("set First Time Wi-Fi Connected MacAddress = " + macAddress
                + ", wifiConnectionLog = true");
            BlePairingDeviceStore.INSTANCE.saveDeviceList();
          }
        }
      }

      CallbackRouter listener = WifiHandoverController.listener;
      if (listener != null) {
        listener.retryConnection();
      }
    }
  }
}
